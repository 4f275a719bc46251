/*
 * Wraps setStickerOffset as a one-argument callback, passing each IntOffset it receives along with
 * the captured offsetState.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset

private class OffsetChangeLambda(
    val offsetState: MutableState<IntOffset>,
) : Function1<IntOffset, Unit> {

    override fun invoke(offset: IntOffset) {
        setStickerOffset(
            offsetState = offsetState,
            offset = offset,
        )
    }

}
