/*
 * Implements Compose's preview parameter provider for immutable lists of Boolean values, with
 * getValues as its only member.
 */
package com.brinetia.ui.view.button;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;

import kotlinx.collections.immutable.ImmutableList;

final class ButtonStateValuesProvider implements PreviewParameterProvider<ImmutableList<? extends Boolean>> {

    @Override
    public Sequence<ImmutableList<? extends Boolean>> getValues() {
        return null;
    }
}
