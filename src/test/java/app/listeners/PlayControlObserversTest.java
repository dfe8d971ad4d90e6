package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.clip.b;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The audio editor's play bar follows the editor, the play position and the play state through its observers. */
@RunWith(RobolectricTestRunner.class)
public class PlayControlObserversTest {
    private b controller;

    @Before
    public void setUp() {
        controller = new b();
        controller.b = new DefaultPlayControlView(RuntimeEnvironment.getApplication());
        controller.e = new t_2(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theReadyEditorReportsItsPlayPositionToTheController() {
        HuaweiAudioEditor editor = HuaweiAudioEditor.create(RuntimeEnvironment.getApplication());
        editor.e.endTime = 10_000;
        MutableLiveData<HuaweiAudioEditor> ready = new MutableLiveData<>();
        ready.observeForever(new EditorReadyObserver(controller));

        ready.setValue(editor);
        editor.g(4_000);

        assertSame(editor, controller.f);
        assertEquals(4_000, controller.g);
    }

    @Test
    public void thePositionTextSkipsOneEmissionWhileHIsSet() {
        MutableLiveData<Long> position = new MutableLiveData<>();
        position.observeForever(new PlayPositionObserver(controller));

        controller.e.H = true;
        position.setValue(61_000L);
        assertEquals("", controller.b.q.getText().toString());
        assertFalse(controller.e.H);

        position.setValue(62_000L);
        assertEquals("00:01:02", controller.b.q.getText().toString());
        assertEquals(62_000, controller.b.A);

        position.setValue(-1L);
        assertEquals(0, controller.g);
    }

    @Test
    public void playingAndLoopStatesReachTheBar() {
        MutableLiveData<Boolean> playing = new MutableLiveData<>();
        MutableLiveData<Boolean> loop = new MutableLiveData<>();
        MutableLiveData<Long> end = new MutableLiveData<>();
        playing.observeForever(new PlayingStateObserver(controller));
        loop.observeForever(new SelectedStateObserver(controller));
        end.observeForever(new PositionObserver(controller));

        playing.setValue(true);
        loop.setValue(true);
        end.setValue(9_000L);
        ShadowLooper.idleMainLooper();

        assertTrue(controller.b.o.isSelected());
        assertTrue(controller.b.r.getValue());
        assertTrue(controller.b.p.isSelected());
        assertTrue(controller.j);
        assertEquals(9_000, controller.h);
    }
}
