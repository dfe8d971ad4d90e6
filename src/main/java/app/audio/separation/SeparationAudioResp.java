/*
 * Holds the reply parsed by AudioUploadRequest and SeparationAudioQuery: a header map, a method
 * and a URL, plus fileId and path.
 */
package app.audio.separation;

import java.util.Map;

import app.network.request.RequestConfig2;

public final class SeparationAudioResp extends RequestConfig2 {
    public Map<String, String> headers;
    public String method;
    public String url;
    public String fileId;
    public String path;

    /**
     * Lists all five fields, with headers printed through the map's own toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SeparationAudioResp{");
        sb.append("headers=").append(headers);
        sb.append(", method='").append(method).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", fileId='").append(fileId).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
