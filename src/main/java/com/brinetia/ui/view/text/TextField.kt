/*
 * Wraps the Material TextField with body1 text in textColor, the hint shown as a placeholder and
 * the label drawn by BodyErrorText. A label holding non-whitespace text also marks the field as in
 * error. The enabled flag defaults to whether shape is the default TextField shape, and it only
 * picks the indicator colors. The label slot is always supplied, even when label is null.
 */
package com.brinetia.ui.view.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.brinetia.ui.style.getTextPrimary
import com.brinetia.ui.style.getTextSecondary

@Composable
fun BodyTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hintText: AnnotatedString,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    shape: Shape = TextFieldDefaults.TextFieldShape,
    enabled: Boolean = shape == TextFieldDefaults.TextFieldShape,
    textColor: Color = MaterialTheme.colors.getTextSecondary(),
    backgroundColor: Color = MaterialTheme.colors.getTextPrimary(),
    label: AnnotatedString? = null
) {

    // Copies body1 so only the color changes, keeping the theme's font and size.
    val textStyle = MaterialTheme.typography.body1.copy(
        color = textColor
    )

    // Without the default shape the indicator lines are hidden
    val colors = if(enabled) {
        TextFieldDefaults.textFieldColors(
            backgroundColor = backgroundColor
        )
    } else {
        TextFieldDefaults.textFieldColors(
            backgroundColor = backgroundColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
        )
    }

    // For isError, a null label gives null == false, which is false, and an empty or blank label
    // is also false, so only visible label text switches the field to its error colors.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        label = {
            BodyErrorText(
                text = label,
            )
        },
        placeholder = {
            BodyTextContent(
                text = hintText,
            )
        },
        isError = label?.isBlank() == false,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        shape = shape,
        colors = colors,
    )

}
