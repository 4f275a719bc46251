/*
 * Abstract Drawable subclass that declares nothing, so concrete subclasses still implement
 * Drawable's abstract methods.
 */
package app.canvas;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
