/*
 * Runs the wrapped action, then always reports the click as handled.
 */
package com.brinetia.ui.view.button

internal class ClickAdapter(
    private val action: () -> Unit,
) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
