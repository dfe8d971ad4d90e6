/*
 * Holds the state of one request as a RequestContext: channel, request, response, finish info and
 * any throwable, each returned by its overridden getter. The two setters wrap plain requests and
 * responses in the FeatureFlags wrappers, so values stored through them are either wrapped or
 * null.
 */
package app.net;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.inner.api.RequestContext;

public final class CallContext extends RequestContext {

  /** channelType */
  public String channel;

  public Request request;

  public Response<ResponseBody> response;

  public RequestFinishedInfo requestFinishedInfo;

  public Throwable throwable;

  /**
   * Null and already-wrapped requests are stored as they are, so a request is never wrapped twice;
   * any other request is wrapped before it is stored.
   */
  public void setPendingRequest(Request request) {
    if (request instanceof FeatureFlags.WrappedRequest || request == null) {
      this.request = request;
    } else {
      this.request = new FeatureFlags.WrappedRequest(request);
    }
  }

  /**
   * The same rule as for requests: null or already-wrapped responses are kept, and any other
   * response is wrapped first.
   */
  public void setPendingResponse(Response<ResponseBody> response) {
    if (response instanceof FeatureFlags.WrappedResponse || response == null) {
      this.response = response;
    } else {
      this.response = new FeatureFlags.WrappedResponse<ResponseBody>(response);
    }
  }

  @Override
  public String getChannel() {
    return channel;
  }

  @Override
  public Request request() {
    return request;
  }

  @Override
  public RequestFinishedInfo requestFinishedInfo() {
    return requestFinishedInfo;
  }

  @Override
  public Response<ResponseBody> response() {
    return response;
  }

  @Override
  public Throwable throwable() {
    return throwable;
  }
}
