/*
 * Turns the PictureRequest flags into uCrop option extras and wraps the source and destination
 * URIs in a vk.b request, adding the path list when it has several entries. It then merges the
 * options into that request's bundle and launches uCrop's single or multiple crop activity from
 * the given fragment for a result.
 */
package app.imagepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import java.util.ArrayList;

import vi.PictureRequest;

/** PictureSelector's crop engine: opens uCrop's crop screen. */
public final class UCropStarter implements CropFileEngine {
    public final PictureRequest options;

    public UCropStarter(PictureRequest pictureRequest) {
        this.options = pictureRequest;
    }

    @Override
    public final void onStartCrop(Fragment pictureCommonFragment, Uri uri, Uri uri2, ArrayList<String> arrayList, int requestCode) {
        Bundle bundle = new Bundle();
        PictureRequest pictureRequest = this.options;
        bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", pictureRequest.e);
        bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", pictureRequest.d);
        boolean circleDimmedLayer = pictureRequest.c;
        bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", circleDimmedLayer);
        bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", pictureRequest.f);
        // A circular dimmed layer forces a 1:1 aspect ratio, and the line below then hides the
        // rectangular crop frame.
        if (circleDimmedLayer) {
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
        }
        bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", !circleDimmedLayer);
        // An empty path list fails before any request is built or any activity is started.
        if (arrayList.size() <= 0) {
            throw new IllegalArgumentException("Missing required parameters, count cannot be less than 1");
        }
        vk.b uCrop;
        // One path uses the two-URI constructor; two or more also pass the path list.
        if (arrayList.size() == 1) {
            uCrop = new vk.b(uri, uri2);
        } else {
            uCrop = new vk.b(uri, uri2, arrayList);
        }
        Bundle bundle2 = uCrop.b;
        // Options are copied over whatever vk.b already put in its bundle, so any matching keys
        // take these values.
        bundle2.putAll(bundle);
        NoOpCropCallback cropCallback = new NoOpCropCallback();
        ArrayList<String> stringArrayList = bundle2.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        bundle2.getBoolean("com.yalantis.ucrop.CustomLoaderCropBitmap", false);
        if (stringArrayList != null) {
            stringArrayList.size();
        }
        // Static field, replaced on every crop start.
        oa.a_2.o = cropCallback;
        FragmentActivity activity = pictureCommonFragment.requireActivity();
        ArrayList<String> stringArrayList2 = bundle2.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        Intent intent = uCrop.a;
        // The multiple-image screen is chosen only when the bundle holds a CropTotalDataSource
        // list with more than one path.
        intent.setClass(activity, stringArrayList2 != null && (stringArrayList2.size() > 1) ? UCropMultipleActivity.class : UCropActivity.class);
        intent.putExtras(bundle2);
        // Fixed request code 69; the fragment's result handling must match on it.
        pictureCommonFragment.startActivityForResult(intent, 69);
    }
}
