/*
 * Passes a column list load result to the view model. onSuccess and onResult both hand the result
 * to g_2.c, while onError gives the application, the result_illegal string id, LiveData o and the
 * exception to a helper.
 */
package app.ui.listener;

import androidx.lifecycle.MutableLiveData;

import model.ColumnListResult;
import app.materials2.MaterialCallback;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.canvas.g_2;

public final class MaterialLoadCallback implements MaterialCallback<ColumnListResult> {
   public final g_2 viewModel;

   @Override
   public final void onError(MaterialsException exception) {
      MutableLiveData<String> messageData = viewModel.o;
      int i = R.string.result_illegal;
      com.google.common.primitives.a_2.k(viewModel.getApplication(), i, messageData, exception);
   }

   @Override
   public final void onSuccess(ColumnListResult result) {
      g_2.c(viewModel, result);
   }

   @Override
   public final void onResult(ColumnListResult result) {
      // Same as onSuccess, so a result arriving through either path is handled the same way.
      g_2.c(viewModel, result);
   }

   public MaterialLoadCallback(g_2 viewModel) {
      this.viewModel = viewModel;
   }

}
