/*
 * SkinState holds the clock screen's shared state as LiveData: the chosen style, the texts that
 * ClockTicker writes each tick, and option flags that observers save to Prefs. Its init posts the
 * first ClockTicker run; ClockTicker then reposts itself every 100 ms and reads styleData, the
 * flags and baseTime. Turning on network mode starts NetworkTimeFetcher on a new thread, which
 * posts currentTimeData for later ticks to advance. The helper functions apply a SkinItemEntity to
 * views: sample text, size, typeface, color, background and separator coloring.
 */
package com.welsalia.stop.watch.vm

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.entity.KillItemEntity
import app.entity.SkinItemEntity
import image.ImageLoader
import com.welsalia.stop.watch.R
import com.rainy.ktx.Prefs
import com.rainy.utils.ThreadUtils
import span.SpanUtils
import kotlin.concurrent.thread

object SkinState {

     val itemData = MutableLiveData<KillItemEntity>()

     val styleData = MutableLiveData<SkinItemEntity>().apply {
          value = SkinItemEntity(
               bg = R.mipmap.ic_skin_1,
               model = 1,
          )
     }

     val clockText = MutableLiveData<String>()

     val millisText = MutableLiveData<String>()

     val countdownText = MutableLiveData<String>()

    /**
     * observeForever must be called on the main thread, so SkinState must first be touched there.
     * The value is set before the observer is attached, so the observer fires at once with the
     * stored value and writes it back.
     */
    val is24hData = MutableLiveData<Boolean>().apply {
        value = Prefs.get("is24h", false)
    }.also {
        it.observeForever { newValue ->
              Prefs.put("is24h", newValue)
          }
     }

    val isMillDoubleData = MutableLiveData<Boolean>().apply {
        value = Prefs.get("isMillDouble", true)
    }.also {
        it.observeForever { newValue ->
               Prefs.put("isMillDouble", newValue)
          }
     }

    val isHighData = MutableLiveData<Boolean>().apply {
        value = Prefs.get("isHigh", false)
    }.also {
        it.observeForever { newValue ->
               Prefs.put("isHigh", newValue)
          }
     }

    /**
     * Because the observer fires at once with the stored value, a saved true starts a network time
     * fetch as soon as SkinState loads.
     */
    val isNetworkData = MutableLiveData<Boolean>().apply {
        value = Prefs.get("isNetWork", false)
    }.also {
        it.observeForever { newValue ->
               Prefs.put("isNetWork", newValue)
               if (newValue) {
                   thread(block =  NetworkTimeFetcher)
               }
          }
     }

     val currentTimeData = MutableLiveData<Long>().apply {
          value = System.currentTimeMillis() //默认
     }

     val isRunningData = MutableLiveData<Boolean?>().apply {
          value = false
     }

     /**
      * Countdown end time in the same milliseconds as currentTime(); 0 means no countdown, and
      * ClockTicker then leaves countdownText unchanged.
      */
     var baseTime: Long = 0

     /** The auto-close time in minutes: an unlock or an ended countdown sets 120; nothing reads it. */
     val autoCloseTime = MutableLiveData<Int>()

     init {
          // Starts the clock tick loop
          ThreadUtils.postDelayed(100L, ClockTicker)
     }

     /**
      * In network mode the stored network time, which ClockTicker advances by 100 ms a tick,
      * instead of the system clock. With no stored value it falls back to System.currentTimeMillis().
      */
     fun currentTime(): Long {
          return if (isNetworkData.getValue() != null && true == isNetworkData.getValue()) {
               currentTimeData.getValue() ?: System.currentTimeMillis()
          } else {
               System.currentTimeMillis()
          }
     }

     fun colorSeparators(mText: TextView) {
          val m = styleData.value?.model
          // Rebuilds the text as spans. For example, "23:59:12:12" becomes 23, 59 and 12, each
          // followed by ":" in the current color, and a final "12" in -65536. Text with no ":"
          // becomes one segment in that color.
          if ((m == 3 || m == 4) && isHighData.value == true) {
               val list = mText.text.split(":")
                   mText.text = ""
                   for (i in list.indices) {
                    if (i == list.size - 1) {
                         SpanUtils.appendColored(mText, list[i], -65536)
                         continue
                    }
                    SpanUtils.appendColored(mText, list[i], mText.currentTextColor)
                    SpanUtils.appendColored(mText, ":", mText.currentTextColor)
               }
          }
     }

     fun bindItemImage(item: KillItemEntity, mImg: ImageView) {
        // Both sources are loaded when both are set; the res request is issued after the path
        // request.
        if (!TextUtils.isEmpty(item.path)) {
            ImageLoader.text(mImg, item.path)
        }
        (item.res.takeIf { r -> r != 0 })?.let { res ->
            ImageLoader.text(mImg, res)
        }
    }

     fun applyBackground(mContentView: View, style: SkinItemEntity) {
        (style.bgColor.takeIf { c -> c != 0 })?.let { bgColor ->
            mContentView.setBackgroundColor(bgColor)
        }
        // The resource comes after the color, so when both are nonzero the resource background
        // replaces the color.
        style.bg.takeIf { bg -> bg != 0 }?.let { bg ->
            mContentView.setBackgroundResource(bg)
        }
        mContentView.alpha = style.alpha
        mContentView.scaleX = style.scale
        mContentView.scaleY = style.scale
    }

     fun applyTextStyle(mText: TextView, styleData: SkinItemEntity, isText: Boolean, isMainThread: Boolean) {
          if (isText) {
               // The sample text has the same shape as the clockText that ClockTicker builds for
               // each model.
               when (styleData.model) {
                    1 -> mText.text = "23:59"
                    2 -> mText.text = "23:59:12"
                    3 -> mText.text = "23:59:12:2"
                    4 -> mText.text = "23:59:12:12"
               }
          }
          // Off the main screen, longer formats get smaller text (22, 16 and 14 sp). The main
          // screen always uses 22 sp, and an unknown model keeps its current size.
          if (!isMainThread) {
               when (styleData.model) {
                    1, 2 -> mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                    3 -> {
                         mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    }
                    4 -> {
                         mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    }
               }
          } else {
               mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
          }
          // A null or empty font gives the default typeface; any other value is read as an asset
          // path.
          if (TextUtils.isEmpty(styleData.font) || styleData.font == null) {
               mText.setTypeface(Typeface.DEFAULT)
          } else {
               mText.setTypeface(
                    Typeface.createFromAsset(
                         mText.context.assets, styleData.font
                    )
               )
          }
          mText.setTextColor(styleData.tvColor)
     }

}
