package materials;

import java.util.ArrayList;

/** Told of a material list as it loads. */
public interface ExportListener {
    void onDataLoaded(ArrayList list);

    void onProgress(int progress);
}
