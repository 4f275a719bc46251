/*
 * A click handler that passes the inverse of checked to onChange.
 */
package com.brinetia.ui.view.button

internal class ToggleAction(
    private val onChange: (Boolean) -> Unit,
    private val checked: Boolean,
) : () -> Unit {
    override fun invoke() = onChange(!checked)
}
