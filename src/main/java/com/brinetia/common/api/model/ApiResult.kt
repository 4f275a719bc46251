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
         * For an error built without a domain: 2 for an HTTP failure, 3 for any other; else 0.
         */
        var kind: Int = 0
            private set

        constructor(code: Int?, message: String?, kind: Int) : this(code, null, message) {
            this.kind = kind
        }
    }
}

