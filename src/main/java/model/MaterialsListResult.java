package model;

import java.util.List;

import material.MaterialItem;

/** One page of materials; status 0 when read. */
public final class MaterialsListResult {
    public List<MaterialItem> items;
    public int status;
}
