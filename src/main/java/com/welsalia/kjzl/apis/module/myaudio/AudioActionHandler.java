package com.welsalia.kjzl.apis.module.myaudio;

import com.welsalia.kjzl.apis.module.dialog.EditDialogFragment;
import com.welsalia.kjzl.apis.data.db.CommonDataBase;

import app.audio.AudioFileEntity;
import app.audio.AudioFileWrap;

/**
 * Renames a row of the my-audio list from EditDialogFragment: target is the row's AudioFileWrap,
 * argument the MyAudioListFragment that shows it. (The editor-kit callbacks merged into this
 * class by the build are in EditorActionHandler.)
 */
public final class AudioActionHandler implements EditDialogFragment.Callback {
    public final Object target;
    public final Object argument;

    public AudioActionHandler(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onConfirm(String name) {
        AudioFileWrap item = (AudioFileWrap) this.target;
        MyAudioListFragment fragment = (MyAudioListFragment) this.argument;
        AudioFileEntity entity = item.getAudioFileEntity();
        entity.setName(name);
        // The row came from this database, so its instance is already built.
        CommonDataBase.Companion.getInstance().getAudioFileDao().update(entity);
        fragment.getViewModel().refresh();
    }
}
