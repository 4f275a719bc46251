package com.brinetia.common.api.configuration

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.json.JsonUtils
import com.brinetia.common.api.model.ApiResult
import com.brinetia.common.api.model.ApiResult.ApiError
import com.brinetia.common.api.model.ApiResult.ApiResultSuccess
import com.brinetia.common.api.util.ApiUtils
import com.brinetia.common.util.error.CommonErrors
import hex.HexApiProvider
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * Callbacks plus conversion of failures into ApiResult values.
 */
interface ApiResponseHandler<TData> {
    fun onSuccess(data: TData?)
    fun onError(context: Context, responseCode: Int, errorDomain: String, message: String?)

    fun toApiResult(throwable: Throwable, context: Context): ApiResult<*>

    object ApiResponseUtils {
        suspend fun <TData : Any> fetchAndParse(handler: HexApiProvider<TData>, context: Context): ApiResult<*> {
            try {
                // The cast assumes a raw ResponseBody; any other type throws and goes through
                // toApiResult.
                val body = handler.createApi(context) as ResponseBody
                val json = JsonUtils.parseJsonObject(ApiUtils.parserLazy.parse(body))
                // parseJsonObject never throws, so an unparseable body becomes an empty object and
                // ends up as a success.
                if (JsonUtils.hasError(json)) {
                    return parseError(handler, context, json)
                }
                // Unwrap the "data" envelope when present
                val data = JsonUtils.optJsonObject("data", json)
                // Falls back to the whole response when data is missing or not an object.
                return ApiResultSuccess(data ?: json)
            } catch (t: Throwable) {
                // Every Throwable, including the cast failure above, becomes a result instead of
                // propagating.
                return handler.toApiResult(t, context)
            }
        }

        // Exceptions from createApi reach the caller; onSuccess runs only after a response
        // arrives.
        suspend fun <TData : Any> callAndHandle(handler: HexApiProvider<TData>, context: Context): TData? {
            val response = handler.createApi(context)
            handler.onSuccess(response)
            return (response)
        }

        fun <TData> success(data: TData, context: Context): ApiResultSuccess<TData> {
            return ApiResultSuccess(data)
        }


        fun parseError(
            handler: ApiResponseHandler<*>,
            context: Context,
            json: JSONObject
        ): ApiError {
            // Without "err", the whole JSON text is used as the message.
            if (!JsonUtils.hasError(json)) {
                return ApiError(null, json.toString(), 3)
            }

            // If "err" is not an object, the code falls back to 0 and the domain and message to
            // empty strings.
            val err = JsonUtils.optJsonObject("err", json)
            val responseCode = JsonUtils.optIntOr(err, "code", 0)
            val errorDomain = JsonUtils.optStringOr(err, "domain", "")
            val message = JsonUtils.optStringOr(err, "msg", "")
            // Only this path calls onError; the other error results are returned without notifying
            // the handler.
            handler.onError(context, responseCode, errorDomain, message)

            return ApiError(responseCode, errorDomain, message)
        }

        fun toErrorResult(
            handler: ApiResponseHandler<*>,
            throwable: Throwable,
            context: Context
        ): ApiError {
            try {
                when (throwable) {
                    is IOException -> {
                        // Any IOException is reported as the common network error, unpacked from
                        // the returned triple.
                        val err = CommonErrors.getNetwork().describe(context)

                        return ApiError(
                            err.third.toInt(),
                            err.first,
                            err.second
                        )
                    }

                    is HttpException -> {
                        val responseCode = throwable.code()
                        val r = throwable.response()
                        val errBody = r?.errorBody()

                        // Only 4xx responses with a body are parsed as structured errors; the rest
                        // keep raw text.
                        if (responseCode >= 400 && responseCode < 500 && errBody != null) {
                            val json = JsonUtils.parseJsonObject(
                                ApiUtils.parserLazy.parse(errBody)
                            )
                            return parseError(handler, context, json)
                        } else {
                            var error = errBody?.string()
                            // A non-empty exception message takes priority over the body text.
                            if (!throwable.message().isNullOrEmpty()) error = throwable.message()
                            return ApiError(responseCode, error, 2)
                        }
                    }

                    else -> {
                        return ApiError(
                            null,
                            throwable.message,
                            3
                        )
                    }
                }
            } catch (t: Exception) {
                // Failures while building the error, such as reading the body, become a plain
                // message instead of escaping.
                return ApiError(
                    null,
                    t.message,
                    3
                )
            }
        }

        fun isNetworkAvailable(context: Context): Boolean {
            var isConnected = false

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities: NetworkCapabilities? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // No active network API before M: take the first network that reports capabilities
                connectivityManager.allNetworks.asSequence()
                    .map(connectivityManager::getNetworkCapabilities).firstOrNull { it != null }
            } else {
                // Null when there is no default network.
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork == null) null else connectivityManager.getNetworkCapabilities(activeNetwork)
            }

            // Only the transport is checked, not internet capability or validation; other
            // transports alone give false.
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) isConnected =
                    true
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) isConnected =
                    true
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) isConnected =
                    true
            }
            return isConnected
        }
    }
}
