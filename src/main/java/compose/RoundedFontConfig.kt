/*
 * Theme configuration mapping the mplus_rounded medium, bold and extrabold font resources to
 * Normal, Bold and ExtraBold weights; the getter builds a new FontFamily on every read.
 */
package compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.brinetia.hex.R
import com.brinetia.ui.module.config.ui.ThemeConfig

class RoundedFontConfig: ThemeConfig() {

    override val fontFamily: FontFamily
        get() = FontFamily(
            Font(R.font.mplus_rounded_medium, FontWeight.Normal),
            Font(R.font.mplus_rounded_bold, FontWeight.Bold),
            Font(R.font.mplus_rounded_extrabold, FontWeight.ExtraBold)
        )

}
