package com.huawei.hms.audioeditor.ui.editor.clip;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaFormat;

import android.media.MediaExtractor;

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
        android.view.View root = host.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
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
        com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment menu =
                (com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment) shown(host);
        int position = 0;
        while (menu.x.o.get(position).a() != id) {
            position++;
        }
        tap(menu.requireView().findViewById(com.huawei.hms.audioeditor.ui.R.id.menu_rows), position);
        return shown(host);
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
