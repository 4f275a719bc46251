/*
 * A suspending block that runs AnalyticsTracker.identify for a HexActivity inside a coroutine
 * scope. invoke builds a fresh copy through create and starts it with a successful Unit result.
 * invokeSuspend then steps through the label states, and identify gets this object as its
 * continuation so it can resume it later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.brinetia.hex.view.activity

import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs identify for this activity. Label 0 starts the call and label 1 finishes after a resume.
 */
internal class AnalyticsReportSuspendLambda(
    private val activity: HexActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Rethrows a failure that was passed in before any work starts.
                result.getOrThrow()
                val analyticsTracker = AnalyticsTracker(activity)
                // The label is set before the call, so a later resume goes to the finishing step.
                this.label = 1
                if (analyticsTracker.identify(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // Rethrows any failure that identify resumed with.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnalyticsReportSuspendLambda(activity, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Each invocation runs on its own copy, so this instance's label is not shared between runs.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as AnalyticsReportSuspendLambda).invokeSuspend(Result.success<Unit>(Unit))
    }
}
