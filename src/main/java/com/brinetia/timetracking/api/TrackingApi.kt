package com.brinetia.timetracking.api

import android.content.Context
import com.brinetia.common.api.configuration.ApiResponseHandler
import com.brinetia.common.api.model.ApiResult
import com.brinetia.common.api.model.mapApiResult

class TrackingApi : ApiResponseHandler<TimeTrackingApi> {
    /**
     * Every failure becomes a plain Error wrapping the throwable. The context is not used.
     */
    override fun Throwable.toApiResult(context: Context): ApiResult<Any> {
        return ApiResult.Error(this)
    }

    suspend fun requestResponse(context: Context?): TimeTrackingApi {
        return returnWellFormedApi(context, TimeTrackingApi::class.java)
    }

    override fun onSuccess(response: TimeTrackingApi) {

    }

    override fun onError(context: Context, errorCode: Int, domain: String, message: String) {

    }

    suspend fun sendTrackingRequest(): ApiResult<Any> {
        // Sends an event with nothing set, and its zero timestamp goes out as null.
        val result = apiCall(EventUploadRequest(this, null, null, null, 0L)::invoke)
        return mapApiResult(result)
    }

}
