package materiallist;

import java.util.List;

import app.net.event.InnerResponse;
import material.MaterialItem;

/** The server's answer to a materials page query. */
public final class MaterialsResponse extends InnerResponse {
    public String retCode;
    public String retMsg;
    public List<MaterialItem> contentList;
    public int hasNextPage;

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
