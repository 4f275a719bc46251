/*
 * Wraps the hex content in UiTheme so it is drawn with that theme, and builds a new
 * HexContentComposable each time it is invoked.
 */
package com.brinetia.hex.view.activity

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User
import com.brinetia.ui.style.UiTheme

internal class HexSurfaceComposable(
    private val activity: HexActivity,
    private val user: User,
    private val shouldPlayGotReward: Boolean
) {
    @Composable
    operator fun invoke() {
        UiTheme {
            HexContentComposable(activity, user, shouldPlayGotReward)()
        }
    }
}
