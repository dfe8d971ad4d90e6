/*
 * Holds the download URL returned for a material and prints it in quotes in toString.
 */
package ixleza;

/**
 * 响应：返回素材下载地址
 */
public final class MaterialsDownLoadUrlResp {
    public String downloadUrl;

    @Override
    public String toString() {
        return "MaterialsDownLoadUrlResp{"
                + "downloadUrl='" + downloadUrl + '\''
                + '}';
    }
}
