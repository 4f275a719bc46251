/*
 * Draws a title row with a turning arrow, above content that expands and collapses with matching
 * animations. The caller owns the expanded flag and must flip it in onClick, because these
 * composables only read it. The title text and the arrow button call the same onClick. A single
 * duration drives the arrow turn, the height change and the fade, so all three start and finish
 * together.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.text.bodyText

@Composable
fun ExpandableContent(title: AnnotatedString,
                      expanded: Boolean,
                      animationDurationMillis: Int,
                      arrowPainter: Painter,
                      onClick: () -> Unit,
                      contentDescription: String,
                      content: @Composable () -> Unit) {
    // Rotation of the arrow: each turn lasts animationDurationMillis, then the arrow rests at 180
    // degrees while expanded and at 0 while collapsed.
    val rotateState = animateFloatAsState(
        targetValue = if (expanded) 180F else 0F,
        animationSpec = tween(durationMillis = animationDurationMillis)
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both the title and the arrow take onClick, so a tap on either one toggles the
            // content.
            ContentTitle(title, onClick)
            ContentDrawable(rotateState.value, onClick, arrowPainter, contentDescription)
        }
        // The animated content sits in the Column below the row, so its growth pushes whatever
        // follows downward.
        AnimatedContent(expanded, animationDurationMillis, content)
    }
}

@Composable
private fun ContentTitle(title: AnnotatedString, onClick: () -> Unit) {
    bodyText(
        text = title,
        modifier = Modifier.clickable { onClick.invoke() },
        color = MaterialTheme.colors.onBackground
    )
}

@Composable
private fun ContentDrawable(rotation: Float, onClick: () -> Unit,
                            painter: Painter, contentDescription: String) {
    // The rotation is set on the Icon inside the IconButton, so only the arrow drawing turns and
    // the touch area stays fixed.
    IconButton(onClick = onClick) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.rotate(rotation)
        )
    }
}

@Composable
private fun AnimatedContent(expanded: Boolean = true,
                            animationDurationMillis: Int, content: @Composable () -> Unit) {
    // remember has no keys, so these specs are built once and a later change to
    // animationDurationMillis does not reach them while this composable stays in the composition.
    val enterFade = remember {
        // FastOutLinearIn starts slowly, so the content stays faint while the area first grows;
        // the exit fade uses LinearOutSlowIn and drops quickly before easing off.
        fadeIn(animationSpec = TweenSpec(durationMillis = animationDurationMillis, easing = FastOutLinearInEasing))
    }
    val expand = remember { expandVertically(animationSpec = tween(durationMillis = animationDurationMillis)) }
    val exitFade = remember {
        fadeOut(animationSpec = TweenSpec(durationMillis = animationDurationMillis, easing = LinearOutSlowInEasing))
    }
    val collapse = remember { shrinkVertically(animationSpec = tween(durationMillis = animationDurationMillis)) }

    // Given 300 ms, entering grows the height and raises the alpha over the same 300 ms; exiting
    // shrinks and fades together, and the content leaves the composition once the exit finishes.
    AnimatedVisibility(
        visible = expanded,
        enter = expand + enterFade,
        exit = collapse + exitFade
    ) {
        content()
    }
}

/**
 * With expanded true from the start, animateFloatAsState begins at its target, so the preview
 * shows the arrow already at 180 degrees with empty content under the title.
 */
@Preview
@Composable
fun ExpandableCardPreview() {
    UiTheme {
        ExpandableContent(
            title = AnnotatedString("Expandable card"),
            expanded = true,
            animationDurationMillis = 300,
            arrowPainter = rememberVectorPainter(Icons.Filled.KeyboardArrowDown),
            onClick = {},
            contentDescription = "",
            content = {}
        )
    }
}
