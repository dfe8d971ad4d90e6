package callback;

import android.view.View;

/**
 * The click callback that data-binding classes create per bound view: a click calls the
 * binding's _internalCallbackOnClick with the id given here.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /** The same listener under the name some binding classes implement. */
    public interface ClickCallbackListener extends Listener {
    }

    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
