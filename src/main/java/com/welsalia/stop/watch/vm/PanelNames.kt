package com.welsalia.stop.watch.vm

import app.audio3.PcmPlayer
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment
import com.huawei.hms.audioeditor.ui.common.widget.wave.RecorderWaveView
import android.widget.ImageView

// Kit screens' members under the letters the dispatchers use: the recorder panel's (ClickDispatchListener case 3).
internal var AudioRecorderPanelFragment.H: String?
    get() = mergedFilePath
    set(value) { mergedFilePath = value }
internal var AudioRecorderPanelFragment.I: Boolean
    get() = recording
    set(value) { recording = value }
internal val AudioRecorderPanelFragment.C: RecorderWaveView get() = waveView
internal var AudioRecorderPanelFragment.F: PcmPlayer?
    get() = recordEngine
    set(value) { recordEngine = value }
internal val AudioRecorderPanelFragment.M: Boolean get() = noiseReduceEnabled
internal val AudioRecorderPanelFragment.w: ImageView get() = playButton

internal fun AudioRecorderPanelFragment.H(fullWidth: Boolean) = setWaveFullWidth(fullWidth)
internal fun AudioRecorderPanelFragment.I(playing: Boolean) = updatePlayIcon(playing)

// The audio timeline ruler's zoom level and label refresh under the letters LiveDataForwarder case 5 uses.
internal var com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView.n: Int
    get() = level
    set(value) { level = value }
internal fun com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView.f() = updateLabels()

// The sticker panel's lifecycle, called in its Java form by LiveDataForwarder case 13.
internal fun com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment.getLifecycle() = lifecycle
