/*
 * Undoable volume change on one audio asset: execute saves the asset's current volume before
 * setting the new one, undo restores the saved value, and redo sets the new volume again.
 */
package app.audio.edit;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;

import action.BaseAction;

/**
 *             音量改变动作（继承action）
 */
public final class VolumeChangeAction extends BaseAction {

    public final AudioAsset asset;

    public final float dc;

    /**
     * Set only by execute, so undo before any execute restores the float default of 0.
     */
    public float previousVolume;

    /**
     * 构造函数
     *
     * @param asset  音频素材
     * @param volume 音量
     */
    public VolumeChangeAction(AudioAsset asset, float volume) {
        super("修改音量");
        this.dc = volume;
        this.asset = asset;
    }

    @Override
    public boolean undo() {
        asset.setVolume(previousVolume);
        return true;
    }

    @Override
    public boolean execute() {
        previousVolume = asset.volume;
        asset.setVolume(dc);
        return true;
    }

    @Override
    public boolean redo() {
        asset.setVolume(dc);
        return true;
    }
}
