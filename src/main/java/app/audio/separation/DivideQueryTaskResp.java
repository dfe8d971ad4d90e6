package app.audio.separation;

import app.network.request.RequestConfig2;

/**
 * Result type of the instrument task status query.
 */
public final class DivideQueryTaskResp extends RequestConfig2 {
    @Override
    public String toString() {
        // Fields always print as null, so logging this exposes no status or result data.
        final StringBuilder sb = new StringBuilder("DivideQueryTaskResp{");
        sb.append("statusMsg='").append((String) null).append('\'');
        sb.append(", statusCode='").append((String) null).append('\'');
        sb.append(", divideResult=").append((Object) null);
        sb.append('}');
        return sb.toString();
    }
}
