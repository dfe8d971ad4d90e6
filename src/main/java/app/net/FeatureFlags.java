package app.net;

/** Remote feature switches. There is no switch server, so every switch is off. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled(int feature) {
        return false;
    }

    /** A request the engine has taken in (its safe wrapper): a copy of the given one. */
    public static class WrappedRequest extends com.huawei.hms.network.httpclient.Request {
        public WrappedRequest(com.huawei.hms.network.httpclient.Request request) {
            super(request);
        }
    }

    /** A response the engine hands out (its safe wrapper): a copy of the given one. */
    public static class WrappedResponse<T> extends com.huawei.hms.network.httpclient.Response<T> {
        public WrappedResponse(com.huawei.hms.network.httpclient.Response<T> response) {
            super(response);
        }
    }

    /** The chain interceptors are given: the engine's own chain in delegate. */
    public static class Chain extends com.huawei.hms.network.httpclient.Interceptor.Chain {
        public final com.huawei.hms.network.httpclient.Interceptor.Chain delegate;

        public Chain(com.huawei.hms.network.httpclient.Interceptor.Chain delegate) {
            this.delegate = delegate;
        }

        @Override
        public com.huawei.hms.network.httpclient.Request request() {
            return delegate.request();
        }
    }
}
