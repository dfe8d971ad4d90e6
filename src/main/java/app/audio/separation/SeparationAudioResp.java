package app.audio.separation;

import app.network.request.RequestConfig2;

/**
 * Shared result type of the separation query and the upload request.
 */
public final class SeparationAudioResp extends RequestConfig2 {
    @Override
    public String toString() {
        // Every field prints as null whatever the response holds, so the output carries no
        // response data.
        final StringBuilder sb = new StringBuilder("SeparationAudioResp{");
        sb.append("headers=").append((Object) null);
        sb.append(", method='").append((String) null).append('\'');
        sb.append(", url='").append((String) null).append('\'');
        sb.append(", fileId='").append((String) null).append('\'');
        sb.append(", path='").append((String) null).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
