package app.separation;

import ixleza.IxleZaColumnResp;

/** The answer of a kit request: an error, a result, or (for the material columns) the column tree. */
public interface MaterialsCallback {
    void onError(Exception e);

    /** Answers that come as onResult reach it from here. */
    default void onSuccess(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }

    void onResponse(IxleZaColumnResp response);
}
