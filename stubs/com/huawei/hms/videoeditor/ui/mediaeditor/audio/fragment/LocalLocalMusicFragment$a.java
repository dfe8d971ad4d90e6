// Stands in for the HMS video editor UI kit's local music page item callback (the kit is not
// served): it leads back to the page.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.LocalMusicAdapter;

public class LocalLocalMusicFragment$a implements LocalMusicAdapter.a_2 {

    public final LocalLocalMusicFragment this$0;

    public LocalLocalMusicFragment$a(LocalLocalMusicFragment page) {
        this.this$0 = page;
    }
}
