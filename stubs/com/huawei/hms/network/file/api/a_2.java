// Stand-in for the HMS network kit's file-transfer request base (not served): address, name, id, headers and
// settings, copied from its builder a_3.
package com.huawei.hms.network.file.api;

public class a_2 {
    public String url;
    /** Name. */
    public String g;
    /** Id (also as id). */
    public long i;
    public long id;
    public java.util.Map<String, String> headers = new java.util.HashMap<>();
    /** Settings (also as c). */
    public RequestConfig config;
    public RequestConfig c;

    public a_2() {
    }

    public a_2(a_3<?> builder) {
        this.url = builder.url;
        this.g = builder.name;
        this.i = this.id = builder.id;
        this.headers.putAll(builder.headers);
        this.config = this.c = builder.config;
    }

    /** Builder. */
    @SuppressWarnings("unchecked")
    public static class a_3<T extends a_3<T>> {
        /** The kit's per-builder state. */
        public Object a;
        String url;
        String name;
        long id = System.nanoTime();
        RequestConfig config;
        final java.util.Map<String, String> headers = new java.util.HashMap<>();

        public T url(String url) {
            this.url = url;
            return (T) this;
        }

        public T name(String name) {
            this.name = name;
            return (T) this;
        }

        public T id(long id) {
            this.id = id;
            return (T) this;
        }

        public T config(RequestConfig config) {
            this.config = config;
            return (T) this;
        }

        public T header(String name, String value) {
            headers.put(name, value);
            return (T) this;
        }
    }
}
