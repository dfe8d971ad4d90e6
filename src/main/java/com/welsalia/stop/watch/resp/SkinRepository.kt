/*
 * Loads skins as the saved database rows, reversed, followed by the built-in skins defined in
 * init. Each call returns a new list, but the built-in entries in it are the same objects every
 * time.
 */
package com.welsalia.stop.watch.resp

import com.welsalia.stop.watch.R
import database.AppDatabaseHolder
import app.entity.SkinItemEntity

class SkinRepository {

    private val skins = ArrayList<SkinItemEntity>()

    suspend fun loadSkins(): List<SkinItemEntity> {

        val resultSkins = ArrayList<SkinItemEntity>()

        val skinList = AppDatabaseHolder.getDatabase().getSkinDao().getAll()
        // If getAll returns null, only the built-ins are returned.
        if (skinList != null) resultSkins.addAll(skinList.reversed())

        resultSkins.addAll(skins)

        return resultSkins
    }

    init {

        // This is the only built-in skin created with isCurrentSelect = true.
        skins.add(SkinItemEntity(bg = R.mipmap.ic_skin_1, model = 1, isCurrentSelect = true))
        skins.add(
            SkinItemEntity(
                -1L, 0xFF000000.toInt(),
                R.mipmap.ic_skin_2, font = "font/font_1.ttf", model = 2
            )
        )

        // Built-ins from -2L on are flagged isMember; -2L and -4L share model 3 but differ in bg.
        skins.add(SkinItemEntity(-2L, bg = R.mipmap.ic_skin_3, model = 3, isMember = true))
        skins.add(
            SkinItemEntity(
                -3L, bg = R.mipmap.ic_skin_4, font = "font/font_1.ttf",
                model = 4, isMember = true
            )
        )
        skins.add(SkinItemEntity(-4L, bg = R.mipmap.ic_skin_5, model = 3, isMember = true))
    }
}
