/*
 * Model for a material column with an id, a name, a type and a list of child columns of the same
 * class, so columns can nest into a tree.
 */
package app.materials.model;

import java.util.List;
import java.util.Objects;

/**
 * 素材一级分类
 */
public final class IxleZaColumn {

    // 一级分类Id
    public String columnId;

    // 一级分类名
    public String columnName;

    // 分类类型
    public int type;

    // 下级分类
    public List<IxleZaColumn> children;

    @Override
    public String toString() {
        return new StringBuilder().append("IxleZaColumn{").append("columnId='").append(columnId).append(
            '\'').append(", columnName='").append(columnName).append('\'').append(", contents=").append((Object) null).append(
            ", children=").append(", type=").append(type).append('}').toString();
    }

    /**
     * Equality uses only type, columnId and columnName, and children are ignored, so two columns
     * with different subtrees compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IxleZaColumn that = (IxleZaColumn) o;
        return type == that.type && Objects.equals(columnId, that.columnId)
            && Objects.equals(columnName, that.columnName);
    }

    public int getType() {
        return type;
    }

    /**
     * Hashes the same three fields as equals plus a constant null, so equal columns always get the
     * same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(columnId, columnName, null, type);
    }
}
