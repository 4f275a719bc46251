/*
 * Outline provider for views whose getOutline returns at once when handed a null outline; the
 * class suppresses the NewApi lint check.
 */
package app.shrink;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

@SuppressLint("NewApi")
public final class RoundOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        if (outline == null) {
            return;
        }

        throw null;
    }
}
