/*
 * A reusable semantics block that marks a node as a button and sends the accessibility click
 * action to the given callback.
 */
package com.brinetia.ui.view.animated

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

internal class ButtonSemanticsSetter(
    private val onClick: () -> Unit
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
        receiver.onClick {
            onClick.invoke()
            // Returning true reports the click action as handled.
            true
        }
    }
}
