package com.brinetia.common.api.util

import com.brinetia.common.util.security.RequestSigner
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.ResponseBody
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore

/**
 * OkHttp pieces for calls made on behalf of an [ApiRequest]: its parameters, the signature over
 * them, a cookie store that lasts the process, and the reading of response bodies.
 */
class ApiUtils(private val request: ApiRequest) {

    /**
     * Adds the parameters the [ApiRequest] sends with every call.
     */
    fun requestInterceptor(): Interceptor = Interceptor { chain ->
        val toAdd = HashMap<String, String>()
        request.send(paramsOf(chain.request()), toAdd)
        chain.proceed(withParams(chain.request(), toAdd))
    }

    /**
     * Signs every call through [RequestSigner.sign] with the request's key; runs after
     * [requestInterceptor], so the parameters it added are signed too.
     */
    fun signingInterceptor(): Interceptor = Interceptor { chain ->
        val toAdd = HashMap<String, String>()
        RequestSigner.sign(paramsOf(chain.request()), toAdd, request.signingSecret)
        chain.proceed(withParams(chain.request(), toAdd))
    }

    object ResponseBodyParser {
        // One store for the process: calls without an id (user/addtime) ride on the login session.
        private val cookieStore: Lazy<CookieStore> = lazy { CookieManager().cookieStore }

        fun sharedCookieStore(): Lazy<CookieStore> = cookieStore

        /**
         * Connect, read, write and whole-call timeout, in milliseconds.
         */
        fun timeout(): Long = 10_000L

        fun parse(body: ResponseBody): String? = body.use { it.string() }
    }

    companion object {
        /**
         * The API server every client is built for. Tests and the example point it at a server on
         * this machine.
         */
        @JvmStatic
        var baseUrl: String = "https://hex.example"

        val parser: ResponseBodyParser get() = ResponseBodyParser

        @JvmStatic
        fun cookieHandler(store: CookieStore): CookieHandler =
            CookieManager(store, CookiePolicy.ACCEPT_ALL)

        // Form fields for a form body, otherwise the query; values stay encoded, as the signer
        // decodes them.
        private fun paramsOf(request: Request): HashMap<String, String> {
            val params = HashMap<String, String>()
            val body = request.body
            if (body is FormBody) {
                for (i in 0 until body.size) params[body.encodedName(i)] = body.encodedValue(i)
            } else {
                val url = request.url
                for (i in 0 until url.querySize) params[url.queryParameterName(i)] = url.queryParameterValue(i) ?: ""
            }
            return params
        }

        private fun withParams(request: Request, params: Map<String, String>): Request {
            val body = request.body
            if (body is FormBody) {
                val form = FormBody.Builder()
                for (i in 0 until body.size) form.addEncoded(body.encodedName(i), body.encodedValue(i))
                params.forEach { (name, value) -> form.add(name, value) }
                return request.newBuilder().method(request.method, form.build()).build()
            }
            val url = request.url.newBuilder()
            params.forEach { (name, value) -> url.setQueryParameter(name, value) }
            return request.newBuilder().url(url.build()).build()
        }
    }
}
