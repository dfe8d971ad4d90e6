/*
 * Builds the list of kill entries from rows saved through the database's kill DAO, followed by a
 * fixed set of built-in entries. The built-ins are created once per repository in init and copied
 * into the shared result list on each loadAppList call.
 */
package com.welsalia.stop.watch.resp

import com.welsalia.stop.watch.R
import database.AppDatabaseHolder
import app.entity.KillItemEntity

class KillAppRepository {

    /**
     * Saved entries come first, in reverse of the DAO's order, then the defaults. appList is
     * emptied first, so every call returns that same list filled anew.
     */
    suspend fun loadAppList(): List<KillItemEntity> {

        appList.clear()
        val db = AppDatabaseHolder.getDatabase()
        val list = db.getKillDao().getAll()

        // A null result from getAll leaves only the built-ins in the list.
        if (list != null) appList.addAll(list.reversed())

        defaultApps.forEach {
            // Each built-in is added as a new entity with a null id, so the returned defaults
            // never carry the negative ids given in init; title, res and path are copied across.
            appList.add(KillItemEntity(null, it.title, it.res, it.path))
        }

        return appList
    }

    private val defaultApps = ArrayList<KillItemEntity>()
    private val appList = ArrayList<KillItemEntity>()

    /**
     * Class initializers run in textual order, so this block runs after both lists above exist;
     * placing it before their declarations would not compile.
     */
    init {
        defaultApps.add(KillItemEntity(-1L, "系统", R.mipmap.kill_1))
        defaultApps.add(KillItemEntity(-2L, "淘宝", R.mipmap.kill_2))
        defaultApps.add(KillItemEntity(-3L, "拼多多", R.mipmap.kill_3))
        defaultApps.add(KillItemEntity(-4L, "京东", R.mipmap.kill_4))
        defaultApps.add(KillItemEntity(-5L, "苏宁易购", R.mipmap.kill_5))
        defaultApps.add(KillItemEntity(-6L, "当当", R.mipmap.kill_6))
        defaultApps.add(KillItemEntity(-7L, "得物", R.mipmap.kill_7))
        defaultApps.add(KillItemEntity(-8L, "抖音", R.mipmap.kill_8))
        defaultApps.add(KillItemEntity(-9L, "快手", R.mipmap.kill_9))
        defaultApps.add(KillItemEntity(-10L, "网易严选", R.mipmap.kill_10))
        defaultApps.add(KillItemEntity(-11L, "国美", R.mipmap.kill_11))
        defaultApps.add(KillItemEntity(-12L, "小米", R.mipmap.kill_12))
        defaultApps.add(KillItemEntity(-13L, "华为", R.mipmap.kill_13))
        defaultApps.add(KillItemEntity(-14L, "唯品会", R.mipmap.kill_14))
        defaultApps.add(KillItemEntity(-16L, "多点", R.mipmap.kill_15))
    }
}
