/*
 * Shows a bottom-docked progress dialog for a named download, with a progress text, a progress bar
 * and a stop icon. Window styling is applied in the constructor and views are looked up in
 * onCreate, so the view fields are null until the dialog is created. Dismissing does more than
 * hide the window: it reaches the editor activity through owner, picks the current asset, and
 * marks the track, layer and clip states of that asset's lane task as stopped. Owner must
 * therefore be set before the dialog can be dismissed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.material.Oa;

import app.binding3.DebouncedClickListener;

import media.frames.EffectCurve;

public final class DownloadingDialog extends Dialog {

    public interface DownloadOwner {

    }

    public static final int DEFAULT_STATE;
    public TextView nameView;
    public TextView progressTextView;
    public ProgressBar progressBar;
    public ImageView stopView;
    /**
     * Must be assigned before dismiss runs; dismiss casts it without a null check to reach the
     * editor activity.
     */
    public DownloadOwner owner;
    /**
     * Set once at construction and shown in the name view when onCreate runs.
     */
    public final String name;

    static {
        DEFAULT_STATE = 0;
    }

    public DownloadingDialog(@NonNull Context context, String name) {
        super(context, R.style.DialogProgress);

        this.name = name;

        // Styling is applied before onCreate, so the window is already shaped when the content
        // view is set.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(attributes);

        // Outside taps do not close this dialog, leaving the stop icon or the back key as ways
        // out.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downloading_progress);
        nameView = findViewById(R.id.tv_name);
        progressTextView = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress);
        stopView = findViewById(R.id.iv_stop);
        nameView.setText(name);
        // The stop action receives this dialog and selector 7; its effect is defined by that
        // listener class.
        stopView.setOnClickListener(new DebouncedClickListener((new androidx.navigation.b(this, 7))));
    }

    @Override
    public void dismiss() {
        // The window is hidden first; the stop flags below are set afterwards and are skipped when
        // no matching asset is found.
        super.dismiss();

        final VideoClipsActivity editor = (VideoClipsActivity)
                ((androidx.activity.result.b)owner).o;
        HVEAsset asset = editor.C.h();
        // When the first lookup gives no asset, the one returned by Oa.g() is used instead.
        if (asset == null) {
            asset = Oa.g();
        }
        // Only VideoAsset assets are handled, and only when Oa.l() is non-null. Any other asset leaves
        // effect state unchanged.
        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset && Oa.l() != null) {
            // The asset's lane index chooses which entry's downloadTask is stopped.
            EffectCurve ec = Oa.l().v(asset.laneIndex).downloadTask;
            // Each of the three states may be null on its own, so each is checked and flagged
            // separately and one missing state does not block the others.
            if (ec != null) {
                if (ec.trackState != null) {
                    ec.trackState.stopped = true;
                }
                if (ec.layerState != null) {
                    ec.layerState.stopped = true;
                }
                if (ec.clipState != null) {
                    ec.clipState.stopped = true;
                }
            }
        }
    }
}
