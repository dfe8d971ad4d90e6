package com.welsalia.kjzl.apis.module.myaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.audio.AudioFileWrap;
import bean.AudioSelectionResult;

import com.ralvenex.liandianqi.module.main.home.function.FunctionFragment;
import com.welsalia.base.arch.PageStateType;
import com.welsalia.base.arch.list.adapter.PageAdapter;
import com.welsalia.base.util.FragmentContainerActivity;
import com.welsalia.base.util.FragmentLauncher;
import com.welsalia.kjzl.apis.R;
import com.welsalia.kjzl.apis.data.db.CommonDataBase;
import com.welsalia.kjzl.apis.module.dialog.EditDialogFragment;
import com.welsalia.kjzl.apis.module.dialog.SimpleDialogFragment;
import com.welsalia.kjzl.apis.module.selectaudio.SelectAudioActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MyAudioListFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<FragmentContainerActivity> list;

    @Before
    public void openDatabase() {
        // A player used in a state it does not allow reports an error, as on a device.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        CommonDataBase.Companion.setInstance(Room.databaseBuilder(app, CommonDataBase.class, "kjzl_common_db")
                .allowMainThreadQueries().build());
    }

    @After
    public void closeDatabase() {
        CommonDataBase.Companion.getInstance().close();
        CommonDataBase.Companion.setInstance(null);
    }

    private static void insert(String name, long duration, String path) {
        CommonDataBase.Companion.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO tb_audio_file (name, duration, path) VALUES (?, ?, ?)", new Object[]{name, duration, path});
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = CommonDataBase.Companion.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM tb_audio_file ORDER BY id")) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names;
    }

    private File file(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("x");
        }
        return file;
    }

    /** Opens the list as the app does: the function page's "my audio" entry, tapped. */
    private MyAudioListFragment openList() {
        FragmentContainerActivity function = Robolectric.buildActivity(FragmentContainerActivity.class,
                new FragmentLauncher(app).fragmentIntent(FunctionFragment.class.getName(), null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        function.findViewById(com.ralvenex.liandianqi.R.id.entryAudioList).performClick();
        list = Robolectric.buildActivity(FragmentContainerActivity.class, shadowOf(function).getNextStartedActivity()).setup();
        return loaded();
    }

    /** The list the screen shows, once loaded. */
    private MyAudioListFragment loaded() {
        MyAudioListFragment fragment = (MyAudioListFragment) list.get().getSupportFragmentManager().getFragments().get(0);
        awaitUntil(() -> fragment.getViewModel().getPageState().getValue().getType() != PageStateType.LOADING);
        return fragment;
    }

    /** Runs the main looper until the condition holds; the list loads off the main thread. */
    private static void awaitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static RecyclerView recycler(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.recyclerView);
    }

    private static View row(Fragment fragment, int position) {
        RecyclerView recyclerView = recycler(fragment);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }

    private static <T extends Fragment> T dialog(Fragment fragment, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    @Test
    public void noSavedAudioShowsTheEmptyView() {
        MyAudioListFragment fragment = openList();

        View stateView = fragment.requireView().findViewById(R.id.state_view);
        assertNotNull(stateView);
        assertTrue(texts(stateView).contains(app.getString(R.string.kjzl_audio_empty)));
        assertEquals(0, recycler(fragment).getAdapter().getItemCount());
    }

    @Test
    public void listsTheNewestTenThenTheNextPageAtTheEnd() {
        for (int i = 1; i <= 12; i++) insert("audio " + i, i * 1000L, "/sdcard/audio" + i + ".mp3");

        MyAudioListFragment fragment = openList();
        RecyclerView.Adapter<?> adapter = recycler(fragment).getAdapter();
        assertEquals(10, adapter.getItemCount());
        assertTrue(texts(row(fragment, 0)).containsAll(Arrays.asList("audio 12", "00:12")));
        assertNull(fragment.requireView().findViewById(R.id.state_view));

        recycler(fragment).scrollToPosition(9);
        row(fragment, 9);
        awaitUntil(() -> adapter.getItemCount() == 12);
        assertTrue(texts(row(fragment, 11)).contains("audio 1"));
    }

    @Test
    public void renameRefusesAnEmptyNameAndSavesAnother() {
        insert("old name", 3000, "/sdcard/a.mp3");
        MyAudioListFragment fragment = openList();

        row(fragment, 0).findViewById(R.id.edit).performClick();
        EditDialogFragment edit = dialog(fragment, EditDialogFragment.class);
        EditText input = edit.requireView().findViewById(R.id.et_input);
        assertEquals("old name", input.getText().toString());

        input.setText("");
        edit.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入有效内容", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog(fragment, EditDialogFragment.class));
        assertEquals(Arrays.asList("old name"), names());

        input.setText("new name");
        edit.requireView().findViewById(R.id.tv_confirm).performClick();
        assertNull(dialog(fragment, EditDialogFragment.class));
        assertEquals(Arrays.asList("new name"), names());
        awaitUntil(() -> texts(row(fragment, 0)).contains("new name"));
    }

    /** The rename and delete dialogs, open while the screen is rebuilt (a rotation), close with it; the list stays. */
    @Test
    public void anOpenDialogClosesWhenTheScreenIsRebuilt() {
        insert("song", 3000, "/sdcard/a.mp3");
        MyAudioListFragment fragment = openList();

        row(fragment, 0).findViewById(R.id.edit).performClick();
        assertNotNull(dialog(fragment, EditDialogFragment.class));
        list.recreate();
        fragment = loaded();
        assertNull(dialog(fragment, EditDialogFragment.class));

        row(fragment, 0).findViewById(R.id.delete).performClick();
        assertNotNull(dialog(fragment, SimpleDialogFragment.class));
        list.recreate();
        assertNull(dialog(loaded(), SimpleDialogFragment.class));
        assertEquals(Arrays.asList("song"), names());
    }

    @Test
    public void deleteRemovesTheFileAndTheRow() throws IOException {
        File file = file("song.mp3");
        insert("song", 3000, file.getPath());
        MyAudioListFragment fragment = openList();

        row(fragment, 0).findViewById(R.id.delete).performClick();
        dialog(fragment, SimpleDialogFragment.class).requireView().findViewById(R.id.tv_confirm).performClick();

        assertFalse(file.exists());
        assertEquals(new ArrayList<String>(), names());
        awaitUntil(() -> recycler(fragment).getAdapter().getItemCount() == 0);
        assertNotNull(fragment.requireView().findViewById(R.id.state_view));
    }

    @Test
    public void playStartsTheRowAndASecondClickStopsIt() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/a.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        insert("a", 3000, "/sdcard/a.mp3");
        insert("b", 3000, "/sdcard/missing.mp3");
        MyAudioListFragment fragment = openList();
        AudioFileWrap item = (AudioFileWrap) ((PageAdapter) recycler(fragment).getAdapter()).getItems().get(1);

        View button = row(fragment, 1).findViewById(R.id.btn);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isPlaying().get());
        assertTrue(button.isSelected());
        assertSame(item, fragment.getPlayingItem());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(item.isPlaying().get());
        assertFalse(button.isSelected());

        // a file the player can't open is reported, and nothing plays
        row(fragment, 0).findViewById(R.id.btn).performClick();
        assertEquals("音频播放失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsAnExistingFileAndRefusesAMissingOne() throws IOException {
        File file = file("share.mp3");
        insert("missing", 3000, "/sdcard/none.mp3");
        insert("share", 3000, file.getPath());
        MyAudioListFragment fragment = openList();

        row(fragment, 0).findViewById(R.id.share).performClick();
        Intent sent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("audio/mp3", sent.getType());

        row(fragment, 1).findViewById(R.id.share).performClick();
        assertEquals("要分享的资源不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void selectModeReturnsTheTappedAudio() {
        insert("voice", 65_000, "/sdcard/voice.m4a");
        SelectAudioActivity activity = Robolectric.buildActivity(SelectAudioActivity.class).setup().get();
        MyAudioListFragment fragment = (MyAudioListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        awaitUntil(() -> recycler(fragment).getAdapter().getItemCount() == 1);

        View row = row(fragment, 0);
        assertEquals(View.GONE, ((View) row.findViewById(R.id.share).getParent()).getVisibility());
        row.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioSelectionResult result = shadowOf(activity).getResultIntent().getParcelableExtra(SelectAudioActivity.EXTRA_AUDIO);
        assertEquals("voice", result.getName());
        assertEquals("/sdcard/voice.m4a", result.getPath());
        assertEquals(65_000L, result.getDuration());
        assertEquals("m4a", result.getExt());
        assertEquals("01:05", result.getDurationText());
    }
}
