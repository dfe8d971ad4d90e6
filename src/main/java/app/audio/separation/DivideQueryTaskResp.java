/*
 * Holds the status of a separation query task as read by InstrumentQueryRequest.parseResponse: a
 * status code and message, plus one DivideResult per instrument with its download URL.
 */
package app.audio.separation;

import java.util.List;

import app.network.request.RequestConfig2;

public final class DivideQueryTaskResp extends RequestConfig2 {
    public String statusMsg;
    public String statusCode;
    public List<DivideResult> divideResult;

    /** One instrument's separated track: where to download it. */
    public static final class DivideResult {
        public String instrument;
        public String url;
    }

    /**
     * The divideResult items print in Object's default format, since DivideResult has no toString
     * of its own.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DivideQueryTaskResp{");
        sb.append("statusMsg='").append(statusMsg).append('\'');
        sb.append(", statusCode='").append(statusCode).append('\'');
        sb.append(", divideResult=").append(divideResult);
        sb.append('}');
        return sb.toString();
    }
}
