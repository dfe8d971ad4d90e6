package model;

import java.util.List;

/** One material column (category) as the server lists it. */
public final class ColumnItem {
    public String columnId;
    public String columnName;
    public int type;
    public List<ColumnItem> children;
}
