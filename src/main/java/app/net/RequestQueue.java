/*
 * Pairs an okhttp Dispatcher with a raw list for pending entries, which starts empty.
 */
package app.net;

import java.util.ArrayList;

import okhttp3.Dispatcher;

public final class RequestQueue {

  public final ArrayList pending = new ArrayList<>();

  public final Dispatcher dispatcher;

  public RequestQueue(Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }
}
