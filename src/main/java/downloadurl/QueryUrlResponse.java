package downloadurl;

import app.net.event.InnerResponse;

/** The download address of a material and, for encrypted files, its key. */
public final class QueryUrlResponse extends InnerResponse {
    public String retCode;
    public String retMsg;
    public String downloadUrl;
    public String key;

    @Override
    public boolean isSuccess() {
        return "0".equals(retCode);
    }

    @Override
    public String getCode() {
        return retCode;
    }

    @Override
    public String getMessage() {
        return retMsg;
    }
}
