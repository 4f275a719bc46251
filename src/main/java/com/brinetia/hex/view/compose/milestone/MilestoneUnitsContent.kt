/*
 * Composable wrapper that, when invoked, renders MilestoneHeaderContent with the user's units.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User

class MilestoneUnitsContent(
    private val user: User
) {
    @Composable
    operator fun invoke() {
        MilestoneHeaderContent(user.units)
    }
}
