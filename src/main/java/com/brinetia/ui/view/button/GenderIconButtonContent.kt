package com.brinetia.ui.view.button

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.model.models.user.GenderIcon

/**
 * Holds the button's arguments so the call can happen later; invoke passes them to
 * GenderButton in constructor order.
 */
class GenderIconButtonContent(
    val genderIcon: GenderIcon,
    val enabled: Boolean,
    val onClick: (Gender) -> Unit,
    val modifier: Modifier,
    val textStyle: TextStyle,
    val colors: ButtonColors,
    val changedFlags: Int,
    val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        GenderButton(
            genderIcon,
            enabled,
            onClick,
            modifier,
            textStyle,
            colors
        )
    }
}
