/*
 * Sends analytics events to Mixpanel and attaches user and feature data to them. track first
 * notifies the host's optional event callback synchronously, then sends the event on an IO
 * coroutine in the application scope. setUserProperties calls identify first, so the user id and
 * the host/version groups are in place before the user's JSON and the feature flags are registered
 * as both super properties and people properties.
 */
package com.brinetia.hex.model.singleton.analytics

import analytics.Analytics
import android.content.Context
import app.scope.appScope
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.hex.Hex
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.models.User
import com.mixpanel.android.mpmetrics.MixpanelAPI
import json2.toJSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AnalyticsTracker(
    val context: Context,
) {
    private val mixpanel: MixpanelAPI =
        Analytics.mixpanel(context)

    companion object {
        // Lives in the companion, so every AnalyticsTracker instance queues its sends on the same
        // lock and they reach Mixpanel one at a time.
        private val mutex = Mutex()
    }

    fun track(event: AnalyticsEvent) {
        val eventName = event.name
        val eventParams = event.params

        // Runs on the caller's thread before the send is queued and receives only the name, not
        // the parameters.
        Hex.onEventCallback?.onEvent(event.name) // Invoke callback

        appScope.launch(Dispatchers.IO) {
            mutex.withLock {
                mixpanel.track(eventName, eventParams)

            }
        }
    }

    suspend fun identify() {
        val userRepository = UserRepository()
        val userId = userRepository.getUserId(context)
        mixpanel.identify(userId)
        mixpanel.people.identify(userId)
        mixpanel.setGroup("host", context.packageName)
        mixpanel.setGroup("version", "1.4.3")
    }

    suspend fun setUser(user: User) = setUserProperties(user)

    suspend fun setUserProperties(user: User, features: List<Feature>? = null) {
        identify()

        val jsonUser = user.toJSONObject()

        // Super properties are used to pass data that is included with every events
        // These super properties are also set as user properties
        mixpanel.registerSuperProperties(jsonUser)
        mixpanel.people.set(jsonUser)

        if (!features.isNullOrEmpty()) {

            // Register features with parameters
            val featuresWithParameters =
                features.filter { it.enabled && it.params.length() > 0 }.associate { it.name to it.params }

            mixpanel.registerSuperPropertiesMap(featuresWithParameters)
            mixpanel.people.setMap(featuresWithParameters)

            // Register features with simple on/off toggle
            val featuresWithToggle =
                features.filterNot { it.enabled && it.params.length() > 0 }.associate { it.name to it.enabled }

            mixpanel.registerSuperPropertiesMap(featuresWithToggle)
            mixpanel.people.setMap(featuresWithToggle)
        }
    }
}
