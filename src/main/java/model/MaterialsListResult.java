package model;

import java.util.List;

import material.MaterialItem;

/** One page of materials; status 0 when read. */
public final class MaterialsListResult {
    public List<MaterialItem> items;
    public int status;
    /** Whether the server holds more pages after this one. */
    public boolean hasNextPage;

    public boolean hasMore() {
        return hasNextPage;
    }

    public boolean isFinished() {
        return !hasNextPage;
    }
}
