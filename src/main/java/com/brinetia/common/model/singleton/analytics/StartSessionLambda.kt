/*
 * Wraps AnalyticsSession.startSession as a no-argument function object.
 */
package com.brinetia.common.model.singleton.analytics

class StartSessionLambda : () -> Unit {
    override fun invoke() {
        AnalyticsSession.startSession()
    }
}
