package model;

import java.util.List;

import material.MaterialItem;

/** One material column (category) as the server lists it. */
public final class ColumnItem {
    public String columnId;
    public String columnName;
    public int type;
    public List<ColumnItem> children;
    /** The materials the column holds. */
    public List<MaterialItem> contents;
}
