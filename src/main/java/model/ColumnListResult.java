package model;

import java.util.List;

/** The columns a column-list query found. */
public final class ColumnListResult {
    public List<ColumnItem> items;
}
