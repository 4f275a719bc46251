/*
 * Provides one shared string callback that ignores its argument and does nothing.
 */
package com.brinetia.ui.text

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
