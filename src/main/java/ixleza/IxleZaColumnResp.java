package ixleza;

import app.materials.model.IxleZaColumn;

import java.util.List;

/**
 * 响应：返回素材栏目列表
 */
public final class IxleZaColumnResp {
    public List<IxleZaColumn> columnList;

    /**
     * Prints the list under the label ixleZaColumnList, not under the field name.
     */
    @Override
    public String toString() {
        return "IxleZaColumnResp{"
                + "ixleZaColumnList=" + columnList
                + '}';
    }
}
