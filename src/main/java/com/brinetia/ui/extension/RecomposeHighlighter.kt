package com.brinetia.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

/**
 * A Modifier that highlights recompositions: it draws a border whose colour and width depend on how many times the
 * Composable recomposed recently. The highlight disappears three seconds after the last recomposition.
 */
val recomposeModifier = Modifier.composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) InspectorNameSetter() else NoInspectorInfo,
    factory = { RecomposeModifierFactory(this) }
)

/**
 * This name appears in the layout inspector only when debug inspector info is enabled.
 */
private class InspectorNameSetter : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "recomposeHighlighter"
    }
}

private object RecomposeModifierFactory {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // A plain array is used, not state, so incrementing it never triggers another
        // recomposition.
        val totalCompositions = remember {
            arrayOf(0L)
        }
        // This runs once per recomposition of this modifier.
        totalCompositions[0] += 1

        val compositionsAtLastReset = remember {
            mutableStateOf(0L)
        }
        // The effect is keyed on the count, so each recomposition cancels the pending reset and
        // restarts the three-second wait.
        LaunchedEffect(totalCompositions[0]) {
            ResetAfterDelay(compositionsAtLastReset, totalCompositions).invoke()
        }

        return Modifier.drawWithCache(HighlightCacheDrawer(totalCompositions, compositionsAtLastReset))
    }
}
