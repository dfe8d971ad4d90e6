/*
 * An immutable pair of an integer code and its message text.
 */
package app.analytics3;

public final class ResultCode {
    public final int code;
    public final String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
