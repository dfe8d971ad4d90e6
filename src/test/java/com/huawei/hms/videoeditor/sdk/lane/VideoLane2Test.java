package com.huawei.hms.videoeditor.sdk.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;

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
        VideoLane2 upper = timeLine.appendVideoLane();
        assertTrue(upper instanceof VideoLane2);
        VideoAsset slowed = new VideoAsset(ref, "/clips/a.mp4", 4000, 1920, 1080);
        VideoAsset next = new VideoAsset(ref, "/clips/b.mp4", 3000, 1920, 1080);
        assertTrue(upper.insertAsset(slowed, 0, 4000));
        assertTrue(upper.insertAsset(next, 5000, 3000));

        assertTrue(((VideoLane2) upper).changeAssetSpeed(0.5F, 0));

        assertEquals(3, timeLine.p().size());
        VideoLane2 free = timeLine.v(2);
        assertSame(slowed, free.getAsset(0));
        assertEquals(8000, slowed.endTime);
        assertEquals(0.5F, slowed.speed, 0F);
        assertEquals(1, upper.assets.size());
        assertSame(next, upper.getAsset(0));
    }
}
