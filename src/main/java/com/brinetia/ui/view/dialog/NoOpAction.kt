/*
 * A single shared no-argument action that does nothing when invoked.
 */
package com.brinetia.ui.view.dialog

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
