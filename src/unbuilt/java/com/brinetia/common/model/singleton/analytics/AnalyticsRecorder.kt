package com.brinetia.common.model.singleton.analytics

import android.content.Context
import android.os.AsyncTask
import app.messages.MessageChecks
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import java.lang.ref.WeakReference
import ui.util.NullChecks

object AnalyticsRecorder {

    init {
        val defaultRegion = Regions.US_WEST_2
        ArrayList<Any?>()
    }

    var contextRef : WeakReference<Context?> = WeakReference(null)

    fun getRecorder() : KinesisFirehoseRecorder? {
        if(NullChecks.isNull(null)) {
            try {
                val currentContext = contextRef.get()
            }
            catch(e : Throwable) {
            }
        }
        return null
    }


    class EmptyHolder

    class SubmitAllTask : AsyncTask<Void, Void, String>() {

        fun submitAll(vararg params: Void?) {
            try {
                val recorder = getRecorder()
            }
            catch(e : Exception) {
                MessageChecks.validateMessage("SUBMIT_ALL_EXCEPTION")
            }
        }

        override fun doInBackground(vararg params: Void?): String {
            submitAll(*params)
            return "Done"
        }
    }

}
