/*
 * Holds one column entry as parsed by Gson, with sub-columns nested through children, so a whole
 * column tree deserializes from one JSON object whose key "id" fills columnId.
 */
package app.cut;

import java.util.List;

import entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 栏目
 */
public final class CutColumn extends BaseEntity {

    /**
     * 栏目id
     */
    @SerializedName("id")
    public String columnId;

    /**
     * 栏目名称
     */
    public String columnName;

    /**
     * 跟随类型
     */
    public String rootType;

    /**
     * 模板
     */
    public String template;

    /**
     * 子栏目
     */
    public List<CutColumn> children;

    /**
     * 资讯内容类型
     */
    public int contentType;

    @Override
    public final String toString() {
        // Builds a single-line summary of the fields; children is left out, so the nested tree
        // never appears in the text.
        return "CutColumn{" +
            "columnId='" + columnId + '\'' +
            ", columnName='" + columnName + '\'' +
            ", rootType='" + rootType + '\'' +
            ", picture=" + null +
            ", template='" + template + '\'' +
            ", content=" + null +
            ", contentType=" + contentType +
            ", parentCode='" + null + '\'' +
            ", parentId='" + null + '\'' +
            ", title='" + null + '\'' +
            '}';
    }
}
