package action;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;

/** Gives an audio clip its fade in and fade out (ms, at most the clip's length); undo puts the old ones back. */
public final class FadeAction extends BaseAction {
    public final AudioAsset clip;
    public final int fadeInMs;
    public final int fadeOutMs;
    private int oldFadeInMs;
    private int oldFadeOutMs;

    public FadeAction(AudioAsset clip, int fadeInMs, int fadeOutMs) {
        super("Fade");
        this.clip = clip;
        this.fadeInMs = fadeInMs;
        this.fadeOutMs = fadeOutMs;
    }

    private boolean set(int in, int out) {
        clip.setTrimRange(in, out);
        clip.fadeInMs = clip.processor.fadeInMs;
        clip.fadeOutMs = clip.processor.fadeOutMs;
        return true;
    }

    @Override
    public boolean apply() {
        oldFadeInMs = clip.fadeInMs;
        oldFadeOutMs = clip.fadeOutMs;
        return set(fadeInMs, fadeOutMs);
    }

    @Override
    public boolean undo() {
        return set(oldFadeInMs, oldFadeOutMs);
    }

    @Override
    public boolean redo() {
        return set(fadeInMs, fadeOutMs);
    }
}
