/*
 * Draws a GenderIcon as a 36 dp icon inside a row. The painter and the accessibility description
 * come from the icon's drawable and string resource ids.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brinetia.common.model.models.user.GenderIcon

internal class GenderButtonIcon(
    private val icon: GenderIcon,
    private val tintState: State<Color>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // tintState.value is read during composition, so a change to the state recomposes the icon
        // with the new tint.
        Icon(
            painter = painterResource(icon.drawableId),
            contentDescription = stringResource(icon.stringId),
            modifier = Modifier.size(36.dp),
            tint = tintState.value,
        )
    }
}
