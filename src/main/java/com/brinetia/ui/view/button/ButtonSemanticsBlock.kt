/*
 * Marks a node as a button for accessibility. It sets the Button role, registers onClick through
 * ClickAdapter so the click reports handled, and flags the node disabled when enabled is false.
 */
package com.brinetia.ui.view.button

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

internal class ButtonSemanticsBlock(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
        receiver.onClick(action = ClickAdapter(onClick))
        if (!enabled) receiver.disabled()
    }
}
