/*
 * Playback contract: start, pause, seek, release, ready and playing queries, and audio package
 * lookup by timeline time.
 */
package callback;

import audio.AudioPackage;

public interface EditorStateSource {

    void pause();

    void release();

    AudioPackage getClipAt(long currentTimeline);

    void start();

    boolean isReady();

    boolean isPlaying();

    void seekTo(long timelineTime);
}
