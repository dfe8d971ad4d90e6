// Stand-in for the HMS network kit's DNS answer (internal, not served): the host it is for.
package app.net;

public class DnsResult {
    public String host;
}
