package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

internal class TapReleaseClickHandler(
	private val clickCallback: State<() -> Unit>,
	private val pressedState: MutableState<ButtonState>
) : (Offset) -> Unit {

	override fun invoke(offset: Offset) {
		// Both flags are checked at release, so a button disabled or blocked mid-press gives no
		// click.
		if (pressedState.value.enabled && pressedState.value.clickable) {
			clickCallback.value.invoke()
		}
	}
}
