/*
 * Reads connect, read and write timeout marker headers, which use the same TimeoutHeaderNames as
 * ReplaceUrlInterceptor, and returns the response from a chain reconfigured with those values.
 * Requests with no such header proceed unchanged.
 */
package app.net.interceptor

import app.net.header.TimeoutHeaderNames
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Applies per-request timeouts (in milliseconds) taken from marker headers and strips those headers.
 */
class TimeoutInterceptor :Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var timeouts=request.headers.mapNotNull {
            if(it.first==TimeoutHeaderNames.CONNECT_TIMEOUT|| it.first==TimeoutHeaderNames.READ_TIMEOUT || it.first==TimeoutHeaderNames.WRITE_TIMEOUT) it
            else null
        }
        if(timeouts.isEmpty()){
            return chain.proceed(request)
        }

        var timeoutChain = chain
        with(request.newBuilder()){
            // Each withXTimeout call returns a new chain, so the result is reassigned; if a header
            // name repeats, it is applied again and the last value wins.
            timeouts.forEach {timeOut->
                if(timeOut.first==TimeoutHeaderNames.CONNECT_TIMEOUT){
                    // Values are parsed with toInt, so "5000" means 5 seconds and a non-numeric
                    // value throws NumberFormatException.
                    timeoutChain = timeoutChain.withConnectTimeout(timeOut.second.toInt(), TimeUnit.MILLISECONDS)
                }else if(timeOut.first==TimeoutHeaderNames.READ_TIMEOUT){
                    timeoutChain = timeoutChain.withReadTimeout(timeOut.second.toInt(), TimeUnit.MILLISECONDS)
                }else if(timeOut.first==TimeoutHeaderNames.WRITE_TIMEOUT){
                    timeoutChain = timeoutChain.withWriteTimeout(timeOut.second.toInt(), TimeUnit.MILLISECONDS)
                }
                removeHeader(timeOut.first)

            }
            // Removing all three names again ensures no marker header reaches the server.
            return timeoutChain.proceed(this.removeHeader(TimeoutHeaderNames.CONNECT_TIMEOUT).removeHeader(
                TimeoutHeaderNames.READ_TIMEOUT).removeHeader(TimeoutHeaderNames.WRITE_TIMEOUT).build())
        }
    }
}
