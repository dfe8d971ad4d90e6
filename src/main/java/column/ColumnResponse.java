package column;

import java.util.List;

import app.net.event.InnerResponse;
import model.ColumnItem;

/** The server's answer to a column-list query. */
public final class ColumnResponse extends InnerResponse {
    public String retCode;
    public String retMsg;
    public List<ColumnItem> columnList;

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
