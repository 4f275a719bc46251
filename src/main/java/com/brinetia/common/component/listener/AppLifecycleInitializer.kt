package com.brinetia.common.component.listener

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.brinetia.common.model.singleton.analytics.AnalyticsRecorder
import com.brinetia.common.model.singleton.analytics.EndSessionLambda
import com.brinetia.common.model.singleton.analytics.StartSessionLambda
import com.brinetia.common.model.singleton.analytics.SubmitAllLambda
import java.lang.ref.WeakReference

/**
 * Run by androidx.startup when the process starts (InitializationProvider in the manifest): hands
 * the analytics recorder its context, fills AppLifecycleListener's callbacks (the analytics session
 * starts in the foreground; in the background it ends and the recorded events are submitted) and
 * adds the listener to the process lifecycle.
 */
class AppLifecycleInitializer : Initializer<AppLifecycleListener> {

    override fun create(context: Context): AppLifecycleListener {
        AnalyticsRecorder.contextRef = WeakReference(context.applicationContext)
        AppLifecycleListener.startCallbacks.add(StartSessionLambda())
        AppLifecycleListener.stopCallbacks.add(EndSessionLambda())
        AppLifecycleListener.stopCallbacks.add(SubmitAllLambda())
        return AppLifecycleListener().also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(ProcessLifecycleInitializer::class.java)
}
