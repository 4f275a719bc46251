/*
 * A ConstraintLayout subclass that holds flags and callback slots for a shrink behaviour and sets
 * its elevation from a dimension resource. Interception always returns true, so every touch
 * reaches this layout's own onTouchEvent rather than its children. onTouchEvent throws when the
 * layout is enabled and clickable, and otherwise leaves the event unconsumed. After each layout
 * pass, the optional layoutListener runs once the superclass has placed the children.
 */
package app.shrink

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout

open class ShrinkLayout(context: Context) : ConstraintLayout(context), ShrinkListener {

    var movedOff: Boolean = false
    lateinit var mImageView: ImageView
    var originalElevation: Float = 0.0f
    var cornerRadius: Float = 0.0f

    var shrinkView: ViewGroup? = null

    var onNoClickListener: (() -> (Unit))? = null
    var onAnimationEndListener: (() -> (Unit))? = null
    var onAnimationStartListener: (() -> (Unit))? = null
    var onCancelListener: (() -> (Unit))? = null

    /** Canceling the shrink operation also removes the image. */
    var removeImageOnCancel: Boolean = false
    /** Canceling the shrink operation also un shrinks the view. */
    var unshrinkOnCancel: Boolean = false
    /** Never remove the image. */
    var neverRemoveImage: Boolean = false
    var dimOff: Boolean = false

    var resizeDelay: Long = 0L

    /** Invoked after every layout pass. */
    var layoutListener: (() -> Unit)? = null

    companion object {

    }

    /**
     * Below Lollipop this returns without changes. A resource id of 0 sets both originalElevation
     * and the live elevation to 0. Any other id sets both to the dimension in pixels, so
     * originalElevation keeps a copy of the elevation that was applied.
     */
    fun setShadow(@DimenRes shadowRes: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        originalElevation = if (shadowRes == 0) 0.0f else resources.getDimension(shadowRes)
        elevation = if (shadowRes == 0) 0.0f else resources.getDimension(shadowRes)
    }

    // Intercepts every touch event, so children never receive them.
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (isEnabled && isClickable) {
            throw NullPointerException()
        }
        // Returning false lets a disabled or non-clickable layout pass the gesture back to its
        // parent.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutListener?.invoke()
    }
}
