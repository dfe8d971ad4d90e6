/*
 * OkHttp interceptor that sends a request to another host when it carries the
 * TimeoutHeaderNames.BASE_URL marker header, keeping the original path and query. The marker is
 * stripped before the request goes on, and a value that cannot be parsed is passed to
 * ErrorReporter rather than failing the call.
 */
package app.net.interceptor

import app.error.ErrorReporter
import app.net.header.TimeoutHeaderNames
import com.rainy.http.utils.LogUtils
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

class ReplaceUrlInterceptor :Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers=request.headers.filter{
            it.first==TimeoutHeaderNames.BASE_URL
        }

        if(headers.isEmpty()) return chain.proceed(chain.request())
        val builder=request.url.newBuilder()
        LogUtils.log("ReplaceUrlInterceptor","change base url")
        runCatching {
            if(headers.first().second.startsWith("https://")||!headers.first().second.startsWith("http://")){
                builder.scheme("https")
            }else{
                builder.scheme("http")
            }
            val url =
                URL(headers.first().second)
            builder.host(url.host)
        }.onFailure {
            ErrorReporter.onError?.invoke(it)
        }
        return chain.proceed(request.newBuilder().removeHeader(TimeoutHeaderNames.BASE_URL).url(builder.build()).build())
    }
}
