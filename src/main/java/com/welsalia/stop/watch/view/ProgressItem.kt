/*
 * A labelled SeekBar row that shows a title and a count taken from progress, and forwards every
 * progress change to the callback from setProgressInfo. The count is progress / 100, and 0 is
 * shown as 1.
 */
package com.welsalia.stop.watch.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.binding2.setGone
import com.welsalia.stop.watch.R

class ProgressItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private var onProgressChange: ((Int) -> Unit)? = null

    private val tvCurrent: TextView
    private val tvTitle: TextView
    private val seekBar: SeekBar
    private val lineView:View
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_progress_item, this, true)
        tvCurrent = view.findViewById(R.id.tv_current)
        tvTitle = view.findViewById(R.id.tv_title)
        seekBar = view.findViewById(R.id.seekbar)
        lineView=view.findViewById(R.id.view_line)
        seekBar.setOnSeekBarChangeListener(this)
    }

    fun setProgressInfo(info: String, progress: Int,min:Int,actionChange:(Int)->Unit){
        tvTitle.text = info
        // This is integer division, so progress 250 shows 2 and any value from 0 to 99 shows 1.
        tvCurrent.text = (progress / 100).let { if (it == 0) "1" else it.toString() }
        // The listener is already registered, so a changed value fires onProgressChanged right
        // away, but it reaches only a callback from an earlier call; on the first call it reaches
        // none.
        seekBar.progress = progress
        // SeekBar.min exists only from API 26, so older versions ignore min.
        if (Build.VERSION.SDK_INT >= 26) {
            seekBar.min = min
        }
        onProgressChange=actionChange

    }



    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val changeV = (progress / 100).toString()
        // This runs for user drags and code-set changes alike, because fromUser is never checked.
        onProgressChange?.invoke(progress)
        tvCurrent.text =if (TextUtils.equals("0", changeV)) {
            "1"
        } else {
            changeV
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    fun setShowLine(isGone:Boolean){
        lineView.setGone(isGone)
    }

}
