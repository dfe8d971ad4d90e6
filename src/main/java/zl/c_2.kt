package zl

import org.greenrobot.eventbus.EventBus

/** The default EventBus under its outlined name: b() gets it, e() posts an event on it. */
class c_2 private constructor(private val bus: EventBus) {

    fun e(event: Any) = bus.post(event)

    companion object {
        @JvmStatic
        fun b(): c_2 = c_2(EventBus.getDefault())
    }
}
