// Stand-in for androidx.concurrent:concurrent-futures (Google Maven only, not served): the resolver and completer
// types that CameraX's merged lambdas implement; the app builds no future through them.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    public static final class Completer<T> {
        public boolean set(T value) {
            return false;
        }
    }
}
