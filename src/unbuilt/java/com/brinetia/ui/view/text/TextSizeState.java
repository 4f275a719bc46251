/*
 * Boxes a packed TextUnit long into a TextUnit object before storing it, because MutableState
 * holds objects.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnit;

public final class TextSizeState {
    public static final void setTextSize(MutableState mutableState, long value) {
        mutableState.setValue(TextUnit.box_impl(value));
    }
}
