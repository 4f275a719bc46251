/*
 * Holds one composable lambda that renders MilestoneDefaultLayout for a fixed user at 170 of 200
 * units.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User

object MilestoneDefaultLayoutSingletons {

    val defaultLayoutLambda: @Composable () -> Unit = {
        MilestoneDefaultLayout(User(
            units = 170,
            maxUnits = 200,
        ))
    }

}
