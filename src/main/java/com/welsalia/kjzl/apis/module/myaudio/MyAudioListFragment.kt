/*
 * Shows the saved audio recordings as a paged list and handles each row's share, rename, delete
 * and play buttons, or hands a picked recording to SelectAudioActivity when the view model's
 * intentType is 1. MyAudioListViewModel loads the rows, while this fragment owns one lazily built
 * MediaPlayer shared by every row. playingItem marks the row last started; the play handler,
 * PlaybackCompletionListener and onResume read or clear its isPlaying flag.
 */
package com.welsalia.kjzl.apis.module.myaudio

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import androidx.room.Room
import app.audio.AudioFileWrap
import bean.AudioSelectionResult
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.PageAdapterFactory
import com.welsalia.base.databinding.BaseFragmentListBinding
import com.welsalia.kjzl.apis.R
import com.welsalia.kjzl.apis.data.db.CommonDataBase
import com.welsalia.kjzl.apis.module.dialog.EditDialogFragment
import com.welsalia.kjzl.apis.module.dialog.SimpleDialogFragment
import com.welsalia.kjzl.apis.module.selectaudio.SelectAudioActivity
import app.common.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import app.pagestate.PageStateManager
import android.text.format.DateUtils
import java.io.File

class MyAudioListFragment : BaseListFragment<BaseFragmentListBinding, MyAudioListViewModel, AudioFileWrap>() {
    companion object {
        const val DEFAULT_INTENT_TYPE = 0
    }

    val viewModel = MyAudioListViewModel(inject<Application>().value)

    private val adapter = PageAdapterFactory.create(this, R.layout.item_my_audio)

    /**
     * Created on first access and reused for every row; with looping off, the completion listener
     * runs at each track's end and clears the row's playing flag.
     */
    private val player by lazy {
        MediaPlayer().apply {
            isLooping = false //单曲播放是否循环设置
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnCompletionListener(
                PlaybackCompletionListener(fragment = this@MyAudioListFragment)
            )
        }
    }

    //我的音频列表使用专用的空页面布局
    override fun createPageStateBuilder(): PageStateManager.Builder {
        return super.createPageStateBuilder().apply { emptyLayoutRes = R.layout.layout_audio_empty }
    }

    /**
     * Set when a row starts playing but not cleared on completion or delete, so readers must also
     * check its isPlaying flag.
     */
    var playingItem: AudioFileWrap? = null
    override fun provideAdapter() = adapter

    override fun onItemClick(itemView: View, view: View, data: Any, itemViewType: Int) {
        val item = data as AudioFileWrap
        if (view.id == R.id.share) {
            //        分享
            val context = requireActivity()
            val path: String? = item.audioFileEntity.path
            // A path containing "://" is treated as a URI string and checked by opening and
            // closing a read descriptor; any other path, including null mapped to an empty File,
            // must exist on disk.
            val uri: Boolean = path?.contains("://") == true
            if (uri) {
                val file: Uri?
                try {
                    file = Uri.parse(path)
                    context.contentResolver.openFileDescriptor(file, "r")?.close()
                } catch (e: Exception) {
                    ToastUtils.show(context, "要分享的资源不存在")
                    return
                }
            } else {
                val file: File = File(path ?: "")
                if (!file.exists()) {
                    ToastUtils.show(context, "要分享的资源不存在")
                    return
                }
            }

            val file: Intent = Intent()
            file.setAction(Intent.ACTION_SEND)
            if (path != null) {
                file.setType("audio/mp3")
                file.putExtra(
                    Intent.EXTRA_STREAM,
                    if (uri) Uri.parse(path) else Uri.fromFile(File(path))
                )
            }
            context.startActivity(file)
        } else if (view.id == R.id.edit) {
//        编辑
            EditDialogFragment(
                item.audioFileEntity.name,
                AudioActionHandler(item, this)
            ).show(childFragmentManager, EditDialogFragment::class.java.name)
        } else if (view.id == R.id.delete) {
//        删除
            SimpleDialogFragment {
                // The block given to SimpleDialogFragment removes the file if present, then the
                // database row, reloads the list, and stops and resets the player whichever row it
                // was playing.
                val file: File = File(item.audioFileEntity.path)
                if (file.exists()) {
                    file.delete()
                }
                // 双重检查初始化数据库实例
                if (CommonDataBase.instance == null) {
                    synchronized(CommonDataBase::class.java) {
                        if (CommonDataBase.instance == null) {
                            // Main-thread queries are allowed because the delete below runs
                            // synchronously in this block.
                            CommonDataBase.instance = Room.databaseBuilder(
                                KoinJavaComponent.inject<Application>(Application::class.java).value,
                                CommonDataBase::class.java,
                                "kjzl_common_db"
                            ).allowMainThreadQueries().build()
                        }
                    }
                }
                CommonDataBase.instance!!.getAudioFileDao().delete(item.audioFileEntity)
                viewModel.refresh()
                player.stop()
                player.reset()
            }.show(childFragmentManager, SimpleDialogFragment::class.java.name)
        } else if (view.id == R.id.btn) {
//        播放
            try {
                // Stopping and resetting first lets setDataSource be called again; if this row was
                // playing, that alone stops it and only its flag is cleared.
                player.stop()
                player.reset()
                if (item.isPlaying.get()) {
                    item.isPlaying.set(false)
                } else {
                    // The new source is prepared synchronously before start; any failure, such as
                    // an unreadable path, shows a toast instead.
                    playingItem?.isPlaying?.set(false)
                    player.setDataSource(item.audioFileEntity.path) // 设置数据源
                    player.prepare() //准备播放器
                    player.start()
                    playingItem = item
                    item.isPlaying.set(true)
                }
            } catch (e: Exception) {
                ToastUtils.showInFragment(this@MyAudioListFragment, "音频播放失败")
            }
        } else if (viewModel.intentType == 1) {
//点击整个item视为选择该音频
            (activity as? SelectAudioActivity)?.onAudioSelected(
                AudioSelectionResult(0).apply {
                    name = item.audioFileEntity.name
                    path = item.audioFileEntity.path
                    duration = item.audioFileEntity.duration
                    // The extension is the text after the last dot of the trimmed path: "/a/b.mp3"
                    // gives "mp3"; with no dot, lastIndexOf is -1 and the whole path is used.
                    ext = item.audioFileEntity.path.trim()
                        .substring(item.audioFileEntity.path.trim().lastIndexOf(".") + 1)
                    // duration is in milliseconds: 125000 becomes 125 seconds and formats as
                    // "02:05".
                    durationText = DateUtils.formatElapsedTime(item.audioFileEntity.duration / 1000)
                }
            )
        }
    }

    //我的音频
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireBinding() as BaseFragmentListBinding).lifecycleOwner = this
        viewModel.startLoad()
        topBar?.m("我的音频")
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override fun onPause() {
        player.pause()//页面不可见时暂停播放
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A finished or stopped track has its flag cleared, so only a row paused by onPause is
        // restarted.
        if (playingItem?.isPlaying?.get() == true) player.start()
    }

    override fun isAutoLoad(): Boolean {
        // Missing arguments give null, which is not equal to 0, so auto-load is off.
        return arguments?.getInt("intent_type") == DEFAULT_INTENT_TYPE
    }
}
