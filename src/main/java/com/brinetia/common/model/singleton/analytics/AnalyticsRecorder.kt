/*
 * Lazily builds one shared Firehose recorder that stores data in a "firehose" folder under the
 * app's files directory, and submits its saved records off the main thread. Callers must set
 * contextRef before the first getRecorder call. SubmitAllTask gets the recorder through
 * getRecorder, so if no context was set, nothing is submitted.
 */
package com.brinetia.common.model.singleton.analytics

import android.content.Context
import android.os.AsyncTask
import app.messages.MessageChecks
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import java.io.File
import java.lang.ref.WeakReference
import ui.util.NullChecks

object AnalyticsRecorder {

    var contextRef : WeakReference<Context?> = WeakReference(null)

    private var recorder : KinesisFirehoseRecorder? = null

    @Synchronized
    fun getRecorder() : KinesisFirehoseRecorder? {
        // If contextRef holds no context, the !! below throws and the catch swallows it. The
        // recorder then stays null, and the next call tries to build it again.
        if(NullChecks.isNull(recorder)) {
            try {
                val currentContext = contextRef.get()
                recorder = FirehoseAnalyticsRecorder(File(currentContext!!.filesDir, "firehose"), Regions.US_WEST_2)
            }
            catch(e : Throwable) {
            }
        }
        return recorder
    }


    class EmptyHolder

    /**
     * Each instance can run only once, so callers create a new task for every submission.
     */
    class SubmitAllTask : AsyncTask<Void, Void, String>() {

        fun submitAll(vararg params: Void?) {
            try {
                val recorder = getRecorder()
                recorder?.submitAllRecords()
            }
            catch(e : Exception) {
                MessageChecks.reportFailure("SUBMIT_ALL_EXCEPTION")
            }
        }

        override fun doInBackground(vararg params: Void?): String {
            submitAll(*params)
            return "Done"
        }
    }

}
