// Stands in for the HMS video editor SDK, which is not served: a lane as saved in a draft.
package data;

import java.util.ArrayList;
import java.util.List;

public class LaneData {
    public Integer type;
    public Long startTime;
    public Long endTime;
    public boolean enabled;
    public List<AssetData> assets = new ArrayList<>();
    public List<EffectData> effects = new ArrayList<>();
}
