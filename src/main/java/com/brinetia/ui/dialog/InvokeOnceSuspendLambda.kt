/*
 * Wraps a plain action as a suspend function that calls it directly on each invoke.
 */
package com.brinetia.ui.dialog

internal class InvokeOnceSuspendLambda(
    private val action: () -> Unit,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        action.invoke()
    }
}
