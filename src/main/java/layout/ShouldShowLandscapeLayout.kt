package layout

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

// Kotlin form of ShouldShowLandscapeLayoutKt.java (kept under src/unbuilt/java).
// True in landscape orientation when the screen height is below 600dp; the result is remembered per orientation
@Composable
fun shouldShowLandscapeLayout(): Boolean {
    val activityConfig = LocalConfiguration.current
    // Keyed on orientation only: a height change without rotation keeps the stored result.
    return remember(activityConfig.orientation) {
        activityConfig.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            activityConfig.screenHeightDp < 600
    }
}
