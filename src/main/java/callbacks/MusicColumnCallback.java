package callbacks;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.material.z_2;

import app.materials2.MaterialCallback;
import model.ColumnListResult;

/** The music library's column query: both answers go to the music model, errors to its message. */
public final class MusicColumnCallback implements MaterialCallback {
    public final z_2 viewModel;

    public MusicColumnCallback(z_2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        z_2.c(viewModel, (ColumnListResult) o);
    }

    @Override
    public void onResult(Object o) {
        z_2.c(viewModel, (ColumnListResult) o);
    }

    @Override
    public void onError(MaterialsException e) {
        com.google.common.primitives.a_2.k(viewModel.getApplication(), R.string.result_illegal, viewModel.o, e);
    }
}
