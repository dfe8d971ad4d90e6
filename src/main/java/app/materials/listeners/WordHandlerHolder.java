/*
 * Owns a Handler tied to an AssetActionViewModel that it holds only through a WeakReference, so
 * the handler does not keep the view model alive. For each message whose obj is an HVEWordAsset,
 * it copies the current value of operation.M into operation.L through postValue when that value is
 * not empty. The asset is only checked for null and is not otherwise used.
 */
package app.materials.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.material.AssetActionViewModel;

import java.lang.ref.WeakReference;

public final class WordHandlerHolder {

    public final WordHandler handler;

    public WordHandlerHolder(AssetActionViewModel viewModel) {
        handler = new WordHandler(viewModel);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * messages are handled on that thread; a thread without a Looper throws on construction.
     */
    public static final class WordHandler extends Handler {

        public final WeakReference<AssetActionViewModel> sourceRef;

        public WordHandler(AssetActionViewModel viewModel) {
            sourceRef = new WeakReference<>(viewModel);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (sourceRef == null) {
                return;
            }
            if (sourceRef.get() != null) {
                AssetActionViewModel model = sourceRef.get();
                // A message whose obj is of another type throws ClassCastException; a null obj
                // ends handling.
                HVEWordAsset lane = (HVEWordAsset) msg.obj;
                if (lane == null) {
                    return;
                }
                Oa operation = (Oa) model.operation;
                if (operation == null) {
                    return;
                }
                // TextUtils.isEmpty treats null and "" alike, so L keeps its last value when M is
                // null or empty.
                if (!TextUtils.isEmpty((String) operation.M.getValue())) {
                    operation.L.postValue((String) operation.M.getValue());
                }
            }
        }
    }

}
