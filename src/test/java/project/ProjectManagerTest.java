package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

import app.audio.model.AudioSegment;
import app.audio.model.EditTask;
import app.audio.model.SegmentGroup;
import app.audio.model.TaskStats;
import record.LocalRecord;
import storage.DataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProjectManagerTest {
    private ProjectManager manager;

    @Before
    public void setUp() {
        HAEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        manager = new ProjectManager();
    }

    private static void record(String id, String json) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        LocalRecord record = new LocalRecord();
        record.projectId = id;
        record.filePath = file.getPath();
        DataStore.Holder.INSTANCE.save(record);
    }

    @Test
    public void noIdCreatesAFreshProject() {
        EditTask task = manager.loadProject(null);

        assertTrue(task.taskId.matches("[0-9a-f]{32}"));
        assertTrue(task.filePath.matches("\\d{8}-\\d{6}"));
        assertNull(task.stats);
    }

    @Test
    public void aSavedProjectLoadsWithItsClips() throws Exception {
        EditTask saved = new EditTask("p1");
        saved.filePath = "20260101-120000";
        saved.stats = new TaskStats();
        SegmentGroup group = new SegmentGroup();
        group.segments = new ArrayList<>();
        AudioSegment segment = new AudioSegment();
        segment.path = "/music/a.wav";
        segment.speed = 1.5f;
        group.segments.add(segment);
        saved.stats.segments.add(group);
        record("p1", new Gson().toJson(saved));

        EditTask loaded = manager.loadProject("p1");

        assertEquals("20260101-120000", loaded.filePath);
        assertEquals("/music/a.wav", loaded.stats.segments.get(0).segments.get(0).path);
        assertEquals(1.5f, loaded.stats.segments.get(0).segments.get(0).speed, 0f);
    }

    @Test
    public void anUnknownOrBrokenProjectIsCreatedUnderItsId() throws Exception {
        record("broken", "{not json");

        EditTask broken = manager.loadProject("broken");
        EditTask unknown = manager.loadProject("nowhere");

        assertEquals("broken", broken.taskId);
        assertNull(broken.stats);
        assertEquals("nowhere", unknown.taskId);
        assertTrue(unknown.filePath.matches("\\d{8}-\\d{6}"));
    }
}
