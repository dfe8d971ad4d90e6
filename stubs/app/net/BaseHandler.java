// Stand-in for the HMS network kit's network-detection handler base (internal, not served): the
// detection engine is not here, so the base callbacks do nothing; subclasses keep their own steps.
package app.net;

public abstract class BaseHandler {
    public RequestParams requestParams;
    public DetectContext detectContext;
    public DetectData detectData;

    public void onFinish(int finishState, String msg) {
    }

    public void onEvent(DetectEvent detectEvent) {
    }

    public void onStep(int step) {
    }

    public void onEventUpdated(DetectEvent event) {
    }

    public void onError(int code, String msg) {
    }

    public void onStatus(int status) {
    }

    public void reportDetect(DetectEvent detectEvent) {
    }
}
