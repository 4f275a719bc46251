/*
 * Builds a Retrofit UserApi on an OkHttp client that adds the ApiUtils request and signing
 * interceptors, keeps cookies in a shared store, uses one timeout for call, connect, read and
 * write, and has no HTTP cache. Through HexErrorHandler it also stores successful payloads and
 * hides Hex on code 782.
 */
package hex

import android.content.Context

import com.brinetia.common.api.util.ApiUtils
import com.brinetia.hex.api.model.UserApi

import java.util.concurrent.TimeUnit

import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A retrofit service wrapper class providing Hex's [UserApi] service.
 */
class HexApiProvider : HexErrorHandler<UserApi>() {
    /**
     * Creates a Retrofit [UserApi] for the Hex base URL.
     */
    suspend fun createApi(context: Context): UserApi {
        // HostParams supplies the signing secret and adds version and hostApp, the package name,
        // to the request parameters.
        val hostParams = HostParams(context.packageName)
        val apiUtil = ApiUtils(hostParams)
        val cookieStore by ApiUtils.ResponseBodyParser.sharedCookieStore()

        // OkHttp runs these interceptors in the order added, so signing sees the request after the
        // first interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(apiUtil.requestInterceptor())
            .addInterceptor(apiUtil.signingInterceptor())
            .cookieJar(JavaNetCookieJar(ApiUtils.cookieHandler(cookieStore)))
            .callTimeout(ApiUtils.ResponseBodyParser.timeout(), TimeUnit.MILLISECONDS)
            .connectTimeout(ApiUtils.ResponseBodyParser.timeout(), TimeUnit.MILLISECONDS)
            .readTimeout(ApiUtils.ResponseBodyParser.timeout(), TimeUnit.MILLISECONDS)
            .writeTimeout(ApiUtils.ResponseBodyParser.timeout(), TimeUnit.MILLISECONDS)
            .cache(null)
            .build()

        return Retrofit.Builder()
            .baseUrl(ApiUtils.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserApi::class.java)
    }
}
