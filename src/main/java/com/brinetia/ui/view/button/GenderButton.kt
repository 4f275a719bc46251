/*
 * Renders a row of three gender choices, of which at most one is selected at a time.
 * GenderButtonGroup keeps the selected icon id in remembered state and passes each GenderButton
 * whether it is the selected one as its enabled flag, which picks its colors. A click toggles the
 * choice: it reports the tapped gender, or Gender.UNDEFINED when the tapped choice was already
 * selected. GenderButton draws the button body through GenderButtonContent under a ripple theme,
 * with a text label below it.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.model.models.user.GenderIcon
import com.brinetia.ui.style.UiRippleTheme
import com.brinetia.ui.style.UiTheme

@Composable
fun GenderButtonGroup(onGenderChanged: (Gender) -> Unit, modifier: Modifier = Modifier) {
    // Id of the selected icon, or null when none is selected; remember keeps it across
    // recompositions of this group.
    val selectedId = remember { mutableStateOf<Int?>(null) }
    val genderIcons = listOf(GenderIcon.male, GenderIcon.female, GenderIcon.other)

    Row(
        modifier = modifier.width(265.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        repeat(genderIcons.size) { index ->
            val icon = genderIcons[index]
            val isSelected = selectedId.value == icon.id
            // Clicking the selected button clears it. With female selected, tapping female sets
            // selectedId to null and reports Gender.UNDEFINED. Tapping male instead selects male
            // and reports the gender passed to onClick.
            GenderButton(
                genderIcon = icon,
                enabled = isSelected,
                onClick = { gender ->
                    val newValue =
                        if (isSelected) Gender.UNDEFINED
                        else gender
                    selectedId.value = if (isSelected) null else icon.id
                    onGenderChanged(newValue)
                })
        }
    }

}

@Composable
fun GenderButton(
    genderIcon: GenderIcon,
    enabled: Boolean,
    onClick: (Gender) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.button,
    colors: ButtonColors = ButtonDefaults.buttonColors()
) {

    // The enabled flag here means selected, so an unselected button takes its disabled colors.
    val contentColor = colors.contentColor(enabled)
    val backgroundColor = colors.backgroundColor(enabled)
    // Background color for the opposite state, used below as the ripple color.
    val disabledBackgroundColor = colors.backgroundColor(!enabled)
    // A selected label takes the button's background color, and an unselected one takes its
    // content color.
    val labelColor =
        if (enabled) backgroundColor.value else contentColor.value

    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The ripple theme applies only to GenderButtonContent; the label sits outside this
        // provider.
        CompositionLocalProvider(
            LocalRippleTheme provides
                    UiRippleTheme(rippleColor = disabledBackgroundColor.value)
        ) {
            GenderButtonContent(
                backgroundColorState = backgroundColor,
                tintState = contentColor,
                onClick = onClick,
                enabled = enabled,
                modifier = modifier,
                icon = genderIcon
            )()
        }
        Spacer(Modifier.height(8.dp))
        ProvideTextStyle(textStyle) {
            GenderIconLabel(genderIcon, labelColor)
        }
    }

}

@Composable
private fun GenderIconLabel(genderIcon: GenderIcon, color: Color) {
    Text(text = stringResource(genderIcon.stringId), color = color)
}

@Preview(showBackground = true)
@Composable
fun GenderButtonGroupPreview() {
    // Only the setter is kept, so the preview stores the reported gender but never reads it.
    val (_, setGenderSelected) = remember { mutableStateOf(Gender.UNDEFINED) }
    UiTheme {
        GenderButtonGroup(onGenderChanged = setGenderSelected)
    }
}
