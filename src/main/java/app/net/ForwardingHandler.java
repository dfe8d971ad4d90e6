/*
 * BaseHandler that sets the inherited requestParams and passes every finish, event, step and
 * event-update callback unchanged to the superclass.
 */
package app.net;

public final class ForwardingHandler extends BaseHandler {

  public ForwardingHandler(RequestParams requestParams) {
    this.requestParams = requestParams;
  }

  @Override
  public void onFinish(int finishState, String msg) {
    super.onFinish(finishState, msg);
  }

  @Override
  public void onEvent(DetectEvent detectEvent) {
    super.onEvent(detectEvent);
  }

  @Override
  public void onStep(int step) {
    super.onStep(step);
  }

  @Override
  public void onEventUpdated(DetectEvent event) {
    super.onEventUpdated(event);
  }
}
