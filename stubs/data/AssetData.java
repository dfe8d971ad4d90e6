// Stands in for the HMS video editor SDK, which is not served: a clip as saved in a draft.
package data;

public class AssetData {
    public int type;
    public String path;
    public String assetId;
    public long startTime;
    public long endTime;
    public long trimIn;
    public long trimOut;
    public int width;
    public int height;

    /** 104 for a video, 103 for an image. */
    public int getType() {
        return type;
    }
}
