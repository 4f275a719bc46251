/*
 * Builds the tracking service interface through the shared response handler and turns every thrown
 * failure into a kind-3 error. sendTrackingRequest wraps an empty add-apps batch in apiCall.
 */
package com.brinetia.timetracking.api

import android.content.Context
import com.brinetia.common.api.configuration.ApiResponseHandler
import com.brinetia.common.api.model.ApiResult

class TrackingApi : ApiResponseHandler<TimeTrackingApi> {
    /**
     * Every failure becomes a plain error (kind 3) with the throwable's message. The context is
     * not used.
     */
    override fun Throwable.toApiResult(context: Context): ApiResult.ApiError {
        return ApiResult.ApiError(null, message, 3)
    }

    suspend fun requestResponse(context: Context?): TimeTrackingApi {
        return returnWellFormedApi(context, TimeTrackingApi::class.java)
    }

    override fun onSuccess(response: TimeTrackingApi) {

    }

    override fun onError(context: Context, errorCode: Int, domain: String, message: String) {

    }

    suspend fun sendTrackingRequest(): ApiResult<Any> {
        // The request has no context, apps, host package or timestamp, so it sends empty strings
        // and a null timestamp.
        return apiCall(BatchAddAppsRequest(this, null, null, null, 0L)::invoke)
    }

}
