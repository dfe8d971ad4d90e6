/*
 * Main-looper Handler that carries request outcomes as Messages: postResult wraps event and
 * response in a ResultEnvelope with what 0, postError puts the code in what and the event in obj,
 * and handleMessage unpacks them into onSuccess or onError.
 */
package app.net.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 回调通知的Handler
 *
 * @param <E> InnerEvent's type
 * @param <R> InnerResponse's type
 */
public abstract class EventHandler<E extends InnerEvent, R extends InnerResponse> extends Handler
        implements EventCallback<E, R>, ResultCallback {

    public boolean asyncMode = true;

    public EventHandler() {
        super(Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(Message msg) {
        // what 0 with an envelope is a success; any other message whose obj is an InnerEvent is an
        // error with what as its code, and anything else is ignored.
        if (msg.what == 0 && msg.obj instanceof ResultEnvelope) {
            ResultEnvelope<E, R> resultWrapper = (ResultEnvelope<E, R>) msg.obj;
            onSuccess(resultWrapper.event, resultWrapper.response);
        } else if (msg.obj instanceof InnerEvent) {
            onError((E) msg.obj, msg.what);
        }
    }

    public final void postError(Object obj, int errorCode) {
        E event = (E)obj;
        Message msg = new Message();
        msg.what = errorCode;
        msg.obj = event;
        // When asyncMode is true the message is queued to the main thread; otherwise the callback
        // runs at once on the calling thread.
        if (asyncMode) {
            this.sendMessage(msg);
        } else {
            handleMessage(msg);
        }
    }

    public abstract void onError(E event, int errorCode);

    public abstract void onSuccess(E event, R response);

    public final void postResult(InnerEvent event, InnerResponse response) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = new ResultEnvelope<>(event, response);
        if (asyncMode) {
            this.sendMessage(msg);
        } else {
            handleMessage(msg);
        }
    }

    public static final class ResultEnvelope<E extends InnerEvent, R extends InnerResponse> {
        public final E event;
        public final R response;

        public ResultEnvelope(E event, R response) {
            this.event = event;
            this.response = response;
        }
    }
}
