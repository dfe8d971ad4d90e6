package app.column;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.cut.CutColumn;
import app.net.event.InnerResponse;
import app.network.HttpResponse;

/** The server's answer to the audio kit's column-list query: the columns with their children. */
public final class MenuTree extends InnerResponse implements HttpResponse {
    public String retCode;
    public String retMsg;
    @SerializedName("columnList")
    public List<CutColumn> columns;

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
