/*
 * A shared no-op callback for slots that require a click handler.
 */
package com.brinetia.ui.view.button

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
