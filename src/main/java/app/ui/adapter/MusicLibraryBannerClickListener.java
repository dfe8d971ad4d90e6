/*
 * Opens MusicLibraryListActivity for a tapped banner, started for a result with request code 1101
 * from the MusicLibraryFragment reached through the adapter's q. The item's name and id are passed
 * as the columnName and columnId extras. Nothing happens when q or the item is null, or when
 * either string is null or empty.
 */
package app.ui.adapter;

import android.content.Intent;
import android.media.AudioFocusRequest;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.MusicLibraryListActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.MusicLibraryBannerAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment;

import material.MaterialItem;

public final class MusicLibraryBannerClickListener implements View.OnClickListener {

    public final MusicLibraryBannerAdapter adapter;

    public final MaterialItem item;

    public MusicLibraryBannerClickListener(MusicLibraryBannerAdapter adapter, MaterialItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.q != null) {
            // q must be an androidx.camera.view.c_2 whose n is a MusicLibraryFragment; otherwise
            // one of the casts throws.
            MusicLibraryFragment fragment = (MusicLibraryFragment) ((androidx.camera.view.c_2) adapter.q).n;
            AudioFocusRequest focusRequest = MusicLibraryFragment.M;
            if (item != null) {
                String columnName = item.name;
                String columnId = item.id;
                if (!TextUtils.isEmpty(columnName) && !TextUtils.isEmpty(columnId)) {
                    Intent intent = new Intent(fragment.requireActivity(), MusicLibraryListActivity.class);
                    intent.putExtra("columnName", columnName);
                    intent.putExtra("columnId", columnId);
                    // The request is started from requireActivity, so the result is delivered to
                    // the activity's onActivityResult rather than to the fragment's.
                    fragment.requireActivity().startActivityForResult(intent, 1101);
                }
            }
        }
    }
}
