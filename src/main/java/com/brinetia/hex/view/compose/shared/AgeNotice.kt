/*
 * Shows a single horizontal row with a grey outlined info icon followed by one line of age-related
 * text. The caller's over18 flag decides which of two string resources is shown. Both the icon
 * tint and the text colour use the theme's textDisabled colour, so the row reads as secondary
 * information.
 */
package com.brinetia.hex.view.compose.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brinetia.hex.R
import com.brinetia.ui.style.textDisabled
import com.brinetia.ui.text.getAnnotatedStringRes
import com.brinetia.ui.view.text.AppText

@Composable
fun AgeNotice(
    modifier: Modifier = Modifier,
    over18: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services skip it and read only the
        // text. The padding sits inside the 20dp size, so the glyph is drawn in about 18dp with a
        // 2dp gap before the text.
        Icon(
            Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(end = 2.dp),
            tint = MaterialTheme.colors.textDisabled
        )
        // over18 = true selects hex_over_18_short. The default false selects hex_over_18.
        val ageTextRes = if (over18) R.string.hex_over_18_short else R.string.hex_over_18
        AppText(
            getAnnotatedStringRes(ageTextRes),
            color = MaterialTheme.colors.textDisabled,
            maxLines = 1
        )
    }
}
