package ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.TextView;


import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The kit screens' LiveData updates: the picker's videos/images switch and the music pages. */
@RunWith(RobolectricTestRunner.class)
public class ObserverDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void thePickerShowsTheRecentProjectsTitleOnceThenItsOwnTitles() {
        MediaPickActivity picker = Robolectric.buildActivity(MediaPickActivity.class).create().get();
        picker.r = new TextView(picker);
        picker.N = "Videos";
        picker.O = "Images";
        picker.L = true;
        picker.Q.add("video");
        picker.R_2.add("image");
        ObserverDispatcher observer = new ObserverDispatcher(picker, 10);

        observer.onChanged(true);
        assertEquals("Recent projects", picker.r.getText().toString());
        assertFalse(picker.L);
        assertEquals(Arrays.asList("video"), picker.S);

        observer.onChanged(true);
        assertEquals("Videos", picker.r.getText().toString());

        observer.onChanged(false);
        assertEquals("Images", picker.r.getText().toString());
        assertEquals(Arrays.asList("image"), picker.S);
    }

    @Test
    public void theFirstMusicPageReplacesTheRowsAndLaterPagesAppend() {
        MusicLibraryFragment page = new MusicLibraryFragment();
        page.v = new LoadingIndicatorView(context);
        page.C.add("old");
        ObserverDispatcher observer = new ObserverDispatcher(page, 2);

        observer.onChanged(Arrays.asList("a", "b"));
        page.G = 1;
        observer.onChanged(Arrays.asList("c"));

        assertEquals(Arrays.asList("a", "b", "c"), page.C);
    }
}
