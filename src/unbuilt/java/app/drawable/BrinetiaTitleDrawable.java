/*
 * Composer-driven function that returns the title logo drawable for the current Material theme:
 * the light logo when the theme colors are light, otherwise the dark one.
 */
package app.drawable;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brinetia.hex.R;

public final class BrinetiaTitleDrawable {

    public static final int brinetiaTitleRes(Composer $composer) {
        // This group must be closed by endReplaceableGroup before returning, keeping the
        // composer's group stack balanced.
        $composer.startReplaceableGroup(-730200836);
        // Trace events are only emitted while composition tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-730200836, 0, -1, "com.brinetia.hex.view.compose.shared.drawable.brinetiaTitle (BrinetiaTitle.kt:9)");
        }
        int titleRes = MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable).isLight() ? R.drawable.hex_logo_brinetia_title : R.drawable.hex_logo_brinetia_title_dark;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return titleRes;
    }
}
