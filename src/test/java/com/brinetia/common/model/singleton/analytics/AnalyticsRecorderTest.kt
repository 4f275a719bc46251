/*
 * Checks that records saved through AnalyticsRecorder stay local until a submit runs, and then
 * reach the local HexServer's firehose endpoint with their stream names in save order. A submit
 * comes either directly from SubmitAllTask or from an AlarmReceiver broadcast. setUp points the
 * recorder's endpoint and context at the server and the application, and tearDown clears the
 * endpoint and stops the server.
 */
package com.brinetia.common.model.singleton.analytics

import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.brinetia.common.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.hex.server.HexServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsRecorderTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts its own server here,
     * and tearDown stops it.
     */
    private val server = HexServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        KinesisFirehoseRecorder.endpoint = server.url + "/firehose"
        // As AppLifecycleInitializer does at process start (AppLifecycleListenerTest runs it).
        AnalyticsRecorder.contextRef = WeakReference(app)
    }

    @After
    fun tearDown() {
        KinesisFirehoseRecorder.endpoint = null
        server.stop()
    }

    @Test
    fun savedEventsReachTheServerWhenSubmitted() {
        AnalyticsRecorder.getRecorder()!!.saveRecord("""{"event":"level_up"}""", "hex-events")
        AnalyticsRecorder.getRecorder()!!.saveRecord("""{"event":"reward"}""", "hex-rewards")
        // Saving alone sends nothing: the server holds no records before the submit.
        assertEquals(0, server.firehoseRecords.size)

        // get blocks for up to 30 seconds for the task's result, which must be the string Done.
        assertEquals("Done", AnalyticsRecorder.SubmitAllTask().execute().get(30, TimeUnit.SECONDS))

        assertEquals(
            listOf("hex-events" to """{"event":"level_up"}""", "hex-rewards" to """{"event":"reward"}"""),
            server.firehoseRecords
        )
    }

    @Test
    fun alarmSubmitsTheSavedEvents() {
        AnalyticsRecorder.getRecorder()!!.saveRecord("sticker_tap", "hex-events")

        // idle() delivers the broadcast on the main looper, where the receiver queues its task.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("alarm_type", 1))
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver's task runs on AsyncTask's serial executor: wait until it is done.
        FutureTask {}.also { AsyncTask.SERIAL_EXECUTOR.execute(it) }.get(30, TimeUnit.SECONDS)

        assertEquals(listOf("hex-events" to "sticker_tap"), server.firehoseRecords)
    }
}
