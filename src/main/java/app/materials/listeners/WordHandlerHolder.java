package app.materials.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.material.sa_2;

import java.lang.ref.WeakReference;

public final class WordHandlerHolder {

    public final WordHandler handler;

    public WordHandlerHolder(sa_2 viewModel) {
        handler = new WordHandler(viewModel);
    }

    public static final class WordHandler extends Handler {

        /**
         * Weak reference so a queued message does not keep the view model alive. Once it is
         * collected, messages are ignored.
         */
        public final WeakReference<sa_2> sourceRef;

        public WordHandler(sa_2 viewModel) {
            sourceRef = new WeakReference<>(viewModel);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (sourceRef == null) {
                return;
            }
            if (sourceRef.get() != null) {
                sa_2 model = sourceRef.get();
                // msg.obj must be an HVEWordAsset or null. Any other type throws
                // ClassCastException.
                HVEWordAsset lane = (HVEWordAsset) msg.obj;
                if (lane == null) {
                    return;
                }
                Oa operation = model.t;
                if (operation == null) {
                    return;
                }
                // M is copied into L only when M is non-empty. The asset itself is only checked
                // for null.
                if (!TextUtils.isEmpty((String) operation.M.getValue())) {
                    operation.L.postValue((String) operation.M.getValue());
                }
            }
        }
    }

}
