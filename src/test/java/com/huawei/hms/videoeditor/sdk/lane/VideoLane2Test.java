package com.huawei.hms.videoeditor.sdk.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

/** The timeline's video lanes run the SDK's own lane rules (VideoLane2). */
@RunWith(RobolectricTestRunner.class)
public class VideoLane2Test {

    @Test
    public void aClipSlowedIntoItsNeighbourMovesToAFreeLane() {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(1920, 1080);
        WeakReference<HuaweiVideoEditor> ref = new WeakReference<>(editor);
        HVETimeLine timeLine = editor.m();
        timeLine.appendVideoLane();
        c_2 upper = timeLine.appendVideoLane();
        assertTrue(upper instanceof VideoLane2);
        d_2 slowed = new d_2(ref, "/clips/a.mp4", 4000, 1920, 1080);
        d_2 next = new d_2(ref, "/clips/b.mp4", 3000, 1920, 1080);
        assertTrue(upper.d(slowed, 0, 4000));
        assertTrue(upper.d(next, 5000, 3000));

        assertTrue(((VideoLane2) upper).changeAssetSpeed(0.5F, 0));

        assertEquals(3, timeLine.p().size());
        c_2 free = timeLine.v(2);
        assertSame(slowed, free.i(0));
        assertEquals(8000, slowed.o);
        assertEquals(0.5F, slowed.A, 0F);
        assertEquals(1, upper.r.size());
        assertSame(next, upper.i(0));
    }
}
