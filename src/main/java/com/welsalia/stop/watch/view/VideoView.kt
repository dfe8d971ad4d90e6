/*
 * A card with a title, a coloured see label, a cover image and a play icon. Its ll container gets
 * a radius of 20 when the view is created, and it becomes the click target for the action passed
 * to setData.
 */
package com.welsalia.stop.watch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.binding2.setRadius
import com.welsalia.base.arch.ClickAction
import com.welsalia.stop.watch.R

class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val rootView: View

    init {
        // With attachToRoot set to true, inflate returns this view, so rootView is this
        // LinearLayout holding the layout's children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_video,this, true)
        val llRoot = rootView.findViewById<View>(R.id.ll)
        setRadius(llRoot, 20F)
    }
    fun setData(title:String, @DrawableRes img: Int, @DrawableRes play: Int, @ColorInt seeColor:Int, action:()->Unit){
        rootView.findViewById<TextView>(R.id.tv_1).text=title
        rootView.findViewById<TextView>(R.id.tv_see).setTextColor(seeColor)
        rootView.findViewById<ImageView>(R.id.img).setBackgroundResource(img)
        rootView.findViewById<ImageView>(R.id.img_play).setBackgroundResource(play)
        // Each call replaces the previous click listener, so only the latest action runs.
        rootView.findViewById<View>(R.id.ll).setOnClickListener(ClickAction(action, 1))
    }
}
