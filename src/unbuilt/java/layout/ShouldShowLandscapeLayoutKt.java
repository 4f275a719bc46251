package layout;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

//Utility function available to composables to determine whether a landscape layout should be shown
public final class ShouldShowLandscapeLayoutKt {

    //True in landscape orientation when the screen height is below 600dp; the result is remembered per orientation
    public static final boolean shouldShowLandscapeLayout(Composer $composer) {
        // Every started group must be closed before returning; the inner remember group ends
        // first.
        $composer.startReplaceableGroup(-1798828829);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1798828829, 0, -1, "com.brinetia.hex.view.compose.shared.configuration.shouldShowLandscapeLayout (ShouldShowLandscapeLayout.kt:13)");
        }

        Configuration activityConfig = (Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());

        // Keyed on orientation only: a height change without rotation keeps the stored result.
        $composer.startReplaceableGroup(1157296644);
        boolean orientationChanged = $composer.changed(Integer.valueOf(activityConfig.orientation));

        Object remembered = $composer.rememberedValue();

        if (orientationChanged || remembered == Composer.Companion.getEmpty()) {
            // In landscape, for example, 411dp height gives true and 600dp gives
            // false.
            remembered = Boolean.valueOf(activityConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Dp.compareTo_0680j_4(Dp.constructor_impl(activityConfig.screenHeightDp), Dp.constructor_impl(600)) < 0);
            $composer.updateRememberedValue(remembered);
        }

        $composer.endReplaceableGroup();
        final boolean result = ((Boolean) remembered).booleanValue();

        // Trace start and end depend on the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();
        return result;
    }
}
