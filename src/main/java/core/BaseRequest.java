package core;

/** The parameters of one audio kit request, as the requests' buildParams reads them. */
public interface BaseRequest extends app.network.HttpRequest {
}
