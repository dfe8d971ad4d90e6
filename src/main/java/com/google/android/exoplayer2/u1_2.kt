/*
 * Runs one of several UI refresh tasks, picked by the type code given at construction, against a
 * target object that must have the class that branch casts to. Most branches just redraw a view;
 * the export and crop branches reset controls or compute a crop frame, and any other type runs
 * target as a no-argument function.
 */
package com.google.android.exoplayer2

import android.os.Environment
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView
import com.huawei.hms.videoeditor.ui.common.shot.VideoCropView
import com.huawei.hms.videoeditor.ui.common.view.image.ImageCropRectView
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropVideoFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.ImageTrackView
import app.export.ExportManager
import util.TimeFormatter
import toast.ToastMaker
import java.util.Locale

/**
 * @Description 目标方法调用
 */
class u1_2(val target: Any,val type: Int): Runnable {

    override fun run() {
        when(type){
            0 -> {
                // StreamVolumeManager is internal to ExoPlayer: the player's public device volume re-reads the stream volume
                val target1 = target as Player
                // The returned volume is discarded.
                target1.deviceVolume
            }
            1 -> {
                //音轨导出
                val target1 = target as AudioExportActivity
                val successPath = target1.G
                FileUtil.j(target1, successPath)
                target1.t.setText(TimeFormatter.format(0L))
                // Without a range N, the total label shows format(0) and the bar maximum falls
                // back to 100.
                val range = target1.N
                target1.u.setText(
                    TimeFormatter.format(
                        if (range != null) range.endTime - range.startTime else 0L
                    )
                )
                val range1 = target1.N
                // The bar maximum is the range length, e.g. start 2000 and end 7000 give 5000.
                target1.s.max = if(range1 != null) (range1.endTime - range1.startTime).toInt() else 100
                target1.s.progress = 0
                target1.C?.seekTo(0)
                target1.O.dismiss()
                val format = target1.resources.getString(com.huawei.hms.audioeditor.ui.R.string.saved_path)
                var filePath = target1.G
                val externalPath = Environment.getExternalStorageDirectory().path
                // No toast is shown when G is null.
                if (filePath != null) {
                    if (filePath.startsWith(target1.S)) {
                        // externalPath is used as a regular expression, so every match in the path
                        // is replaced; e.g. with externalPath /storage/emulated/0, the path
                        // /storage/emulated/0/Music/a.mp3 becomes /sdcard/Music/a.mp3.
                        filePath = filePath.replace(externalPath.toRegex(), "/sdcard")
                    }
                    ToastMaker.makeText(target1, 1, String.format(Locale.getDefault(), format, filePath)).show()
                }
                ExportManager.getInstance()
            }
            2 -> {
                //音频页刷新界面
                val target1 = target as BaseSeparationPanelFragment
                val instrumentAdapter = target1.instrumentAdapter
                // The visibility update runs even when there is no adapter.
                if (instrumentAdapter != null) {
                    instrumentAdapter.notifyDataSetChanged()
                }
                target1.updateButtonVisibility()
            }
            3 -> {
                //音频播放布局更新
                val target1 = target as NormalLineView
                target1.invalidate()
            }
            4 -> {
                //裁剪view
                val target1 = target as VideoCropView
                target1.invalidate()

            }
            5 -> {
                //裁剪界面
                val target1 = target as MediaCropVideoFragment
                val asset = target1.z
                if (asset != null) {
                    val mediaSource = asset.transform
                    // The crop frame is only rebuilt when the asset has a transform with a size.
                    if (mediaSource != null && mediaSource.size != null) {
                        val naturalWidth = target1.z!!.transform!!.size!!.width.toInt()
                        val naturalHeight = target1.z!!.transform!!.size!!.height.toInt()
                        // Target height-to-width ratio, compared below against the video's own
                        // height over width.
                        val displayAspectRatio = target1.M.pitch.toFloat() / target1.M.saturation.toFloat()
                        val f1 = naturalHeight.toFloat()
                        val f2 = naturalWidth.toFloat()
                        // A video taller than the ratio keeps its full width, otherwise its full
                        // height; e.g. 1920x1080 with pitch and saturation both 1 gives 0.5625,
                        // not above 1, so R_2 = 1080 and Q = 1080.
                        if ((f1 / f2) > displayAspectRatio) {
                            target1.Q = f2
                            target1.R_2 = f2 * displayAspectRatio
                        } else {
                            target1.R_2 = f1
                            target1.Q = target1.M.saturation / target1.M.pitch * f1
                        }
                        var displayWidth = target1.Q.toInt()
                        var displayHeight = target1.R_2.toInt()
                        // a and b carry the frame's width and height; e and f both end up 200,
                        // since max picks the larger value.
                        val cropFrame: ImageCropRectView.a_2 = ImageCropRectView.a_2()
                        cropFrame.b = displayHeight
                        cropFrame.a = displayWidth
                        cropFrame.c = 10
                        cropFrame.d = 0
                        cropFrame.e = Math.max(200, 100)
                        cropFrame.f = Math.max(200, 100)
                        val c = target1.C
                        c.setInputPargarm(cropFrame)
                        // Posted to the view's queue so it runs after the new input has been set.
                        c.post(androidx.core.widget.a_2(c,3))
                    }
                }

            }
            6 -> {
                val target1 = target as RecordAudioEffectFragment2
                target1.F.E(target1.P)
            }
            7 -> {
                //视频帧缩略图
                val target1 = target as ImageTrackView
                target1.invalidate()
            }
            else -> {
               // Any type outside 0 to 7 expects target to be a no-argument function, whose result
               // is ignored.
               val action = target as () -> Any?
                action()
            }

        }

    }

}
