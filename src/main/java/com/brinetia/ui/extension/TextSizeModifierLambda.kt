package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity

fun Modifier.textSizeModifierLambda(): Modifier = composed {

    // Read inside composed, so each use site gets its own density.
    val density = LocalDensity.current
    // nothing is built from the density; composing this modifier always fails
    throw NullPointerException()
}
