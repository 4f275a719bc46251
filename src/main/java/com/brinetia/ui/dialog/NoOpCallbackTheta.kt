/*
 * Singleton () -> Unit callback whose invocation does nothing at all.
 */
package com.brinetia.ui.dialog

internal object NoOpCallbackTheta : () -> Unit {
    override fun invoke() {} // no-op
}
