/*
 * Handles the result of the sound separation tips dialog for AudioEditMenuFragment. On
 * confirmation it saves the reminder choice in SharedPreferences, then navigates to the
 * destination id given at construction.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.SoundSeparationTipsDialog;
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment;

import settings.TipsSettings;

public final class SeparationTipsCallback
        implements SoundSeparationTipsDialog.TipsResultListener {
    public final AudioEditMenuFragment fragment;
    public final TipsSettings settings;
    public final String reminderKey;
    public final int navId;

    @Override
    public final void onResult(boolean isYesPressed, boolean isNoPressed) {
        AudioEditMenuFragment menuFragment = this.fragment;
        // Nothing is saved or navigated unless isYesPressed is true. The stored value is the
        // inverse of isNoPressed, so yes with no stores false and yes alone stores true.
        if (isYesPressed) {
            Context context = menuFragment.getContext();
            boolean flag = !isNoPressed;
            SharedPreferences.Editor editor = context.getSharedPreferences("reminder_sp", 0).edit();
            editor.putBoolean(this.reminderKey, flag);
            // commit writes synchronously, so the flag is already stored when navigate is called.
            editor.commit();
            menuFragment.q.navigate(this.navId);
        }
    }

    public SeparationTipsCallback(AudioEditMenuFragment fragment, TipsSettings settings, String reminderKey, int separationFragmentId) {
        this.fragment = fragment;
        this.settings = settings;
        this.reminderKey = reminderKey;
        this.navId = separationFragmentId;
    }
}
