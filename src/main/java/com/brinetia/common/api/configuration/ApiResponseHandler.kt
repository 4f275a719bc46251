/*
 * Turns API calls into ApiResult values and reports errors to a handler's onError callback, with
 * the shared ApiResponseUtils object doing the work. fetchAndParse runs a call and parses the body
 * as JSON. It returns the data, unwrapped from a "data" object when present, or an error that
 * parseError builds from the "err" object. Any Throwable goes through toErrorResult, which maps IO
 * failures to a network error and HTTP failures to codes and messages. returnWellFormedApi builds
 * Retrofit services that share cookies, and isNetworkAvailable checks for a connected transport.
 */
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
import com.brinetia.hex.api.model.UserApi
import com.google.gson.JsonObject
import hex.HexApiProvider
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

interface ApiResponseHandler<TData> {
    fun onSuccess(data: TData)
    fun onError(context: Context, responseCode: Int, errorDomain: String, message: String)

    /**
     * Passes a non-null context, so a 4xx body carrying "err" also reaches onError.
     */
    fun Throwable.toApiResult(context: Context): ApiError =
        ApiResponseUtils.toErrorResult(this@ApiResponseHandler, this, context)

    /**
     * Calls are made only while a network is up.
     */
    fun isEnabled(context: Context): Boolean = ApiResponseUtils.isNetworkAvailable(context)

    /**
     * A JSON response that carries "err" becomes that error (and reaches onError); any other
     * response is the data.
     */
    fun <T> T.parseResponse(context: Context): ApiResult<T> {
        // Only Gson JsonObject receivers are inspected, by re-parsing their text as org.json; any
        // other type is returned as a success.
        val json = (this as? JsonObject)?.let { JsonUtils.parseJsonObject(it.toString()) }
        return if (json != null && JsonUtils.hasError(json)) {
            ApiResponseUtils.parseError(this@ApiResponseHandler, context, json)
        } else {
            ApiResultSuccess(this)
        }
    }

    /**
     * A Retrofit service for the API server at [ApiUtils.baseUrl], sharing the process's cookies.
     */
    fun <T> returnWellFormedApi(context: Context?, service: Class<T>): T {
        // Each call builds a new OkHttpClient and Retrofit instance, and the timeout, in
        // milliseconds, bounds the whole call.
        val timeout = ApiUtils.ResponseBodyParser.timeout()
        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(ApiUtils.cookieHandler(ApiUtils.ResponseBodyParser.sharedCookieStore().value)))
            .callTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(ApiUtils.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /**
     * Runs a call that answers with a raw body and turns the answer into a result.
     */
    suspend fun apiCall(call: suspend () -> ResponseBody): ApiResult<JSONObject> =
        ApiResponseUtils.fetchAndParse(this, null, call)

    object ApiResponseUtils {
        suspend fun fetchAndParse(
            handler: ApiResponseHandler<*>,
            context: Context?,
            call: suspend () -> ResponseBody
        ): ApiResult<JSONObject> {
            // With a null context, which is what apiCall passes, errors are returned without
            // calling onError.
            try {
                val body = call()
                // A body that is not a JSON object parses to an empty object, which has no "err"
                // and so comes back as a success.
                val json = JsonUtils.parseJsonObject(ApiUtils.parser.parse(body))
                if (JsonUtils.hasError(json)) {
                    return parseError(handler, context, json)
                }
                // Unwrap the "data" envelope when present
                val data = JsonUtils.optJsonObject("data", json)
                // A "data" value that is missing or is not an object leaves the whole response as
                // the result; for example, {"data":[1]} returns the full object.
                return ApiResultSuccess(data ?: json)
            } catch (t: Throwable) {
                // Every Throwable becomes a result instead of propagating.
                return context?.let { with(handler) { t.toApiResult(it) } } ?: toErrorResult(handler, t, null)
            }
        }

        // Creates the UserApi through the provider and passes it to onSuccess before returning it;
        // exceptions from createApi propagate, with no ApiResult wrapping.
        suspend fun callAndHandle(handler: HexApiProvider, context: Context): UserApi {
            val response = handler.createApi(context)
            handler.onSuccess(response)
            return response
        }

        fun <TData> success(data: TData, context: Context): ApiResultSuccess<TData> {
            return ApiResultSuccess(data)
        }


        fun parseError(
            handler: ApiResponseHandler<*>,
            context: Context?,
            json: JSONObject
        ): ApiError {
            // Without an "err" entry, the whole JSON text becomes the second field, with a null
            // first field and 3 as the third, and onError is not called.
            if (!JsonUtils.hasError(json)) {
                return ApiError(null, json.toString(), 3)
            }

            // A non-object "err", for example "err":"boom", yields null here, so every field falls
            // back: code 0, an empty domain and an empty message.
            val err = JsonUtils.optJsonObject("err", json)
            val responseCode = JsonUtils.optIntOr(err, "code", 0)
            val errorDomain = JsonUtils.optStringOr(err, "domain", "")
            val message = JsonUtils.optStringOr(err, "msg", "")
            context?.let { handler.onError(it, responseCode, errorDomain, message) }

            return ApiError(responseCode, errorDomain, message)
        }

        fun toErrorResult(
            handler: ApiResponseHandler<*>,
            throwable: Throwable,
            context: Context?
        ): ApiError {
            try {
                when (throwable) {
                    is IOException -> {
                        // The triple's parts are rearranged into ApiError's fields: third
                        // converted to Int, then first, then second.
                        val err = CommonErrors.getNETWORK().describe(context)

                        return ApiError(
                            err.third.toInt(),
                            err.first,
                            err.second
                        )
                    }

                    is HttpException -> {
                        val responseCode = throwable.code()
                        val errBody = throwable.response()?.errorBody()

                        // Only 4xx responses with a body are parsed for "err"; for example, a 404
                        // with body {"err":{"code":7}} becomes ApiError(7, "", ""). Other codes,
                        // or a missing body, take the else branch.
                        if (responseCode >= 400 && responseCode < 500 && errBody != null) {
                            val json = JsonUtils.parseJsonObject(
                                ApiUtils.parser.parse(errBody)
                            )
                            return parseError(handler, context, json)
                        } else {
                            var error = errBody?.string()
                            // A non-empty HTTP status message overrides the raw error body text.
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
                // A failure during the mapping itself, such as reading the error body, also
                // becomes an ApiError rather than being thrown.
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
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork == null) null else connectivityManager.getNetworkCapabilities(activeNetwork)
            }

            // Only Wi-Fi, cellular or Ethernet transports count, so a network with only another
            // transport, such as Bluetooth, gives false; reaching the internet is not checked.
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
