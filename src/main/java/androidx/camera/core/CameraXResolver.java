/*
 * Adapts CameraX.b to the CallbackToFutureAdapter.Resolver interface: when the future is built,
 * its completer is handed to CameraX.b together with the stored CameraX and Context, and the
 * result becomes the resolver's tag.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraXResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraX cameraX;
    public final Context context;

    public CameraXResolver(Context context, CameraX cameraX) {
        this.cameraX = cameraX;
        this.context = context;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.b(this.cameraX, this.context, completer);
    }
}
