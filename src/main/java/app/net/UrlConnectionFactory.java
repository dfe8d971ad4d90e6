/*
 * Call factory over an HttpClient2 that creates UrlConnectionCall objects and reports the channel
 * "type_urlconnection".
 */
package app.net;

public final class UrlConnectionFactory implements Call.Factory {

  public final HttpClient2 client;

  public UrlConnectionFactory(HttpClient2 client) {
    this.client = client;
  }

  @Override
  public Call newCall() {
    return new UrlConnectionCall(this);
  }

  @Override
  public String getChannel() {
    return "type_urlconnection";
  }
}
