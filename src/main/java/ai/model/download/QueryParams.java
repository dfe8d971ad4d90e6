/*
 * Collects name/value pairs in a map and renders them as a URL query string encoded with the
 * charset resolved at construction.
 */
package ai.model.download;

import app.edit.EnabledState;
import app.edit.NameValuePair;
import app.render.gl2.GlUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper of query data.
 */
public final class QueryParams {
    public final Object charset;
    public final Object params;
    public Serializable extras;

    public QueryParams(String charset) {
        this.charset = GlUtil.charsetOf(charset);
        this.params = new HashMap<>();
        this.extras = new HashMap<String, Object>();
    }

    @Override
    public String toString() {
        Map params = (Map) this.params;
        if (params.isEmpty())
            return "";

        StringBuilder sb = new StringBuilder(params.size() * 20);
        // Names and values are trimmed, and values are URL-encoded unless the pair is a disabled
        // EnabledState; an unsupported charset leaves a value as is. Pairs follow map iteration
        // order, e.g. a=" x y" gives a=x+y.
        for (NameValuePair param : (Collection<NameValuePair>) params.values()) {
            String tuple = param.name.trim();
            String value = param.value.trim();
            if (!(param instanceof EnabledState) || ((EnabledState) param).enabled) {
                try {
                    value = URLEncoder.encode(value, (String) charset);
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            sb.append(sb.length() > 0 ? "&" : "").append(tuple).append('=').append(value);
        }
        return sb.toString();
    }
}
