/*
 * Picks the title logo drawable that matches the current Material theme, the light variant or the
 * dark one.
 */
package app.drawable

import androidx.annotation.DrawableRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.brinetia.hex.R

// Kotlin form of BrinetiaTitleDrawable.java (kept under src/unbuilt/java).
object BrinetiaTitleDrawable {

    /**
     * Reads the theme's colors, so it can only be called during composition.
     */
    @Composable
    @DrawableRes
    fun brinetiaTitleRes(): Int =
        if (MaterialTheme.colors.isLight) R.drawable.hex_logo_brinetia_title
        else R.drawable.hex_logo_brinetia_title_dark
}
