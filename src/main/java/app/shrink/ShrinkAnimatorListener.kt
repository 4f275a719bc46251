/*
 * An animator listener that throws NullPointerException when an animation starts or ends. It does
 * nothing on repeat or cancel.
 */
package app.shrink

import android.animation.Animator

class ShrinkAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        throw NullPointerException()
    }
}
