package app.editor.preload;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Clips come online as the playhead nears them and go offline once it has left them behind. */
@RunWith(RobolectricTestRunner.class)
public class PreloadWindowTest {

    private static VideoAsset clip(HuaweiVideoEditor editor, String name, long start, long end, boolean online) {
        VideoAsset clip = new VideoAsset(new WeakReference<>(editor), name, end - start, 2, 2);
        clip.startTime = start;
        clip.endTime = end;
        clip.H = online;
        return clip;
    }

    private static List<String> paths(List<?> assets) {
        String[] names = new String[assets.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((HVEAsset) assets.get(i)).path;
        }
        return Arrays.asList(names);
    }

    @Test
    public void bringsNearClipsOnlineAndTakesPassedOnesOffline() {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(2, 2);
        CopyOnWriteArrayList<HVEAsset> lane = new CopyOnWriteArrayList<>(Arrays.asList(
                clip(editor, "passed", 0, 5000, true),
                clip(editor, "current", 5000, 10500, false),
                clip(editor, "next", 10500, 11400, false),
                clip(editor, "far", 11400, 20000, false),
                clip(editor, "later", 20000, 30000, true)));
        PreloadWindow window = new PreloadWindow();

        // First pass: 1500 ms ahead of the playhead at 10000.
        assertEquals(Arrays.asList("current", "next", "far"), paths(window.collectOnline(10000, lane, true)));
        // Then the 4000 ms preload window: "passed" ended 5000 ms ago, "later" starts 10000 ms on.
        assertEquals(Arrays.asList("passed", "later"), paths(window.collectOffline(10000, lane, true)));
        assertEquals(4000L, window.activeBefore);
        assertEquals(4000L, window.activeAfter);
    }
}
