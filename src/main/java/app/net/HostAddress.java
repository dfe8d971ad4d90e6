/*
 * Resolved address record for a domain, holding the ip, ttl, source and creation time; toString
 * prints the source through the name lookup of DnsCache2.
 */
package app.net;

public final class HostAddress {

    /**
     * 域名
     */
    public String domain;

    public String ip;

    public long ttl = 600000L;

    public int source;

    public long createTime;

    @Override
    public String toString() {
        return "Address{" +
            "domain='" + domain + '\'' +
            ", ip=" + ip +
            ", ttl=" + ttl +
            ", createTime=" + createTime +
            ", source=" + DnsCache2.getInstance().getSourceName(source) +
            '}';
    }
}
