/*
 * A frame layout holding a Lottie animation that callers start with play and then stop and hide
 * with reset. Each of the three constructors runs initView, which inflates the animation layout
 * into this view and picks up the LottieAnimationView. Because of that, play and reset have their
 * view ready on any constructed instance.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.hms.audioeditor.ui.R;

public class LoadingIndicatorView extends FrameLayout {
    public LottieAnimationView animationView;
    public String animationPath;

    public LoadingIndicatorView(Context context) {
        super(context, null, 0);
        initView();
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // attachToRoot true makes the inflated views children of this FrameLayout, which lets
        // findViewById below find the animation.
        LayoutInflater.from(getContext()).inflate(R.layout.audio_lottie_network_loading, this, true);
        animationView = findViewById(R.id.loading_animation);
        animationPath = "loading/loading.json";
    }


    public final void play() {
        // The path is an asset name and is loaded again on each play; speed 2.0 runs the animation
        // at twice its normal rate.
        animationView.setAnimation(animationPath);
        animationView.setSpeed(2.0f);
        animationView.playAnimation();
        setVisibility(View.VISIBLE);
    }

    public final void reset() {
        // Rewinds to the start before cancelling so a stopped animation rests at its first frame;
        // GONE also removes the view from layout instead of only hiding it.
        animationView.setProgress(0.0f);
        // cancel all animation
        animationView.cancelAnimation();
        setVisibility(View.GONE);
    }
}
