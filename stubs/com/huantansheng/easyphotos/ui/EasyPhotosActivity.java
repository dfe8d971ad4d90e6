package com.huantansheng.easyphotos.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

import album.AlbumModel;
import evsalix.callbacks.HideViewOnAnimationEnd;
import evsalix.callbacks.MediaQueryTask;
import evsalix.callbacks.PhotoFileSaveTask;
import evsalix.callbacks.SettingsClickListener;
import models.Photo;

/**
 * Stands for EasyPhotos' picker screen (com.huantansheng.easyphotos.ui.EasyPhotosActivity; the library is not served):
 * the fields its callbacks read and the places it starts them. No picker UI.
 */
public class EasyPhotosActivity extends Activity {
    /** The camera's output file. */
    public File n;
    public AlbumModel o;
    /** The picked photos returned to the caller. */
    public final ArrayList<Photo> r = new ArrayList<>();
    /** The album list panel. */
    public View w;
    /** The loading dialog. */
    public Dialog K;
    /** The camera's output on Android Q and later. */
    public Uri L;
    /** The name of the album the camera shot went to. */
    public String M;
    /** The "go to settings" button of the permission view. */
    public View settingsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        o = AlbumModel.getInstance();
        LinearLayout root = new LinearLayout(this);
        w = new View(this);
        settingsButton = new View(this);
        settingsButton.setOnClickListener(new SettingsClickListener(this));
        root.addView(w);
        root.addView(settingsButton);
        setContentView(root);
        K = new Dialog(this);
    }

    /** A camera shot was saved to {@link #L} (Android Q and later): read it off the UI thread. */
    public void onCameraResultForQ() {
        K.show();
        new Thread(new MediaQueryTask(this)).start();
    }

    /** A camera shot was saved to {@link #n}: rename and scan it off the UI thread. */
    public void onCameraResult() {
        K.show();
        new Thread(new PhotoFileSaveTask(this)).start();
    }

    /** Slides the album list out, then hides it. */
    public void hideAlbumItems() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(w, "translationY", 0f, w.getHeight());
        animator.addListener(new HideViewOnAnimationEnd(this));
        animator.start();
    }

    /** Adds the camera shot to the album. */
    public void J(Photo photo) {
        o.a().add(0, photo);
    }
}
