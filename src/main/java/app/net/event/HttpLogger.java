/*
 * Builds HTTP log text for one request: header maps, the response charset, a timing summary and
 * tagged lines, plus a walk over long text in 1024-character windows. It reads the request's
 * headers, charset, identity and tag, and the trace id from the loader's b map.
 */
package app.net.event;

import com.google.android.exoplayer2.source.hls.s_2;
import com.huawei.hms.network.httpclient.Response;

import app.edit.Callback2;
import app.edit.FinishListener;
import app.edit.NameValuePair;
import app.edit.StreamStringReader;
import app.log.LogUtil;
import network.request.HttpRequest;
import app.utils.AppUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Http日志记录
 */
public final class HttpLogger {
    public final static String lineSeparator = System.getProperty("line.separator");
    public final HttpRequest requestInfo;
    public final s_2 loader;
    public final ArrayList<FinishListener> lines;
    public final ArrayList<Callback2> pendingLines;
    public boolean enabled = true;
    public HttpLogger(HttpRequest request, s_2 loader) {
        this.requestInfo = request;
        this.loader = loader;
        this.lines = new ArrayList<>();
        this.pendingLines = new ArrayList<>();
    }
    /**
     * Headers must hold NameValuePair items; a repeated name keeps only its last value.
     */
    public final HashMap headersMap() {
        HashMap headersMap = new HashMap();
        for (NameValuePair keyValue : (ArrayList<NameValuePair>) requestInfo.headers) {
            String key = keyValue.name;
            String value = keyValue.value;
            headersMap.put(key, value);
        }
        return headersMap;
    }
    public final String headersToString() {
        HashMap headersMap = new HashMap();
        for (NameValuePair keyValue : (ArrayList<NameValuePair>) requestInfo.headers) {
            String key = keyValue.name;
            String value = keyValue.value;
            headersMap.put(key, value);
        }
        return headersMap.toString();
    }
    /**
     * Takes everything after "charset=" in the first Content-Type value, e.g. "text/html;
     * charset=UTF-8" gives "UTF-8"; when no name is found or Charset.isSupported rejects or throws
     * on it, the request's own charset name is returned.
     */
    public final String getCharset(Response<String> httpResponse) {
        String charset = null;
        List<String> contentTypes = (List)httpResponse.getHeaders().get("Content-Type");
        if (contentTypes != null && contentTypes.size() > 0 && !AppUtils.isEmpty(contentTypes.get(0))) {
            String contentType = contentTypes.get(0);
            int setIndex = contentType.indexOf("charset=");
            if (setIndex != -1 && !AppUtils.isEmpty(contentType)) {
                int begin = setIndex + "charset=".length();
                try {
                    charset = contentType.substring(begin);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        }
        boolean supported =
                false;
        if (charset != null) {
            try {
                supported = Charset.isSupported(charset);
            } catch (Exception ignored) {
            }
        }
        return supported ?
                charset :
                this.requestInfo.charset.name;
    }
    /**
     * Walks windows for x from 0 to length/1024: 2500 characters give [0,1024), [1024,2048) and
     * [2048,2500), and an exact multiple such as 2048 ends with an empty window.
     */
    public final synchronized void printChunks(StringBuilder chunkStringBuilder) {
        String wholeStr = chunkStringBuilder.toString();
        int x = 0;
        while (x <= wholeStr.length()/1024) {
            int start = x*1024;
            int end = (x + 1)*1024;
            if (end > wholeStr.length()) {
                end = wholeStr.length();
            }
            if (!AppUtils.isEmpty(wholeStr)) {
                try {
                    wholeStr.substring(start, end);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
            int level = LogUtil.level;
            x += 1;
        }
    }
    /**
     * startTime must come from System.currentTimeMillis since cost is measured against it; 3
     * attempts add "retried 2 times,", one attempt adds no retry text.
     */
    public final <T> void appendSummary(StringBuilder summary, StreamStringReader bus,
                                   long startTime, int attemptsMade, int httpCode) {
        int level = LogUtil.level;
        if (attemptsMade > 1) {
            summary.append("HttpClient: ").append("retried ").append(attemptsMade - 1)
                    .append(" times,");
        }
        long finishTime = System.currentTimeMillis();
        long costTime = finishTime - startTime;
        // The trace id is the x-traceId entry of loader.b, written as empty when absent; body size
        // is 0 when no text was read.
        String traceId = (String) AppUtils.castIfInstance(String.class, ((Map) this.loader.b).get("x-traceId"));
        summary.append("HttpClient: ").append("and spent ").append(costTime).append(" ms,")
                .append(" id: ").append(this.requestInfo.identity.getId()).append(",").append(" x-traceId: ")
                .append(traceId == null ? "" : traceId).append("，")
                .append(" response body size: ").append(bus.text == null ? 0L : bus.text.length()).append(",")
                .append("Httpcode: ").append(httpCode).append(".");
    }
    /**
     * Each line gets the request tag and a space in front and the platform line separator at the
     * end.
     */
    public final void appendLine(StringBuilder chunkStringBuilder, String chunkAppend) {
        chunkStringBuilder.append(this.requestInfo.tag).append(" ");
        chunkStringBuilder.append(chunkAppend);
        chunkStringBuilder.append(lineSeparator);
        int level = LogUtil.level;
    }
}
