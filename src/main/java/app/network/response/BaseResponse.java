/*
 * Abstract base for responses, holding result text (default "0"), code, message, timing fields and
 * a type that defaults to 99999; subclasses supply their parameters as an insertion-ordered map.
 */
package app.network.response;

import java.util.LinkedHashMap;

public abstract class BaseResponse {
    public String result = "0";

    public String cacheKey;

    public long startTime;

    public long endTime;

    public long duration;

    public String errorMessage;

    public String message = "";

    public int code = 0;

    public int type = 99999;

    public int getType() {
        return type;
    }

    public abstract LinkedHashMap<String, String> getParams();

    public void setResult(String result) {
        this.result = result;
    }
}
