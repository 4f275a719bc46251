package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

/**
 * An [ImageSpan] that keeps a weak reference to the drawable it last drew and draws it
 * vertically centred between the line's top and bottom.
 */
class CachedDrawableSpan(source: Drawable) : ImageSpan(source) {
    // Weakly held drawable from the last draw
    private var cachedDrawable: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Retrieve the cached drawable, if possible. Otherwise, get an uncached version
        val drawable = cachedDrawable?.get() ?: drawable
        // The weak reference is refreshed on every draw; once it is cleared, the next draw falls
        // back to getDrawable.
        cachedDrawable = WeakReference(drawable)

        // Uses bounds.bottom as the height, e.g. top 0, bottom 40, bounds.bottom 20 gives (40 - 0
        // - 20) / 2 + 0 = 10; integer division rounds down.
        val yPos = ((bottom - top - drawable.bounds.bottom) / 2 + top).toFloat()

        // save and restore keep the translation off later drawing on the shared canvas.
        canvas.save()
        canvas.translate(x, yPos)
        drawable.draw(canvas)
        canvas.restore()
    }
}
