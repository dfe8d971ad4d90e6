/*
 * Mirrors SkinState.millisText into its time TextView through one observer. It is registered with
 * observeForever, which has no lifecycle owner, so the view adds it when attached and removes it
 * when detached.
 */
package com.welsalia.stop.watch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.databinding.ViewTimeClockBinding
import com.welsalia.stop.watch.vm.SkinState

class ClockTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewTimeClockBinding
    /**
     * A null value clears the text, because TextView shows null as empty.
     */
    private val timeObserver = Observer<CharSequence?> { timeStr ->
        binding.tvTime.text = timeStr
    }
    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_time_clock, this, true)
        SkinState.millisText.observeForever(timeObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SkinState.millisText.observeForever(timeObserver)
    }

    override fun onDetachedFromWindow() {
        // Without this removal, the LiveData would keep a reference to the detached view and go on
        // updating it.
        SkinState.millisText.removeObserver(timeObserver)
        super.onDetachedFromWindow()
    }
}
