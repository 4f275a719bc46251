/*
 * Declares a class whose constructor takes a Canvas without storing it.
 */
package app.canvas

import android.graphics.Canvas

class CanvasHolder(canvas: Canvas)
