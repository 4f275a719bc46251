/*
 * Draws a fixed-length vertical progress bar with evenly spaced milestone markers over it. Each
 * marker turns accent-colored once the filled height reaches it. An optional reward icon rides on
 * top of the fill, held up by a spacer whose animated height tracks the fill. The bar and the
 * markers use progress raised to a minimum, while the icon's scale uses the raw value.
 */
package com.brinetia.ui.view.progress

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.UiTheme
import kotlin.math.max
import util.seconds

@Composable
fun MilestoneProgressBar(
    progress: Float,
    width: Dp,
    length: Dp,
    minimumPercentage: Float = 0.05f,
    rewardIcon: Int? = null,
    rewardIconWidth: Dp = 22.dp,
    rewardIconRemeasured: (LayoutCoordinates) -> Unit = {},
    milestones: Int = 3,
    markerHeight: Dp = 4.dp,
    color: Color = MaterialTheme.colors.secondary,
    markers: List<OffsetProgress> = listOf(),
    cornerRadiusOffset: Float = 0f,
    animationSpec: FiniteAnimationSpec<IntSize> = tween(durationMillis = 1.seconds().toInt()),
) {
    // This only raises low values. With the default 0.05, a progress of 0.01 becomes 0.05, while
    // 0.6 stays 0.6. Values above 1 are not capped here.
    val actualProgress = max(progress, minimumPercentage)
    // This is the filled height, for example 200.dp × 0.6 = 120.dp. It decides which markers count
    // as reached and how high the icon sits.
    val maxHeight = length * actualProgress

    // Equal gaps above, between and below the milestone markers
    val segmentHeight: Dp = (length - (markerHeight * milestones)) / (milestones + 1)

    Box(modifier = Modifier.height(length), contentAlignment = Alignment.BottomCenter) {
        // The bar gets the already-raised progress. It is drawn first so that the markers and the
        // icon paint over it.
        VerticalProgressBar(
            progress = actualProgress,
            modifier = Modifier.size(width, length),
            minimumPercentage = minimumPercentage,
            color = color,
            markers = markers,
            cornerRadiusOffset = cornerRadiusOffset,
            animationSpec = animationSpec,
        )

        Column {
            Spacer(modifier = Modifier.height(segmentHeight))
            for (i in 0 until milestones) {
                // Markers are laid out top to bottom; those within the filled height count as reached
                val marker = segmentHeight * (milestones - i)
                val markerColor = if (marker <= maxHeight) {
                    BrinetiaColors.accentTint
                } else {
                    BrinetiaColors.neutralGray
                }
                MilestoneDivider(markerHeight, width, markerColor)
                Spacer(modifier = Modifier.height(segmentHeight))
            }
        }

        // Without an icon resource, no icon is drawn and rewardIconRemeasured is never called.
        if (rewardIcon != null) {
            Column {
                Image(
                    painter = painterResource(id = rewardIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(rewardIconWidth)
                        .graphicsLayer {
                            // Both scale factors come from the raw progress, not the value raised
                            // to the minimum.
                            scaleX = getScaleFractionPercentHorizontal(progress)
                            scaleY = getScaleFractionPercentVertical(progress)
                        }.onGloballyPositioned {
                            rewardIconRemeasured.invoke(it)
                        },
                    contentScale = ContentScale.FillWidth
                )

                // Inside the bottom-aligned box, this pushes the icon up to 5.dp below the top of
                // the fill. Height changes animate with the given spec.
                Spacer(
                    modifier = Modifier
                        .animateContentSize(animationSpec)
                        .height(maxHeight - 5.dp)
                )
            }
        }
    }
}

@Composable
private fun MilestoneDivider(markerHeight: Dp, width: Dp, color: Color) {
    // Each divider is 3.dp wider than the bar, so it sticks out past both edges of the bar.
    Surface(
        modifier = Modifier
            .size(3.dp + width, markerHeight)
            .clip(RoundedCornerShape(6.dp)),
        color = color
    ) {}
}

@Preview
@Composable
fun MilestoneProgressBarPreview() {
    UiTheme {
        MilestonePreviewContents()
    }
}
