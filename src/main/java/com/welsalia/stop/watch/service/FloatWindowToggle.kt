/*
 * Shows and hides a floating time overlay from one Boolean passed to invoke. Showing builds window
 * parameters, inflates the overlay layout, attaches a drag listener and adds the view, then
 * subscribes the views to skin, logo and time LiveData with the service as lifecycle owner. Each
 * subscription pushes a matching unsubscribe lambda into a list, and hiding runs that list and
 * clears it. The window manager, params and root view are stored on the service, so hiding relies
 * on an earlier show having set them.
 */
package com.welsalia.stop.watch.service

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.binding2.setRadius
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.vm.SkinState

class FloatWindowToggle(private val service: SuspendWindowService) : (Boolean) -> Unit {
    /**
     * Pending unsubscribe actions for the current showing. The list is filled only on show and
     * emptied on hide, so repeated show and hide cycles do not pile up observers on the shared
     * LiveData.
     */
    private val removals = mutableListOf<() -> Unit>()

    override fun invoke(isShow: Boolean) {
        if (isShow) {
            // This check makes a second show a no-op, so at most one overlay view and one observer
            // set exist at a time.
            if (!service.isShowing) {
                service.isShowing = true
                service.windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                // 设置参数
                service.layoutParams = WindowManager.LayoutParams()
                // From Android O onward overlay windows must use TYPE_APPLICATION_OVERLAY; older
                // versions fall back to TYPE_PHONE.
                service.layoutParams.type =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
                service.layoutParams.format = PixelFormat.RGBA_8888
                service.layoutParams.gravity = Gravity.TOP
                // Not focusable keeps key input with the app underneath, and not touch modal lets
                // touches outside the overlay reach the windows behind it.
                service.layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                service.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                service.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

                service.floatRootView = LayoutInflater.from(service).inflate(R.layout.view_float, null)
                // The drag listener gets the same params object and window manager that the view
                // is added with below.
                service.floatRootView.setOnTouchListener(
                    FloatingDragListener(
                        service.layoutParams,
                        service.windowManager
                    )
                )
                service.windowManager.addView(service.floatRootView, service.layoutParams)

                // 初始化
                val bg = service.floatRootView.findViewById<View>(R.id.ll)
                val textView: TextView = service.floatRootView.findViewById(R.id.tv_time)
                val logoView: ImageView = service.floatRootView.findViewById(R.id.img_logo)
                bg.setRadius(8f)

                // 监听
                val styleObserver = FunctionObserver(1, TimeStyleUpdater(bg, textView))
                SkinState.styleData.observe(
                    service,
                    styleObserver
                )
                val itemObserver = FunctionObserver(1, LogoUpdater(logoView))
                SkinState.itemData.observe(
                    service,
                    itemObserver
                )
                removals.add {
                    SkinState.styleData.removeObserver(styleObserver)
                    SkinState.itemData.removeObserver(itemObserver)
                }
                // The text source is chosen once, when the window is shown; a later change of
                // isRunningData does not switch it.
                val running = SkinState.isRunningData.value == true
                if (running) {
                    val countdownObserver = FunctionObserver(0, TextSetter(textView))
                    SkinState.countdownText.observe(service, countdownObserver)
                    removals.add { SkinState.countdownText.removeObserver(countdownObserver) }
                } else {
                    val clockObserver = FunctionObserver(0, TextUpdater(textView))
                    SkinState.clockText.observe(service, clockObserver)
                    removals.add { SkinState.clockText.removeObserver(clockObserver) }
                }
            }

        } else {
            // Hiding only while showing avoids calling removeView on a view that was never added.
            if (service.isShowing) {
                service.isShowing = false
                service.windowManager.removeView(service.floatRootView)
                // Undoes every observe call from the last show, including whichever of the
                // countdown or clock text observers was chosen.
                removals.forEach { it() }
                removals.clear()
            }
        }
    }
}
