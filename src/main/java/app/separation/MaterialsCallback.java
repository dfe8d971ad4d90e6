package app.separation;

import ixleza.IxleZaColumnResp;

/** The answer of a kit request: an error, a result, or (for the material columns) the column tree. */
public interface MaterialsCallback {
    void onError(Exception e);

    void onSuccess(Object result);

    void onResponse(IxleZaColumnResp response);
}
