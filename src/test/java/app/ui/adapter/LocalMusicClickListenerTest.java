package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.LocalMusicAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.LocalLocalMusicFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.LocalLocalMusicFragment$a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import app.media.LocalMusicInfo;

/** A local song row: a tap plays it, a second tap on it pauses and resumes, a tap on another song moves the mark. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicClickListenerTest {

    @Test
    public void rowTapsPlayPauseAndMoveThePlayingMark() {
        LocalLocalMusicFragment page = new LocalLocalMusicFragment();
        LocalMusicAdapter adapter = page.u;
        adapter.n = new LocalLocalMusicFragment$a(page);
        page.w = new MediaPlayer();
        LocalMusicInfo first = song("/music/a.mp3");
        LocalMusicInfo second = song("/music/b.mp3");
        adapter.submitList(Arrays.asList(first, second));

        tap(adapter, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.x);
        assertTrue(first.playing);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(page.w).getState());

        tap(adapter, 0);
        assertTrue(page.w.isPlaying());
        assertTrue(page.focused);
        tap(adapter, 0);
        assertFalse(page.w.isPlaying());
        assertFalse(page.focused);
        assertFalse(first.playing);

        tap(adapter, 1);
        assertEquals(1, page.x);
        assertTrue(second.playing);
        assertFalse(first.playing);
    }

    private static LocalMusicInfo song(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        LocalMusicInfo song = new LocalMusicInfo();
        song.path = path;
        return song;
    }

    private static void tap(LocalMusicAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
    }
}
