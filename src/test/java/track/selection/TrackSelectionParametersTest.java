package track.selection;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackSelectionParametersTest {
    /** Parameters written to a bundle come back equal, override and disabled type included. */
    @Test
    public void bundleRoundTripKeepsEveryField() {
        TrackGroup group = new TrackGroup(new Format.Builder().setSampleMimeType("audio/mp4a-latm").build());
        TrackSelectionParameters.Builder builder = TrackSelectionParameters.DEFAULT.buildUpon()
                .setViewportSize(1280, 720)
                .ignoreAllTextRoles()
                .addOverride(new TrackSelectionOverride(group, 0));
        builder.preferredAudioLanguages = TrackSelectionParameters.Builder.normalizeToList(new String[] {"en"});
        builder.disabledTrackTypes.add(C.TRACK_TYPE_TEXT);
        TrackSelectionParameters parameters = builder.build();

        TrackSelectionParameters restored = new TrackSelectionParameters.Builder(parameters.toBundle()).build();

        assertEquals(parameters, restored);
        assertEquals(1280, restored.viewportWidth);
        assertEquals(group, restored.overrides.keySet().iterator().next());
    }
}
