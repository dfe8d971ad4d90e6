package query;

/** Which father column to list the columns of. */
public final class ColumnQueryParams {
    public String columnId;
}
