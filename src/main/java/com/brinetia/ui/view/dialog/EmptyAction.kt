/*
 * A single shared no-argument action whose invocation does nothing.
 */
package com.brinetia.ui.view.dialog

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
