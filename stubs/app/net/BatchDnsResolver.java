// Stand-in for the HMS network kit's batch DNS resolver (internal, not served): its HTTPDNS client.
package app.net;

public final class BatchDnsResolver {
    public final HttpDnsClient client = new HttpDnsClient();
}
