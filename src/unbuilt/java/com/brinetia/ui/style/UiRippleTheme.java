/*
 * Compose Material RippleTheme whose ripple color and alpha come from one content color: the
 * configured rippleColor, or the current MaterialTheme primary color when that is null. The
 * content color and the theme's isLight flag are then passed to RippleTheme.Companion's default
 * color and alpha functions. Both methods open and close composer groups in a strict nested order.
 * Any early return or added branch must still end each group it starts.
 */
package com.brinetia.ui.style;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.material.ripple.RippleTheme$Companion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;

/** Ripple theme that falls back to the primary color when rippleColor is null. */
@StabilityInferred(parameters = 0)
public final class UiRippleTheme implements RippleTheme {

    /**
     * Nullable. null means each call reads the primary color from the MaterialTheme active at that
     * point in composition.
     */
    public final Color rippleColor;

    public UiRippleTheme(Color rippleColor) {
        this.rippleColor = rippleColor;
    }

    public UiRippleTheme(Color color, int marker) {
        this(color);
    }

    /**
     * Returns a packed color long. The caller's changed flags arrive in i and are only forwarded
     * to tracing.
     */
    public final long defaultColor_WaAFU9c(Composer composer, int i) {
        // Opens the outer replaceable group. It is closed at the end of the method, just before
        // the return. An unbalanced group corrupts the composer's slot table.
        composer.startReplaceableGroup(1631815770);
        // Trace events are emitted only while a trace is running, and the end event below uses the
        // same guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1631815770, i, -1,
                    "com.brinetia.ui.style.UiRippleTheme.defaultColor (Theme.kt:38)");
        }
        RippleTheme$Companion companion = RippleTheme.Companion;
        Color customColor;
        // The field is read into locals once, so the null check and the unbox see the same value.
        Color color = customColor = this.rippleColor;
        // The inner group wraps only the branch. The MaterialTheme read in the null case then sits
        // in its own group, closed right after the branch.
        composer.startReplaceableGroup(1990658162);
        long contentColor;
        if (color == null) {
            contentColor = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
        } else {
            contentColor = customColor.unbox_impl();
        }
        composer.endReplaceableGroup();
        // Combines the chosen content color with the theme's light/dark flag to pick the default
        // ripple color.
        long defaultRippleColor = companion.defaultRippleColor_5vOe2sY(contentColor,
                MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return defaultRippleColor;
    }

    /**
     * Follows the same flow as defaultColor_WaAFU9c, but with its own group keys, and returns a
     * RippleAlpha instead of a color.
     */
    public final RippleAlpha rippleAlpha(Composer composer, int i) {
        composer.startReplaceableGroup(-7592011);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-7592011, i, -1, "com.brinetia.ui.style.UiRippleTheme.rippleAlpha (Theme.kt:45)");
        }
        RippleTheme$Companion companion = RippleTheme.Companion;
        Color customColor;
        Color color = customColor = this.rippleColor;
        // Inner group around the fallback choice, closed at 488, matching the structure in
        // defaultColor_WaAFU9c.
        composer.startReplaceableGroup(-1878823984);
        long contentColor;
        if (color == null) {
            contentColor = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
        } else {
            contentColor = customColor.unbox_impl();
        }
        composer.endReplaceableGroup();
        // The alpha set depends on both the content color and whether the current MaterialTheme
        // colors are light.
        RippleAlpha alpha = companion.defaultRippleAlpha_DxMtmZc(contentColor,
                MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at the start of the method. It must run after the trace
        // end and before returning.
        composer.endReplaceableGroup();
        return alpha;
    }
}
