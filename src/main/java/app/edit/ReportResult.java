package app.edit;

/** A report request's answer: the response code (negative for the SDK's own errors) and body. */
public final class ReportResult {
    public final int code;

    public final String body;

    public ReportResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
