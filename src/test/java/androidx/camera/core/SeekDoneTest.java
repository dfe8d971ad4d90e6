package androidx.camera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The timeline scroll's seek: when the editor reports it done, the screen keeps the position. */
@RunWith(RobolectricTestRunner.class)
public class SeekDoneTest {

    @Test
    public void aFinishedSeekStoresTheTimelinePosition() {
        AudioClipsActivity activity = new AudioClipsActivity();
        activity.braveVel = HuaweiAudioEditor.create(RuntimeEnvironment.getApplication());
        activity.braveVel.e.endTime = 10_000;
        activity.processing = true;

        activity.braveVel.seekTimeLine(4_000, new d_2(activity));

        assertEquals(4_000, activity.lastSeekTime);
        assertFalse(activity.processing);
    }
}
