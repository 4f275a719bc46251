/*
 * Draws a full-width callout row: a 25 dp icon, a 16 dp gap, then start-aligned body text, all
 * centred on a rounded background coloured by getTextPrimary from the theme colours. The caller's
 * modifier is applied before the built-in chain, so any size or padding it adds sits outside the
 * clip and background. The preview shows the shared sample from CalloutSingletons inside UiTheme.
 */
package com.brinetia.ui.view.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.getTextPrimary
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.text.bodyText

@Composable
fun Callout(
    description: AnnotatedString,
    icon: Painter,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill takes the 8 dp rounded shape, and padding comes
    // after background so the padded area is filled too.
    Row(modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(8.dp))
        .background(MaterialTheme.colors.getTextPrimary())
        .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes the icon decorative; accessibility services read only
        // the text.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(25.dp)
                .align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(16.dp))
        bodyText(
            text = description,
            textAlign = TextAlign.Start
        )
    }
}

@Preview
@Composable
fun NoticePreview() = UiTheme {
    // The sample lives in CalloutSingletons, so this preview only supplies the theme around it.
    CalloutSingletons.calloutPreviewLambda.invoke()
}
