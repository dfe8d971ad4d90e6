/*
 * Plain holder for an error code, message, count and tags.
 */
package app.analytics2;

import java.util.List;

public final class TagRecord {
    public String errorCode;
    public int count;
    public String message;
    public List<String> tags;
}
