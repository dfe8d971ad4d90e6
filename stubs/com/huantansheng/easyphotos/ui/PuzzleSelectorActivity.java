package com.huantansheng.easyphotos.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import evsalix.callbacks.HidePuzzleOnAnimationEnd;

/**
 * Stands for EasyPhotos' puzzle photo selector (com.huantansheng.easyphotos.ui.PuzzleSelectorActivity; the library is
 * not served): the album list panel its callback hides. No picker UI.
 */
public class PuzzleSelectorActivity extends Activity {
    /** The album list panel. */
    public View q;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        q = new View(this);
        root.addView(q);
        setContentView(root);
    }

    /** Slides the album list out, then hides it. */
    public void hideAlbumItems() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(q, "translationY", 0f, q.getHeight());
        animator.addListener(new HidePuzzleOnAnimationEnd(this));
        animator.start();
    }
}
