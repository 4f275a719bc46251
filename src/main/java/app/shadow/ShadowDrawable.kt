/*
 * Declares a drawable whose draw only sets its paint's style to FILL and paints nothing. It
 * ignores alpha and color filter changes and always reports OPAQUE.
 */
package app.shadow

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import app.canvas.BaseDrawable

class ShadowDrawable : BaseDrawable() {

    private var drawPaint: Paint? = Paint()

    override fun draw(canvas: Canvas) {
        drawPaint!!.style = Paint.Style.FILL
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

}
