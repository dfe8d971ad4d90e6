/*
 * Links the export page's seek bar to playback, which takes one of two routes. When C is non-null
 * it is driven with seekTo, pause and start, and message 1000 on handler W is removed and re-sent
 * around a drag. Otherwise the calls go to HuaweiAudioEditor.o, and the J and K flags are set. A
 * drag runs start, changes and then stop: start pauses and clears v's selected state, and stop
 * resumes and sets it again.
 */
package audio.export.ui;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import app.ui.TimeUtils;

/*
 * 导出页播放进度条监听
 */
public final class ExportSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final AudioExportActivity activity;

    public ExportSeekBarListener(AudioExportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Changes made in code arrive with fromUser false and are ignored, so progress updates
        // cannot feed back into seeks.
        if (fromUser)
        {
            if (activity.C != null)
            {
                // With C present, seekTo happens only while M is true, but t, s and v still update
                // either way.
                if (activity.M)
                {
                    activity.C.seekTo(progress);
                }
            }
            else
            {
                // K is true during a drag from onStartTrackingTouch and is cleared on each user
                // move and on release.
                activity.J = true;
                activity.K = false;
                HuaweiAudioEditor.o.g(progress);
            }
            activity.t.setText(TimeUtils.formatTime(progress));
            activity.s.setProgress(progress);
            activity.v.setSelected(true);
        }
    }

    /**
     * 控件的拖动开始回调
     **/
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        if (activity.C != null)
        {
            if (activity.M)
            {
                activity.C.pause();
            }
            if (activity.W != null)
            {
                // Removing message 1000 keeps it from firing mid-drag; onStopTrackingTouch sends
                // it again after T, but only when M is true.
                activity.W.removeMessages(1000);
            }
        }
        else
        {
            activity.J = true;
            activity.K = true;
            HuaweiAudioEditor.o.c();
        }
        activity.v.setSelected(false);
    }

    /**
     * 三种播放方式
     **/
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        if (activity.C != null)
        {
            if (activity.M)
            {
                activity.C.start();
                if (activity.W != null)
                {
                    activity.W.removeMessages(1000);
                    activity.W.sendEmptyMessageDelayed(1000, activity.T);
                }
            }
            else
            {
                // When M is false, stopping the drag calls J(G) instead of C.start().
                activity.J(activity.G);
            }
        }
        else
        {
            activity.J = true;
            activity.K = false;
            // Playback resumes from the bar's current position together with N.endTime.
            HuaweiAudioEditor.o.d(seekBar.getProgress(), activity.N.endTime);
        }
        activity.v.setSelected(true);
    }
}
