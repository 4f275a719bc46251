/*
 * Draws HexLayout for the given user. At call time it reads the sticker position, image URL, size
 * and draggability from the activity's settingsViewModel, and passes an OnTermsAcceptedLambda
 * bound to the same activity.
 */
package com.brinetia.hex.view.activity

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User
import com.brinetia.hex.view.compose.HexLayout

internal class HexContentComposable(
    private val activity: HexActivity,
    private val user: User,
    private val shouldPlayGotReward: Boolean
) {
    @Composable
    operator fun invoke() {
        HexLayout(
            user,
            activity.settingsViewModel.stickerPosition,
            activity.settingsViewModel.stickerImageUrl,
            activity.settingsViewModel.stickerSize,
            activity.settingsViewModel.isStickerDraggable,
            shouldPlayGotReward, OnTermsAcceptedLambda(activity)
        )
    }
}
