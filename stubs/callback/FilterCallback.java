// Stands in for the video editor kit's filter column callback (not in this repository): hands the filter columns,
// or the error, to the filter view model.
package callback;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.k_2;

import app.materials2.MaterialCallback;
import model.ColumnListResult;

public class FilterCallback implements MaterialCallback<ColumnListResult> {
    public final k_2 model;

    public FilterCallback(k_2 model) {
        this.model = model;
    }

    @Override
    public void onResult(ColumnListResult response) {
        model.columns.postValue(response.items);
    }

    @Override
    public void onError(MaterialsException exception) {
        model.error.postValue(exception.getMessage());
    }

    @Override
    public void onSuccess(ColumnListResult response) {
        model.columns.postValue(response.items);
    }
}
