/*
 * Wraps a shared HexApiProvider as the response handler for user endpoints and exposes suspend
 * calls to them. Each call first gets the API through ApiResponseUtils.callAndHandle with the
 * provider, reads identifiers from a new UserRepository, calls the endpoint, then converts the raw
 * result with parseResponse. Any Exception along the way becomes an ApiError through toApiResult,
 * so callers get an ApiResult instead of an exception. Handler callbacks such as onSuccess,
 * onError and isEnabled pass straight through to the provider.
 */
package com.brinetia.hex.api.model

import android.content.Context
import com.brinetia.common.api.configuration.ApiResponseHandler
import com.brinetia.common.api.configuration.ApiResponseHandler.ApiResponseUtils
import com.brinetia.common.api.model.ApiResult
import com.brinetia.common.api.model.ApiResult.ApiError
import com.brinetia.hex.model.models.LoginResponse
import com.brinetia.hex.model.models.UserResponse
import com.google.gson.JsonObject
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.view.activity.HexActivity
import hex.HexApiProvider
import app.session.DailyPlayTime

internal object UserApiClient : ApiResponseHandler<UserApi> {
    /**
     * Being a field of a singleton object, one provider instance is shared by every call below,
     * including the payload set in onSuccess.
     */
    private val apiProvider = HexApiProvider()

    override fun onSuccess(data: UserApi) {
        // Keeps the latest UserApi on the shared provider; nothing in this object reads it back.
        apiProvider.payload = data
    }

    override fun onError(context: Context, statusCode: Int, domain: String, message: String) {
        apiProvider.onError(context, statusCode, domain, message)
    }

    override fun isEnabled(context: Context): Boolean {
        return apiProvider.isEnabled(context)
    }

    override fun Throwable.toApiResult(context: Context): ApiError {
        // Inside with(apiProvider), the provider's member extension is resolved first, so this
        // delegates to it instead of calling itself recursively.
        return with(apiProvider) { this@toApiResult.toApiResult(context) }
    }

    // Hands the raw response over to the provider for conversion.
    override fun <T> T.parseResponse(context: Context): ApiResult<T> {
        return with(apiProvider) { this@parseResponse.parseResponse(context) }
    }

    /**
     * Needs a HexActivity rather than any Context, like incrementMilestone and addUnits, while
     * login and addTime accept a plain Context.
     */
    internal suspend fun initialize(context: HexActivity): ApiResult<JsonObject> {
        return try {
            val api = ApiResponseUtils.callAndHandle(apiProvider, context)
            val uuid = UserRepository().getUserId(context)

            api.initialize(uuid).parseResponse(context)
        } catch (e: Exception) {
            e.toApiResult(context)
        }
    }

    internal suspend fun login(context: Context): ApiResult<LoginResponse> {
        return try {
            val api = ApiResponseUtils.callAndHandle(apiProvider, context)
            val uuid = UserRepository().getUserId(context)
            // A second UserRepository instance is created for this lookup; none is reused between
            // calls.
            val advertisingId = UserRepository().getAdvertisingId(context)

            api.login(uuid, advertisingId).parseResponse(context)
        } catch (e: Exception) {
            e.toApiResult(context)
        }
    }

    internal suspend fun addTime(context: Context, dailyPlayTime: DailyPlayTime): ApiResult<UserResponse> {
        return try {
            val api = ApiResponseUtils.callAndHandle(apiProvider, context)
            // Only today's play time is sent; unlike the other calls, no user id goes with it.
            val todayTime = dailyPlayTime.todayTime

            api.addTime(todayTime).parseResponse(context)
        } catch (e: Exception) {
            e.toApiResult(context)
        }
    }

    internal suspend fun incrementMilestone(context: HexActivity): ApiResult<UserResponse> {
        return try {
            val api = ApiResponseUtils.callAndHandle(apiProvider, context)
            val uuid = UserRepository().getUserId(context)

            api.incrementMilestone(uuid).parseResponse(context)
        } catch (e: Exception) {
            e.toApiResult(context)
        }
    }

    internal suspend fun addUnits(context: HexActivity): ApiResult<UserResponse> {
        return try {
            val api = ApiResponseUtils.callAndHandle(apiProvider, context)
            val uuid = UserRepository().getUserId(context)

            api.addUnits(uuid).parseResponse(context)
        } catch (e: Exception) {
            e.toApiResult(context)
        }
    }
}
