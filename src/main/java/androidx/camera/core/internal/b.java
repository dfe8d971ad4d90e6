package androidx.camera.core.internal;

import android.os.Bundle;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.s1;

import source.SourceRegistry;

import trackselection.TrackSelectorSettings;

import util.Checks;
import util.ValueConsumer;

/**
 * n affects only d; the other interface methods ignore it.
 */
public final class b implements Preview.SurfaceProvider, Interpolator, g_2.a_2, ValueConsumer {
    public final int n;

    public b(int kind) {
        this.n = kind;
    }

    @Override
    public final float getInterpolation(float value) {
        return Transition.b(value);
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override
    public final g_2 d(Bundle bundle) {
        int kind = this.n;
        boolean valid = true;
        switch (kind) {
            case 2:
                // Keys are base-36 strings of field indices, so Integer.toString(0, 36) is "0".
                // Kind 2 requires that field to equal 2.
                Checks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int maxValue = bundle.getInt(Integer.toString(1, 36), 5);
                float value = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                // -1 means the value was absent and selects the one-argument constructor; maxValue
                // defaults to 5.
                if (value == -1.0f) {
                    return new s1(maxValue);
                }
                return new s1(maxValue, value);
            default:
                int index = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int type = bundle.getInt(Integer.toString(2, 36), -1);
                // A missing index or type reads as -1 and fails the check.
                if (index < 0 || type < 0) {
                    valid = false;
                }
                Checks.checkArgument(valid);
                // Throws NullPointerException when the int array is absent.
                intArray.getClass();
                return new TrackSelectorSettings.GroupOverride(index, type, intArray);
        }
    }

    @Override
    public final void accept(Object item) {
        ((SourceRegistry.Entry) item).resource.release();
    }
}
