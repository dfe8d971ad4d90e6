/*
 * Acts as a small multi-purpose callback whose mode n, fixed at construction, chooses which
 * ExoPlayer type fromBundle rebuilds: 2 gives a StarRating, any other value a track-selection
 * override. The remaining methods do fixed work: return a fixed interpolation curve, pass camera
 * surface requests on to CameraUseCaseAdapter, and release DRM session references.
 */
package androidx.camera.core.internal;

import android.os.Bundle;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;

/**
 * n affects only fromBundle; the other interface methods ignore it.
 */
public final class b implements Preview.SurfaceProvider, Interpolator, Bundleable.Creator, Consumer {
    public final int n;

    public b(int kind) {
        this.n = kind;
    }

    @Override
    public final float getInterpolation(float value) {
        // Transition's ease-in-out curve (its interpolator 0).
        return Transition.getInterpolator(0, null).getInterpolation(value);
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int kind = this.n;
        boolean valid = true;
        switch (kind) {
            case 2:
                // Key "0" must hold rating type 2, or checkArgument throws
                // IllegalArgumentException. Max stars default to 5 and the value to -1, which
                // marks an unrated rating. A bundle holding only "0"=2 gives StarRating(5)
                // unrated, while adding "2"=3.5 gives StarRating(5, 3.5).
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int maxValue = bundle.getInt(Integer.toString(1, 36), 5);
                float value = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                if (value == -1.0f) {
                    return new StarRating(maxValue);
                }
                return new StarRating(maxValue, value);
            default:
                // Index and type default to -1, so a missing key fails the check below. The track
                // array from key "1" is required too; getClass() throws NullPointerException when
                // it is absent.
                int index = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int type = bundle.getInt(Integer.toString(2, 36), -1);
                if (index < 0 || type < 0) {
                    valid = false;
                }
                Assertions.checkArgument(valid);
                intArray.getClass();
                return new DefaultTrackSelector.SelectionOverride(index, intArray, type);
        }
    }

    @Override
    public final void accept(Object item) {
        // A released sample's DRM session reference.
        ((DrmSessionManager.DrmSessionReference) item).release();
    }
}
