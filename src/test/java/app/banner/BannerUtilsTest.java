package app.banner;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A live configuration read back from the bundle ExoPlayer writes for it. */
@RunWith(RobolectricTestRunner.class)
public class BannerUtilsTest {

    @Test
    public void readsTheLiveConfigurationExoPlayerStored() {
        MediaItem.LiveConfiguration stored = new MediaItem.LiveConfiguration.Builder()
                .setTargetOffsetMs(5000).setMinOffsetMs(1000).setMaxOffsetMs(9000)
                .setMinPlaybackSpeed(0.9f).setMaxPlaybackSpeed(1.1f).build();

        assertEquals(stored, new BannerUtils().fromBundle(stored.toBundle()));
    }

    @Test
    public void missingKeysGiveTheUnsetValues() {
        assertEquals(MediaItem.LiveConfiguration.UNSET, new BannerUtils().fromBundle(new android.os.Bundle()));
    }
}
