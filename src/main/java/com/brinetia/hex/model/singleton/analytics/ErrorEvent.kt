/*
 * Builds an analytics event whose parameters carry an API error's code, domain and message.
 */
package com.brinetia.hex.model.singleton.analytics

import com.brinetia.common.api.model.ApiResult.ApiError

class ErrorEvent(
    name: String,
    error: ApiError
) : AnalyticsEvent(name) {

    init {
        params.put("code", error.code)
        params.put("domain", error.domain)
        params.put("message", error.message)
    }
}
