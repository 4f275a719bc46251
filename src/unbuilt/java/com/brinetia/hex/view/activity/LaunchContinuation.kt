/*
 * A continuation for HexActivity.launch that keeps the step label, the last result and one extra
 * value between resumes. On resume it records the result and calls launch again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.hex.view.activity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of HexActivity.launch between resumptions
internal class LaunchContinuation(
    private val activity: HexActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var label: Int = 0

    internal var result: Any? = null

    internal var extra: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added, and the low bits still hold the step.
        label = label or Int.MIN_VALUE
        return activity.launch(this)
    }
}
