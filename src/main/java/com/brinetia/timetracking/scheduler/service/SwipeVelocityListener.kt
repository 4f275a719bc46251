/*
 * Watches touches on a view to detect fast upward swipes. One VelocityTracker is obtained on the
 * first down event and reused afterwards, and other actions return false.
 */
package com.brinetia.timetracking.scheduler.service

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View

internal class SwipeVelocityListener : View.OnTouchListener {
    @JvmField
    var velocityTracker: VelocityTracker? = null
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // An existing tracker is cleared so velocity from the previous gesture does not
                // carry over.
                velocityTracker?.clear() ?: run {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker?.addMovement(event)
                throw NullPointerException()
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.apply {
                    addMovement(event)
                    computeCurrentVelocity(1000)
                    // Velocity is in px/s (units 1000) and dividing by density gives dp/s.
                    // Anything above -100 returns false. For example, -300 px/s at density 2 gives
                    // -150 and passes.
                    if (getYVelocity(event.getPointerId(event.actionIndex)) / v.resources.displayMetrics.density > -100) {
                        return false
                    }
                }
                SchedulerService.createAnimator(null)
                throw NullPointerException()
            }

            MotionEvent.ACTION_UP -> {

                SchedulerService.createAnimator(null)
                throw NullPointerException()
            }
        }

        return false
    }
}
