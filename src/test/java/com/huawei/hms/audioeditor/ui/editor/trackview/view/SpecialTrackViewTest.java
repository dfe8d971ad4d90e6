package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import e.ConnectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class SpecialTrackViewTest {
    @Test
    public void aSpecialTrackIsMadeForTheHostAndSpansTheTimelinePlusPadding() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("special", 2000, (short) 100));
        SpecialTrackView track = new SpecialTrackView(host, host.viewModel);

        track.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(ConnectionUtils.dpToPx(30f), track.getMeasuredHeight());
        // 2 s at 200 ms per unit is 10 units, plus one screen of padding, at 120 dp per unit.
        double units = 2000 / 200.0 + ConnectionUtils.getPaddingUnits(host);
        assertEquals((int) (units * track.unitWidth), track.getMeasuredWidth());
    }
}
