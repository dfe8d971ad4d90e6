/*
 * Each spring update copies the spring's current position onto translationX of the DragFrameLayout
 * held in the Ref, so the frame follows the spring.
 */
package app.ui

import com.ralvenex.liandianqi.widget.DragFrameLayout
import kotlin.jvm.internal.Ref
import spring.Spring
import spring.SpringListenerAdapter

class SpringTranslationListener(private val frameRef: Ref.ObjectRef<DragFrameLayout>): SpringListenerAdapter() {
    override fun onSpringUpdate(spring: Spring) {
        val x = spring.currentState.position
        frameRef.element.translationX=x.toFloat()
    }
}
