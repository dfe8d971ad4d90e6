/*
 * Loads saved recordings from Room one page per call and wraps each row in an AudioFileWrap.
 * intentType, read from the "intent_type" bundle entry, sets each wrapper's isOperating flag and
 * tells the fragment whether row clicks select audio.
 */
package com.welsalia.kjzl.apis.module.myaudio

import android.app.Application
import android.os.Bundle
import androidx.room.Room
import app.audio.AudioFileWrap
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.kjzl.apis.data.db.CommonDataBase
import org.koin.java.KoinJavaComponent

class MyAudioListViewModel(app: Application) : BaseListViewModel<AudioFileWrap>(app) {
    /**
     * The fragment treats 1 as selection mode; any value other than 0 turns isOperating off.
     */
    var intentType = 0

    // The rows come in pages of 10.
    override fun isPageable() = true

    override fun parseBundle(saveBundle: Bundle?) {
        saveBundle?.apply {
            intentType = getInt("intent_type")
        }
    }

    /**
     * The database is built lazily as in the fragment's delete path; pageIndex comes from the base
     * class, and an empty page yields an empty list.
     */
    override suspend fun loadPage(): Any {
        // 双重检查初始化数据库实例
        if (CommonDataBase.instance == null) {
            synchronized(CommonDataBase::class.java) {
                if (CommonDataBase.instance == null) {
                    CommonDataBase.instance = Room.databaseBuilder(
                        KoinJavaComponent.inject<Application>(Application::class.java).value,
                        CommonDataBase::class.java,
                        "kjzl_common_db"
                    ).allowMainThreadQueries().build()
                }
            }
        }
        return CommonDataBase.instance!!
            .getAudioFileDao()
            .queryPage(
                pageIndex,
                10
            )
            .map {
                AudioFileWrap(it).apply {
                    this.isOperating.set(intentType == 0)
                }
            }
    }
}
