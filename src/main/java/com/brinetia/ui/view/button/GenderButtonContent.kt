/*
 * Renders an outlined button of fixed size, 80 by 72 dp, for one gender icon, and works as a
 * composable lambda object. Background color and icon tint arrive as State, so their current
 * values are read when the button composes. A click reports the icon's gender to onClick. The
 * border has zero width and is transparent, and the padding is zero, so the icon alone fills the
 * button.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.model.models.user.GenderIcon

internal class GenderButtonContent(
    private val modifier: Modifier,
    private val onClick: (Gender) -> Unit,
    private val enabled: Boolean,
    private val backgroundColorState: State<Color>,
    private val icon: GenderIcon,
    private val tintState: State<Color>,
) : @Composable () -> Unit {

    /**
     * The click lambda is remembered on onClick and icon, so it is rebuilt only when either one
     * changes, and it always passes icon.gender.
     */
    @Composable
    override fun invoke() = OutlinedButton(
        onClick = remember(onClick, icon) { { onClick(icon.gender) } },
        modifier = modifier
            .size(
                width = 80.dp,
                height = 72.dp,
            ),
        elevation = ButtonDefaults.elevation(
            pressedElevation = 4.dp,
        ),
        border = BorderStroke(0.dp, Color.Transparent),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColorState.value,
        ),
        content = {
            GenderButtonIcon(
                icon = icon,
                tintState = tintState,
            )(this)
        },
        contentPadding = PaddingValues(0.dp),
    )
}
