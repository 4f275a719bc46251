package com.brinetia.ui.view.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Forwards every argument unchanged to BodyTextField. The placeholder may be null, but the title
 * may not.
 */
@Composable
internal fun TextFieldContent(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: AnnotatedString?,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    shape: Shape,
    enabled: Boolean,
    backgroundColor: Color,
    textColor: Color,
    title: AnnotatedString
) = BodyTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    backgroundColor = backgroundColor,
    textColor = textColor,
    shape = shape,
    hintText = title,
    label = placeholder,
    keyboardOptions = keyboardOptions,
    singleLine = singleLine,
    enabled = enabled
)
