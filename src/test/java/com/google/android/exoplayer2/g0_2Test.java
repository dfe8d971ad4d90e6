package com.google.android.exoplayer2;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class g0_2Test {
    /** Kind 0 sent through the player's listener set tells each listener the new metadata. */
    @Test
    public void metadataEventReachesPlayerListeners() {
        List<MediaMetadata> seen = new ArrayList<>();
        ListenerSet<Object> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (listener, flags) -> { });
        listeners.add(new Player.Listener() {
            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                seen.add(mediaMetadata);
            }
        });
        MediaMetadata metadata = new MediaMetadata.Builder().setTitle("song").build();

        listeners.sendEvent(Player.EVENT_MEDIA_METADATA_CHANGED, new g0_2(metadata, 0));
        ShadowLooper.idleMainLooper();

        assertEquals(1, seen.size());
        assertEquals("song", seen.get(0).title.toString());
    }
}
