/*
 * Singleton () -> Unit callback whose invocation does nothing at all.
 */
package com.brinetia.ui.dialog

internal object NoOpCallbackNu : () -> Unit {
    override fun invoke() {} // no-op
}
