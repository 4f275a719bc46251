/*
 * Wraps user-related storage, network and analytics calls. A successful login refreshes the
 * feature store and sets analytics user properties. Terms acceptance and the user id persist
 * through AppStorage. The id is also cached in a companion field that all instances share. The
 * advertising id lookup runs on the IO dispatcher and falls back to an empty string on failure.
 */
package com.brinetia.hex.api.repository

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.brinetia.common.api.model.ApiResult
import com.brinetia.common.util.storage.AppStorage
import com.brinetia.hex.api.model.UserApiClient
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import app.feature.onboarding.FeatureConfig
import app.feature.store.FeatureStore
import ui.util.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 *  Used for interacting with data layer
 */
class UserRepository {

    companion object {

        private var cachedUserId: String? = null

        fun hasAcceptedTerms(
            context: Context,
        ): Boolean {
            // Terms count as accepted when the stored flag is set or when FeatureConfig reports no
            // prompt.
            return AppStorage.getBoolean(context, "accepted_terms") || FeatureConfig.hasNoPrompt(context)
        }

        suspend fun acceptTerms(
            context: Context,
        ) {
            AppStorage.saveBoolean(context, "accepted_terms", true)
        }
    }

    suspend fun login(
        context: Context,
    ): User? {
        return when (val result = UserApiClient.login(context)) {
            is ApiResult.ApiError -> {
                AnalyticsTracker(context).track(
                    AnalyticsEventFactory.loginFail(result)
                )
                // A failed login is tracked and reported as null rather than thrown.
                null
            }
            is ApiResult.ApiResultSuccess -> {
                // Features are updated first, since the next step reads them back through
                // getAllFeatures.
                FeatureStore.updateFeatures(
                    context,
                    JsonConverter.toJsonObject(result.data.features)
                )
                AnalyticsTracker(context).setUserProperties(
                    result.data.user,
                    FeatureStore.getAllFeatures(context),
                )
                result.data.user
            }
        }
    }

    suspend fun getAdvertisingId(
        context: Context,
    ): String {
        return withContext(Dispatchers.IO) {
            // Any Throwable from the lookup is caught, its message tracked, and an empty string
            // returned instead.
            val adInfo = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            } catch (e: Throwable) {
                // do not crash the application
                AnalyticsTracker(context).track(AnalyticsEventFactory.noDid(e.message))
                return@withContext ""
            }
            // A null id also becomes an empty string, so callers never receive null.
            return@withContext adInfo.id ?: ""
        }
    }

    suspend fun getUserId(
        context: Context,
    ): String {
        // The lookup order is memory, then storage, then a fresh UUID; an empty stored string
        // counts as absent.
        cachedUserId?.let {
            return it
        }

        val storedId = AppStorage.getString(context, "user_id")
        if (storedId.isNotEmpty()) {
            cachedUserId = storedId
            return storedId
        }

        val newUserId = UUID.randomUUID().toString()
        cachedUserId = newUserId
        // Saving the id lets a later call with an empty cache read it back instead of creating
        // another.
        AppStorage.saveString(context, "user_id", newUserId)
        return newUserId
    }

    suspend fun hasInstalledBrinetia(
        context: Context,
    ): Boolean {
        // A null app list counts as not installed; the match requires an exact name.
        return InstalledAppManager.getInstalledAppsWithStats(context)
            ?.any { it.name == "com.brinetia.brinetia" }
            ?: false
    }
}
