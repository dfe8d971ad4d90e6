package com.huawei.hms.audioeditor.ui.editor.clip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.MediaFormat;

import android.media.MediaExtractor;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

/** Opens the audio editor on WAV files the test makes (16-bit stereo 44.1 kHz PCM). */
public final class AudioHost {
    public static final int RATE = 44100;

    private AudioHost() {
    }

    /**
     * The media reader as on a device, where selecting the selected track again is allowed (the
     * extractor re-selects its track before every read) and a seek moves where the reading goes on
     * (every PCM sample is a sync sample); Robolectric's own reader refuses the one and ignores the other.
     */
    @Implements(MediaExtractor.class)
    public static class ReselectableExtractor extends ShadowMediaExtractor {
        private int selected = -1;

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            java.util.List<?> tracks = org.robolectric.util.ReflectionHelpers.getField(this, "tracks");
            int[] positions = org.robolectric.util.ReflectionHelpers.getField(this, "trackSampleReadPositions");
            for (int i = 0; i < tracks.size(); i++) {
                MediaFormat format = org.robolectric.util.ReflectionHelpers.getField(tracks.get(i), "format");
                byte[] data = org.robolectric.util.ReflectionHelpers.getField(tracks.get(i), "sampleData");
                long frame = 2L * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                long at = timeUs * format.getInteger(MediaFormat.KEY_SAMPLE_RATE) / 1_000_000L * frame;
                positions[i] = (int) Math.min(at, data.length);
            }
        }

        @Implementation
        @Override
        protected void selectTrack(int index) {
            if (index != selected) {
                selected = index;
                super.selectTrack(index);
            }
        }

        @Implementation
        @Override
        protected void unselectTrack(int index) {
            selected = -1;
            super.unselectTrack(index);
        }
    }

    /** length ms of a constant sample value on both channels, as a WAV file the media reader can read. */
    public static String wav(String name, long length, short value) throws IOException {
        int frames = (int) (RATE * length / 1000);
        ByteBuffer pcm = ByteBuffer.allocate(frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames * 2; i++) {
            pcm.putShort(value);
        }
        return wav(name, pcm.array());
    }

    public static String wav(String name, byte[] pcm) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".wav");
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 2).putInt(RATE).putInt(RATE * 4).putShort((short) 4)
                .putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm);
        }
        register(file.getPath());
        return file.getPath();
    }

    /**
     * Lets the media reader read a 16-bit PCM WAV file, as it does on a device: its format and
     * samples (Robolectric's reader only knows what it is given).
     */
    public static void register(String path) throws IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 2;
        int rate = RATE;
        byte[] pcm = null;
        int at = 12;
        while (at + 8 <= bytes.length && pcm == null) {
            String id = new String(bytes, at, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = wav.getInt(at + 4);
            if (id.equals("fmt ")) {
                channels = wav.getShort(at + 10);
                rate = wav.getInt(at + 12);
            } else if (id.equals("data")) {
                pcm = java.util.Arrays.copyOfRange(bytes, at + 8, Math.min(bytes.length, at + 8 + size));
            }
            at += 8 + size;
        }
        if (pcm == null) {
            throw new IOException("not a PCM WAV file: " + path);
        }
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", rate, channels);
        format.setLong(MediaFormat.KEY_DURATION, pcm.length / (2L * channels) * 1_000_000L / rate);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, pcm);
        ShadowMediaCodec.addDecoder("audio/raw",
                new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
    }

    /** The editor opened on the file at path, as the kit's caller opens it. */
    public static AudioClipsActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioClipsActivity.class)
                .putExtra(AudioClipsActivity.EXTRA_AUDIO_PATH, path);
        ActivityController<AudioClipsActivity> controller =
                Robolectric.buildActivity(AudioClipsActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Lays the host's screen out width px wide and 1920 px high. */
    public static void layout(AudioClipsActivity host, int width) {
        layout(host, width, 1920);
    }

    /** Lays the host's screen out width px wide and height px high. */
    public static void layout(AudioClipsActivity host, int width, int height) {
        layout(host.getWindow().getDecorView(), width, height);
    }

    private static void layout(View root, int width, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    public static androidx.fragment.app.Fragment shown(AudioClipsActivity host) {
        androidx.navigation.fragment.NavHostFragment nav = (androidx.navigation.fragment.NavHostFragment)
                host.getSupportFragmentManager().findFragmentById(com.huawei.hms.audioeditor.ui.R.id.audio_nav_host);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the edit menu's view id (undo, redo), the menu being shown. */
    public static void tapMenu(AudioClipsActivity host, int id) {
        shown(host).requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the edit menu's row of entry id, on the menu page shown: the fragment shown then. */
    public static androidx.fragment.app.Fragment tapRow(AudioClipsActivity host, int id) {
        int position = row(host, id);
        tap(shown(host).requireView().findViewById(com.huawei.hms.audioeditor.ui.R.id.menu_rows), position);
        return shown(host);
    }

    /** Touches the edit menu's row of entry id where it shows on the screen (see touchMenu), on the menu page shown: the
     *  fragment shown then. */
    public static androidx.fragment.app.Fragment touchRow(AudioClipsActivity host, int id) {
        int position = row(host, id);
        androidx.recyclerview.widget.RecyclerView rows =
                shown(host).requireView().findViewById(com.huawei.hms.audioeditor.ui.R.id.menu_rows);
        return touchMenu(host, rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Touches entry, on the edit menu shown, where it shows on the screen, a finger's swipe along the menu first bringing
     *  it whole into view if it is not: the fragment shown then. */
    public static androidx.fragment.app.Fragment touchMenu(AudioClipsActivity host, View entry) {
        View menu = shown(host).requireView();
        int[] at = new int[2];
        entry.getLocationOnScreen(at);
        int over = Math.min(at[0], 0) + Math.max(at[0] + entry.getWidth() - menu.getWidth(), 0);
        if (over != 0) {
            float slop = Math.signum(over) * (ViewConfiguration.get(host).getScaledTouchSlop() + 1);
            float[] swiped = {-slop - over};
            // Past the slop first, where the menu takes the finger; then the swipe, resting before the lift (no fling).
            gesture(menu, new float[] {0}, new float[] {-slop}, swiped, swiped, swiped, swiped, swiped, swiped);
        }
        app.edit.EditorHost.touch(entry);
        return shown(host);
    }

    /** The position of entry id's row on the menu page shown. */
    private static int row(AudioClipsActivity host, int id) {
        com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment menu =
                (com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment) shown(host);
        int position = 0;
        while (menu.x.o.get(position).a() != id) {
            position++;
        }
        return position;
    }

    /** Taps the view that shows word on panel: the fragment shown then. */
    public static androidx.fragment.app.Fragment tapWord(AudioClipsActivity host, androidx.fragment.app.Fragment panel,
            String word) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        panel.requireView().findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        return shown(host);
    }

    /** The first list on panel. */
    public static androidx.recyclerview.widget.RecyclerView list(androidx.fragment.app.Fragment panel) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(panel.requireView());
        while (!(views.peek() instanceof androidx.recyclerview.widget.RecyclerView)) {
            android.view.View view = views.poll();
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return (androidx.recyclerview.widget.RecyclerView) views.peek();
    }

    /** Taps the row at position of a list shown. */
    public static void tap(androidx.recyclerview.widget.RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fingers on the screen at the middle of view's shown part, as a user's: steps[i][f] is finger f's x from that middle
     * at step i, 40 ms after the step before; the first step presses the fingers one by one, the last lifts them. The
     * screen lays out and draws a frame after each step, as a device's does.
     */
    public static void gesture(View view, float[]... steps) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        int fingers = steps[0].length;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int f = 0; f < fingers; f++) {
            ids[f] = new MotionEvent.PointerProperties();
            ids[f].id = f;
            ids[f].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[f] = new MotionEvent.PointerCoords();
            at[f].y = shown.exactCenterY();
        }
        View screen = view.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < steps.length; i++) {
            for (int f = 0; f < fingers; f++) {
                at[f].x = shown.exactCenterX() + steps[i][f];
            }
            boolean edge = i == 0 || i == steps.length - 1;
            for (int n = 1; n <= (edge ? fingers : 1); n++) {
                int count = !edge ? fingers : i == 0 ? n : fingers + 1 - n;
                int action = !edge ? MotionEvent.ACTION_MOVE : count == 1 ? (i == 0 ? MotionEvent.ACTION_DOWN
                        : MotionEvent.ACTION_UP) : (i == 0 ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_POINTER_UP)
                        | (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, ids, at, 0, 0,
                        1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
            }
            frames(screen, frame, 1);
        }
        frames(screen, frame, 10);
    }

    /** The strip of clip in the preview's lane list. */
    public static com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView strip(AudioClipsActivity host,
            com.huawei.hms.audioeditor.sdk.asset.HAEAsset clip) {
        android.view.ViewGroup lanes = host.previewFragment.t;
        for (int i = 0; i < lanes.getChildCount(); i++) {
            android.view.ViewGroup lane = (android.view.ViewGroup) lanes.getChildAt(i);
            for (int j = 0; j < lane.getChildCount(); j++) {
                View strip = lane.getChildAt(j);
                if (strip instanceof com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView
                        && clip.y.equals(((com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView) strip).trackId)) {
                    return (com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView) strip;
                }
            }
        }
        throw new AssertionError("no strip of " + clip.y);
    }

    /** A finger on clip's strip where it shows, x px from the clip's start (its handles lie outside), at mid-height: it
     *  presses, stays still hold ms (a move every 40 ms), moves (dx, dy) in steps of at most 3 px 40 ms apart and lifts
     *  there. The screen lays out and draws a frame after each step, as in gesture. */
    public static void drag(AudioClipsActivity host, com.huawei.hms.audioeditor.sdk.asset.HAEAsset clip, float x, int hold,
            float dx, float dy) {
        com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView strip = strip(host, clip);
        int[] at = new int[2];
        strip.getLocationOnScreen(at);
        x += at[0] + strip.getStartX() + strip.edgeWidth;
        float y = at[1] + strip.getHeight() / 2f;
        View screen = strip.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        int moves = (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) / 3);
        long down = SystemClock.uptimeMillis();
        for (int i = -1 - hold / 40; i <= moves + 1; i++) {
            float f = Math.max(0, Math.min(i, moves)) / (float) Math.max(moves, 1);
            int action = i == -1 - hold / 40 ? MotionEvent.ACTION_DOWN : i > moves ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE;
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + f * dx, y + f * dy, 0));
            frames(screen, frame, 1);
        }
        frames(screen, frame, 10);
    }

    /** count frames of the screen, 40 ms apart: it lays out and draws on canvas. */
    private static void frames(View screen, Canvas canvas, int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            layout(screen, screen.getWidth(), screen.getHeight());
            screen.draw(canvas);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A finger on view (as shown) scrolls what it is in by px: it moves px (and the touch slop) the other way and
     *  rests there 240 ms before it lifts (no fling). */
    public static void scroll(View view, int px) {
        float[][] steps = new float[8][];
        steps[0] = new float[] {0};
        for (int i = 1; i < steps.length; i++) {
            steps[i] = new float[] {-px - Math.signum(px) * ViewConfiguration.get(view.getContext()).getScaledTouchSlop()};
        }
        gesture(view, steps);
    }

    /** Two fingers on view (as shown) spans[i] px apart at step i, around its middle; they lift at the last span. */
    public static void pinch(View view, int... spans) {
        float[][] steps = new float[spans.length + 1][];
        for (int i = 0; i < steps.length; i++) {
            float half = spans[Math.min(i, spans.length - 1)] / 2f;
            steps[i] = new float[] {-half, half};
        }
        gesture(view, steps);
    }

    /** length ms of a 441 Hz sine on both channels, as a WAV file the media reader can read. */
    public static String sine(String name, long length) throws IOException {
        int frames = (int) (RATE * length / 1000);
        ByteBuffer pcm = ByteBuffer.allocate(frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames; i++) {
            short value = (short) (8000 * Math.sin(2 * Math.PI * 441 * i / RATE));
            pcm.putShort(value).putShort(value);
        }
        return wav(name, pcm.array());
    }

    /** How often the left channel of the clips' export render of lane changes sign in its chunk at t (ms), the chunks
     *  before it rendered first. */
    public static int crossings(AudioClipsActivity host, int lane, long t) {
        byte[] pcm = null;
        for (long at = 0; at <= t; at += 40) {
            pcm = host.braveVel.e.getLanes().get(lane).h(at).frames.get(0).pcmData;
        }
        short[] samples = samples(pcm);
        int changes = 0;
        for (int i = 2; i < samples.length; i += 2) {
            changes += (samples[i] < 0) != (samples[i - 2] < 0) ? 1 : 0;
        }
        return changes;
    }

    /** Taps the edit menu's row of entry id whose panel needs the network, then, off Wi-Fi, the tips' confirm: the
     *  fragment shown then. */
    public static androidx.fragment.app.Fragment tapNetworkRow(AudioClipsActivity host, int id) {
        androidx.fragment.app.Fragment menu = shown(host);
        tapRow(host, id);
        ((com.huawei.hms.audioeditor.ui.common.widget.dialog.SoundSeparationTipsDialog) menu.getChildFragmentManager()
                .findFragmentByTag("SoundSeparationTipsDialog")).confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        return shown(host);
    }

    /** The 16-bit samples (both channels) of a rendered chunk. */
    public static short[] samples(byte[] pcm) {
        short[] out = new short[pcm.length / 2];
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(out);
        return out;
    }
}
