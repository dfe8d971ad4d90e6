/*
 * OkHttp interceptor adding a fixed header map to every request; addHeader appends, so existing
 * same-name headers stay alongside the new ones.
 */
package app.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            headers.forEach {
                addHeader(it.key, it.value)
            }
        }.build()
        return chain.proceed(request)
    }
}
