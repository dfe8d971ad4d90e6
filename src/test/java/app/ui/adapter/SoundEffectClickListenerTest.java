package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.material.F;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment$b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import material.MaterialItem;

/** The sound effect rows: a downloaded effect is chosen, then played and paused; another is fetched; use applies one. */
@RunWith(RobolectricTestRunner.class)
public class SoundEffectClickListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rowsChoosePlayFetchAndUseEffects() throws Exception {
        HVEEditorLibraryApplication.setContext(app);
        SoundEffectItemFragment page = new SoundEffectItemFragment();
        page.J.x = new SoundEffectItemFragment$b(page);
        page.D = new F(app);
        page.E.pages = new com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel(app);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/effects/rain.mp3"), new ShadowMediaPlayer.MediaInfo(2000, 0));
        page.F = new MediaPlayer();
        page.F.setDataSource("/effects/rain.mp3");
        page.F.prepare();
        MaterialItem rain = effect("e1", "/effects/rain.mp3");
        MaterialItem wind = effect("e2", null);
        for (MaterialItem item : new MaterialItem[] {rain, wind}) {
            page.K.add(item);
            page.J.rows.add(item);
        }

        row(page, 0).performClick();
        assertEquals(0, page.J.w);
        assertSame(rain, page.applied);

        row(page, 0).performClick();
        assertEquals(0, page.playingRow);
        assertTrue(page.F.isPlaying());
        row(page, 0).performClick();
        assertEquals(-1, page.playingRow);

        LinearLayout second = row(page, 1);
        second.getChildAt(2).performClick();
        assertEquals(1, page.J.v.get("e2"));
        assertEquals(View.VISIBLE, second.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, second.getChildAt(2).getVisibility());

        row(page, 0).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(rain, page.D.n.getValue());
    }

    private static MaterialItem effect(String id, String localPath) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.contentId = id;
        item.localPath = localPath;
        return item;
    }

    private LinearLayout row(SoundEffectItemFragment page, int position) {
        RViewHolder row = page.J.onCreateViewHolder(new FrameLayout(app), 0);
        page.J.onBindViewHolder(row, position);
        return (LinearLayout) row.itemView;
    }
}
