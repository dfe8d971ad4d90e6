package ixleza;

import app.materials.model.IxleZaContent;

import java.util.List;

/**
 * 响应：返回素材内容列表
 */
public final class IxleZaContentResp {
    public List<IxleZaContent> contentList;

    public int hasNextPage;

    public int pageNumber;

    /**
     * pageNumber is left out of this text, and the list is labelled ixleZaContentList.
     */
    @Override
    public String toString() {
        return "IxleZaContentResp{"
                + "ixleZaContentList=" + contentList
                + ", hasNextPage=" + hasNextPage
                + '}';
    }
}
