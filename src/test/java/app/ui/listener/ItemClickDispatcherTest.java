package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.edit.EditorHost;
import material.MaterialItem;
import media.AppliedFilter;

/** The filter list's rows: a downloaded filter goes onto the clip in place of the one there; another is fetched first. */
@RunWith(RobolectricTestRunner.class)
public class ItemClickDispatcherTest {

    @Test
    public void chosenFilterReplacesTheClipsFilterAndAMissingOneIsFetched() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);
        FilterPanelFragment page = new FilterPanelFragment();
        page.B = new SeekBar(host);
        page.Q = new View(host);
        page.G = new Oa();
        page.I = host.editor;
        page.f0 = video;
        page.Z = true;
        page.P.x = page.new c();
        add(page, filter("f1", "Warm", "/materials/warm"));
        add(page, filter("f2", "Cold", "/materials/cold"));
        add(page, filter("f3", "Dusk", null));

        tap(page, 0);
        AppliedFilter warm = (AppliedFilter) page.e0.get(0);
        assertEquals("Warm", warm.name);
        assertEquals(0.8F, warm.strength, 0.0001F);
        assertEquals(0, page.P.v);
        assertSame(warm.effect, video.effects.get(0));
        assertEquals(HVEEffect.HVEEffectType.FILTER, warm.effect.type);

        tap(page, 1);
        AppliedFilter cold = (AppliedFilter) page.e0.get(0);
        assertEquals("/materials/cold", cold.path);
        assertEquals(1, video.effects.size());
        assertSame(cold.effect, video.effects.get(0));
        assertEquals(1, page.P.v);

        FrameLayout row = tap(page, 2);
        assertEquals(2, page.P.w.get("f3"));
        assertEquals(View.GONE, row.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());
        assertEquals(1, page.P.v);
        assertNull(page.e0.get(1));
        assertTrue(video.effects.size() == 1);
    }

    private static MaterialItem filter(String id, String name, String localPath) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.name = name;
        item.localPath = localPath;
        return item;
    }

    private static void add(FilterPanelFragment page, MaterialItem item) {
        page.O.add(item);
        page.P.rows.add(item);
    }

    private static FrameLayout tap(FilterPanelFragment page, int position) {
        RViewHolder row = page.P.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        page.P.onBindViewHolder(row, position);
        row.itemView.performClick();
        return (FrameLayout) row.itemView;
    }
}
