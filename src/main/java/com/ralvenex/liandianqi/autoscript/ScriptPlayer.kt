package com.ralvenex.liandianqi.autoscript

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import app.autotask.AutoClickEvent
import app.autotask.AutoMoveEvent
import app.autotask.AutoScript
import app.autotask.AutoTask
import kotlin.random.Random

/**
 * Plays a script through dispatchGesture. Each event is one stroke (a tap, or a swipe from its
 * start to its end) held for pressDurationMs, repeated repeatCount times with intervalMs (plus up
 * to intervalRandomMaxOffsetMs) between repeats. Events follow each other after the script's
 * eventGap (plus up to eventGapRandomMaxOffset); the whole list is played the script's
 * repeatCount times with its intervalMs (plus its offset) between rounds. A count of 0 repeats
 * without end. The next step waits for the system to report the gesture done.
 */
class ScriptPlayer(
    private val service: AccessibilityService,
    private val script: AutoScript,
    private val random: Random = Random.Default,
    private val onFinished: () -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val events: List<AutoTask> = script.events.filter { it is AutoClickEvent || it is AutoMoveEvent }
    private var round = 0
    private var index = 0
    private var repeat = 0

    var isRunning = false
        private set

    private val callback = object : AccessibilityService.GestureResultCallback() {
        override fun onCompleted(gestureDescription: GestureDescription?) = next()
        override fun onCancelled(gestureDescription: GestureDescription?) = next()
    }

    fun start() {
        if (events.isEmpty()) {
            onFinished()
            return
        }
        isRunning = true
        round = 0
        index = 0
        repeat = 0
        perform()
    }

    fun stop() {
        if (!isRunning) return
        isRunning = false
        handler.removeCallbacksAndMessages(null)
        onFinished()
    }

    private fun perform() {
        if (!isRunning) return
        val event = events[index]
        val stroke = GestureDescription.StrokeDescription(pathOf(event), 0, event.pressDurationMs.coerceAtLeast(1))
        val gesture = GestureDescription.Builder().addStroke(stroke).build()
        if (!service.dispatchGesture(gesture, callback, handler)) stop()
    }

    private fun pathOf(event: AutoTask): Path = Path().apply {
        if (event is AutoMoveEvent) {
            moveTo(event.startX.toFloat(), event.startY.toFloat())
            lineTo(event.endX.toFloat(), event.endY.toFloat())
        } else {
            val click = event as AutoClickEvent
            val offset = click.randomMaxOffset.coerceAtLeast(0)
            val dx = if (offset > 0) random.nextInt(-offset, offset + 1) else 0
            val dy = if (offset > 0) random.nextInt(-offset, offset + 1) else 0
            moveTo((click.clickX + dx).toFloat(), (click.clickY + dy).toFloat())
        }
    }

    private fun next() {
        if (!isRunning) return
        val event = events[index]
        repeat++
        val repeats = event.repeatCount.get()
        val delay = when {
            repeats <= 0 || repeat < repeats -> gap(event.intervalMs, event.intervalRandomMaxOffsetMs)
            index + 1 < events.size -> {
                repeat = 0
                index++
                gap(script.eventGap, script.eventGapRandomMaxOffset)
            }
            else -> {
                repeat = 0
                index = 0
                round++
                val rounds = script.repeatCount.get()
                if (rounds > 0 && round >= rounds) {
                    stop()
                    return
                }
                gap(script.intervalMs, script.intervalRandomMaxOffsetMs)
            }
        }
        handler.postDelayed({ perform() }, delay)
    }

    private fun gap(base: Long, maxOffset: Long): Long =
        base.coerceAtLeast(0) + if (maxOffset > 0) random.nextLong(maxOffset + 1) else 0
}
