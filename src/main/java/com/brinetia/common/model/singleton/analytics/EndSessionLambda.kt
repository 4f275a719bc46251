/*
 * Wraps AnalyticsSession.endSession as a no-argument function object.
 */
package com.brinetia.common.model.singleton.analytics

class EndSessionLambda : () -> Unit {
    override fun invoke() {
        AnalyticsSession.endSession()
    }
}
