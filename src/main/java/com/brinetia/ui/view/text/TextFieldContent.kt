package com.brinetia.ui.view.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Forwards every argument unchanged to BodyTextField. The label may be null, but the hint text
 * may not.
 */
@Composable
internal fun TextFieldContent(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: AnnotatedString?,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    shape: Shape,
    enabled: Boolean,
    backgroundColor: Color,
    textColor: Color,
    hintText: AnnotatedString
) = BodyTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    backgroundColor = backgroundColor,
    textColor = textColor,
    shape = shape,
    hintText = hintText,
    label = label,
    keyboardOptions = keyboardOptions,
    singleLine = singleLine,
    enabled = enabled
)
