/*
 * Each call starts a fresh SubmitAllTask, because an AsyncTask executes once.
 */
package com.brinetia.common.model.singleton.analytics

class SubmitAllLambda : () -> Unit {
    override fun invoke() {
        AnalyticsRecorder.SubmitAllTask().execute()
    }
}
