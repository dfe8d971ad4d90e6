package app.edit;

/** One server address of a report target with its failed-attempt count. */
public final class ReportServer {
    public final String url;

    public int failureCount;

    public ReportServer(String url) {
        this.url = url;
    }
}
