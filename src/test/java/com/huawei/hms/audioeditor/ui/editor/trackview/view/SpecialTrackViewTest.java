package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import app.utils.AppUtils;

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
        // 2 s in units of the ruler's ms per unit, plus the padding (the screen's width in 120 dp units), at the
        // ruler's px per unit.
        double units = 2000 / AppUtils.getRetryDelay(track.zoomLevel) + ConnectionUtils.getPaddingUnits(host);
        assertEquals((int) (units * track.unitWidth), track.getMeasuredWidth());
    }
}
