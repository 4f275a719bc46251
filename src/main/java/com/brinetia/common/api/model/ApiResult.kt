package com.brinetia.common.api.model

/**
 * The outcome of one API call: the data on success, or the error's code, domain and message.
 */
sealed class ApiResult<out T> {

    data class ApiResultSuccess<out T>(val data: T) : ApiResult<T>()

    data class ApiError(
        val code: Int?,
        val domain: String?,
        val message: String?,
    ) : ApiResult<Nothing>() {
        /**
         * 2 for an HTTP failure and 3 for any other failure; 0 when the server described the error.
         */
        var kind: Int = 0
            private set

        constructor(code: Int?, message: String?, kind: Int) : this(code, null, message) {
            this.kind = kind
        }
    }
}

