/*
 * A continuation for HexActivity.fetchAndShowHex that keeps the saved activity, the step label and
 * the last result between resumes. Each resume stores the result and calls fetchAndShowHex again
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.hex.view.activity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of HexActivity.fetchAndShowHex between resumptions
internal class HexActivityContinuation(
    private val activity: HexActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    internal var savedActivity: HexActivity? = null

    internal var label: Int = 0

    internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result

        // Sets the sign bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return activity.fetchAndShowHex(this)
    }
}
