/*
 * Function object that runs the wrapped action each time it is invoked.
 */
package com.brinetia.ui.view.animated

internal class ClickAdapter(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
