/*
 * Wraps a no-argument action and runs it each time it is invoked.
 */
package com.brinetia.ui.view.video

class UnitActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
