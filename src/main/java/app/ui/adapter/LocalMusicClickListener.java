/*
 * Plays local music for a tapped row of LocalMusicAdapter, working on the host fragment's player
 * w, its list adapter u and its index x. Tapping a row other than x resets the player onto the
 * item's path and starts an async prepare. It also clears the playing flag of the row at x, then
 * marks the new row and stores its position in x. Tapping the row at x again pauses or resumes the
 * player and flips the row's flag. Each change to a playing flag is followed by notifyItemChanged
 * with the item as payload.
 */
package app.ui.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.LocalMusicAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.LocalLocalMusicFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.LocalLocalMusicFragment$a;

import app.log.LogUtil;
import app.media.LocalMusicInfo;

public final class LocalMusicClickListener implements View.OnClickListener {

    public final LocalMusicAdapter adapter;

    public final int position;

    public final LocalMusicInfo item;

    public LocalMusicClickListener(LocalMusicAdapter adapter, int position, LocalMusicInfo item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The tap goes ahead only when n is set. n must be a LocalLocalMusicFragment$a, whose
        // this$0 is the fragment used below.
        if (adapter.n == null) {
            return;
        }
        LocalLocalMusicFragment$a listener = (LocalLocalMusicFragment$a) adapter.n;
        LogUtil.logDebug("onItemClick");
        LocalLocalMusicFragment fragment = listener.this$0;
        if (fragment.x != position) {
            // Another song: prepare it and move the playing mark
            boolean prepared = true;
            try {
                MediaPlayer player = fragment.w;
                // With w null, no prepare is attempted, but prepared stays true and the new row is
                // still marked.
                if (player != null) {
                    player.reset();
                    fragment.w.setDataSource(item.path);
                    fragment.w.prepareAsync();
                }
            } catch (RuntimeException e) {
                // A failed prepare is logged, and the playing mark is cleared instead of moved.
                LogUtil.logInfo("prepare fail RuntimeException");
                prepared = false;
            } catch (Exception e) {
                LogUtil.logInfo("prepare fail Exception");
                prepared = false;
            }
            int playingPosition = fragment.x;
            // x must lie between 0 and the current list size, so -1, or an index left over after
            // the list shrank, skips clearing the old row.
            if (playingPosition != -1 && playingPosition >= 0 && fragment.u.getCurrentList() != null
                    && fragment.x < fragment.u.getCurrentList().size()) {
                LocalMusicInfo previous = (LocalMusicInfo) fragment.u.getCurrentList().get(fragment.x);
                if (previous != null) {
                    previous.playing = false;
                    fragment.u.notifyItemChanged(fragment.x, previous);
                }
            }
            // This check comes after the old row is cleared, so a failed prepare leaves no row
            // marked and x at -1.
            if (!prepared) {
                fragment.x = -1;
                return;
            }
            item.playing = true;
            fragment.u.notifyItemChanged(position, item);
            // x is updated last, because the old row was read from it above.
            fragment.x = position;
        } else {
            // Same song: toggle pause and play
            MediaPlayer player = fragment.w;
            if (player != null) {
                // fragment.x() runs after the pause and fragment.y() before the start. The row's
                // flag is then flipped and the row redrawn with the item as payload.
                if (player.isPlaying()) {
                    fragment.w.pause();
                    fragment.x();
                    item.playing = false;
                } else {
                    fragment.y();
                    fragment.w.start();
                    item.playing = true;
                }
                fragment.u.notifyItemChanged(position, item);
            }
        }
    }
}
