/*
 * A suspending block that runs HexActivity.launch inside a coroutine scope and tracks its progress
 * in label. Step 0 sets label to 1 and calls launch with this object. If launch suspends, the
 * marker is returned and a later resume goes to step 1, which only checks the result. invoke runs
 * a new copy made by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.brinetia.hex.view.activity

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class LaunchSuspendLambda(
    private val activity: HexActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The label is 0 before the first run and 1 after launch has been called, and any other value
     * throws.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                this.label = 1
                val isSuspended = activity.launch(this) === coroutineSuspended
                if (isSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // Rethrows a failure that launch resumed with, and otherwise the block ends with
                // Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LaunchSuspendLambda(activity, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LaunchSuspendLambda).invokeSuspend(Result.success<Unit>(Unit))
    }
}
