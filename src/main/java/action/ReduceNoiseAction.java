package action;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;

import java.util.ArrayList;
import java.util.List;

/** Turns noise reduction on or off for audio clips; undo gives each clip its own setting back. */
public final class ReduceNoiseAction extends BaseAction {
    public final List<AudioAsset> clips;
    public final boolean on;
    private final List<Boolean> old = new ArrayList<>();

    public ReduceNoiseAction(List<AudioAsset> clips, boolean on) {
        super("ReduceNoise");
        this.clips = clips;
        this.on = on;
    }

    private static void set(AudioAsset clip, boolean value) {
        clip.loop = value;
        clip.processor.vqeEnabled = value;
    }

    @Override
    public boolean apply() {
        old.clear();
        for (AudioAsset clip : clips) {
            old.add(clip.loop);
            set(clip, on);
        }
        return true;
    }

    @Override
    public boolean undo() {
        for (int i = 0; i < clips.size(); i++) {
            set(clips.get(i), old.get(i));
        }
        return true;
    }

    @Override
    public boolean redo() {
        for (AudioAsset clip : clips) {
            set(clip, on);
        }
        return true;
    }
}
