package app.materialedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment$j;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.TextDefaultView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class EditorReadyListenerTest {

    @Test
    public void editorReadyRetagsAndRedrawsOnlyTheMatchingTextFrame() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaterialEditFragment fragment = new MaterialEditFragment();
        fragment.s = activity;
        fragment.y = new FrameLayout(activity);
        TextDefaultView other = new TextDefaultView(activity);
        other.setTag("other");
        TextDefaultView frame = new TextDefaultView(activity);
        frame.setTag("old");
        fragment.y.addView(other);
        fragment.y.addView(frame);
        HVEWordAsset asset = new HVEWordAsset(new WeakReference<>(null), "text");
        asset.setRotation(30f);

        new EditorReadyListener(new MaterialEditFragment$j(fragment), "old", asset).a();

        assertEquals(1, fragment.B.refreshes);
        assertEquals(asset.assetId, frame.getTag());
        assertEquals(30f, frame.srcRotation, 0f);
        assertTrue(frame.handles[0] && frame.handles[3]);
        assertFalse(frame.handles[1] || frame.handles[2]);
        assertEquals("other", other.getTag());
        assertFalse(other.handles[0]);
    }
}
