/*
 * Draws a bitmap through BitmapDrawable and prints any RuntimeException from drawing, so the
 * exception does not reach the caller.
 */
package app.drawables

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class SafeBitmapDrawable : BitmapDrawable() {

    override fun draw(canvas: Canvas) {
        try {
            super.draw(canvas)
        }
        catch (exception: RuntimeException) {
            println(exception.toString())
            
        }
    }
}
