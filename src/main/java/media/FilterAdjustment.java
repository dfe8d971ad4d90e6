package media;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

/** One filter adjustment as the adjust panel keeps it: the effect and its twelve values (G to R). */
public final class FilterAdjustment {
    public final String name;
    public final String path;
    public final String id;
    public final HVEEffect effect;
    public final long startTime;
    public final long endTime;
    public final float adjustG;
    public final float adjustH;
    public final float adjustI;
    public final float adjustJ;
    public final float adjustK;
    public final float adjustL;
    public final float adjustM;
    public final float adjustN;
    public final float adjustO;
    public final float adjustP;
    public final float adjustQ;
    public final float adjustR;

    public FilterAdjustment(String name, String path, String id, HVEEffect effect, long startTime, long endTime,
            float g, float h, float i, float j, float k, float l, float m, float n, float o, float p, float q, float r) {
        this.name = name;
        this.path = path;
        this.id = id;
        this.effect = effect;
        this.startTime = startTime;
        this.endTime = endTime;
        adjustG = g;
        adjustH = h;
        adjustI = i;
        adjustJ = j;
        adjustK = k;
        adjustL = l;
        adjustM = m;
        adjustN = n;
        adjustO = o;
        adjustP = p;
        adjustQ = q;
        adjustR = r;
    }
}
