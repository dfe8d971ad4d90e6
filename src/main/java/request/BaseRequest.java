package request;

import httpbase.RequestParams;

/** A gateway request of the audio kit, named by its path. */
public abstract class BaseRequest extends RequestParams {
    public BaseRequest(String path) {
        super(path);
    }
}
