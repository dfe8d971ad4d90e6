/*
 * Shows the spatial orientation panel for the selected audio clip, drawing its azimuth, elevation
 * and distance in two linked views, a front view and a top view. When the panel is bound or shown,
 * the fragment fetches the shared view model, reads the clip's SpaceConfig and pushes the three
 * values into both views, using zeros when none can be read. A completion callback is registered
 * with a ListenerRegistry at most once, guarded by a flag, from whichever of bindListeners or
 * onHiddenChanged runs first. When that callback fires it clears the host activity's processing
 * state, hides its progress, cancels its dialog, navigates back to the edit menu and shows a
 * toast.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.SpatialOrientationView;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

import imaging.ImageLoader;

import app.editor.click.ViewClickListener;

import audio.SpaceConfig;

import registry.ListenerRegistry;

import app.log.LogUtil;

import callback.RenderPanelHolder;

import toast.ToastMaker;

/**
 * 音频空间渲染界面
 */
public class AudioSpaceRenderPanelFragment extends BaseFragment {

    public static final int DEFAULT_CODE = 0;

    public ImageView sureButton;

    public TextView titleView;

    public ImageView cancelButton;

    public SpatialOrientationView frontView;

    public SpatialOrientationView topView;

    /**
     * Null until initViewModel succeeds; initData checks for null and falls back to zero
     * orientation values.
     */
    public BraveVelViewModel viewModel;

    /**
     * Built once per fragment and never replaced, so the same registry receives the single
     * registration of completionCallback.
     */
    public final ListenerRegistry listenerRegistry;

    /**
     * Set after the first registration so that bindListeners and onHiddenChanged, which can both
     * run, never register completionCallback twice.
     */
    public boolean isRegistered;

    public final RenderPanelHolder completionCallback;

    /** The panel's engine callback: UiActionRunnable 3 starts the host's progress once through it. */
    public static class a {
        public final AudioSpaceRenderPanelFragment this$0;

        public a(AudioSpaceRenderPanelFragment fragment) {
            this$0 = fragment;
        }
    }

    public AudioSpaceRenderPanelFragment() {

        listenerRegistry = new ListenerRegistry(new ImageLoader());
        isRegistered = false;
        completionCallback = new RenderPanelHolder() {
            @Override
            public void onComplete() {
                // The cast requires the host activity to be an AudioClipsActivity; any other host
                // throws ClassCastException when the callback fires.
                AudioClipsActivity clipsActivity = (AudioClipsActivity) n;
                clipsActivity.processing = false;
                clipsActivity.progressView.hide();
                Dialog dialog = clipsActivity.dialog;
                if (dialog != null) {
                    dialog.cancel();
                    // Clearing the field after cancelling means a second completion finds no
                    // dialog and skips the cancel.
                    clipsActivity.dialog = null;
                }
                q.navigate(R.id.audioEditMenuFragment);
                // The message is chosen by the current connectivity check: error_8 when connected,
                // error_2 otherwise.
                ToastMaker.makeText(getContext(), getContext().getResources().getString(NetworkUtil.isConnected()
                    ? R.string.text_to_audio_error_8
                    : R.string.text_to_audio_error_2)).show();
            }
        };
    }

    @Override
    public final void initData() {
        // These zeros remain when there is no view model, when the selected asset is not audio, or
        // when the asset or its SpaceConfig is null.
        float azimuth = 0f;
        float elevation = 0f;
        float distance = 0f;
        BraveVelViewModel braveVelViewModel = viewModel;
        if (braveVelViewModel != null) {
            SpaceConfig orientation = null;
            if (braveVelViewModel.getSelectedAsset().getType() == HAEAsset.HAEAssetType.AUDIO) {
                AudioAsset audioAsset =
                    (AudioAsset) braveVelViewModel.getSelectedLane().assets.get(braveVelViewModel.getSelectedAsset().index);
                if (audioAsset != null) {
                    orientation = audioAsset.spaceConfig;
                } else {
                    LogUtil.logError("getSpatialOrientation but audioAsset is null!");
                }
            }
            if (orientation != null) {
                azimuth = orientation.azimuth;
                elevation = orientation.elevation;
                distance = orientation.distance;
            }
        }
        // Both views are null-checked because initData can run from onHiddenChanged, and the views
        // are only set in bindViews.
        if (frontView != null) {
            frontView.setOrientation(azimuth, elevation, distance);
        }
        if (topView != null) {
            topView.setOrientation(azimuth, elevation, distance);
        }
    }

    @Override
    public final void initViewModel() {
        if (n != null) {
            // If the guard fails, viewModel keeps its earlier value, which may be null.
            viewModel =
                new ViewModelProvider(n, p).get(BraveVelViewModel.class);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_audio_space_render_panel;
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Each time the panel becomes visible, the view model and orientation are reloaded so that
        // both views follow the currently selected clip.
        if (!isHidden) {
            initViewModel();
            initData();
            if (!isRegistered) {
                listenerRegistry.register(completionCallback);
                isRegistered = true;
            }
        }
    }

    @Override
    public final void bindViews(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        titleView = view.findViewById(R.id.tv_panel_nav_title);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);

        frontView = view.findViewById(R.id.front);
        topView = view.findViewById(R.id.top);
        // 正视图与俯视图互相关联
        frontView.linkedView = topView;
        // The link is set in both directions, so each view holds a reference to the other.
        topView.linkedView = frontView;
        titleView.setText(R.string.spatial_orientation);
    }

    @Override
    public final void bindListeners() {
        // 加载完注册监听
        if (!isRegistered) {
            listenerRegistry.register(completionCallback);
            isRegistered = true;
        }
        sureButton.setOnClickListener(new ViewClickListener(this, 3));
        cancelButton.setOnClickListener(new androidx.navigation.b(this, 6));

    }
}
