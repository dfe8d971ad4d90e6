/*
 * Builds the app's Retrofit instance and the OkHttp client behind it when a context is attached.
 * attachContext first stores ErrorReporter.config and then calls createClientBuilder, which reads
 * that config for timeouts and header text. The order matters: calling createClientBuilder before
 * config is assigned throws on the uninitialized lateinit property. The logging interceptor it
 * creates is also published to AppUtils.loggingInterceptor.
 */
package app.network

import android.content.Context
import app.config.NetworkConfig
import app.error.ErrorReporter
import app.logging.HttpLogger
import app.net.interceptor.HeaderInterceptor
import app.net.interceptor.ReplaceUrlInterceptor
import app.net.interceptor.TimeoutInterceptor
import app.utils.AppUtils
import com.rainy.http.utils.LogUtils
import java.util.Objects
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

abstract class BaseRetrofitFactory<T> : ContextInitializer() {

    /**
     * 网络配置
     */
    lateinit var config: NetworkConfig

    /**
     * 网络请求装饰类
     */
    lateinit var retrofit: Retrofit

    override fun attachContext(context: Context) {
        LogUtils.log("RetrofitFactory", "create retrofit factory")
        // Any failure while building config, client or Retrofit goes to onError instead of
        // propagating. If onError is null the failure is rethrown, so it is not lost.
        runCatching {
            config = ErrorReporter.config

            val clientBuilder = createClientBuilder()

            // 构建Retrofit
            val retrofitBuilder = Retrofit.Builder()
            val client = clientBuilder.build()
            Objects.requireNonNull(client, "client == null")
            retrofitBuilder.client(client)
            // Retrofit rejects a base URL whose path does not end in "/", and that exception
            // reaches the onFailure handler below.
            retrofit = retrofitBuilder
                .baseUrl(config.baseUrl)
                .build()
        }.onFailure {
            ErrorReporter.onError?.invoke(it) ?: throw it
        }
    }

    fun createClientBuilder(): OkHttpClient.Builder {
        val clientBuilder = OkHttpClient.Builder()
        // 超时设置
        clientBuilder.connectTimeout(
            config.connectTimeout.duration,
            config.connectTimeout.unit
        )
        clientBuilder.readTimeout(config.readTimeout.duration, config.readTimeout.unit)
        clientBuilder.writeTimeout(
            config.writeTimeout.duration,
            config.writeTimeout.unit
        )
        val traceEnv: Int = ErrorReporter.traceEnv
        val logInterceptor = HttpLoggingInterceptor(HttpLogger())
        // Maps traceEnv to a log level: 2 gives BASIC, 3 gives HEADERS and 4 gives BODY, while 1
        // or any other value, such as 0 or 5, gives NONE.
        logInterceptor.level = when (traceEnv) {
            1 -> {
                HttpLoggingInterceptor.Level.NONE
            }
            2 -> {
                HttpLoggingInterceptor.Level.BASIC
            }
            3 -> {
                HttpLoggingInterceptor.Level.HEADERS
            }
            4 -> {
                HttpLoggingInterceptor.Level.BODY
            }
            else -> {
                HttpLoggingInterceptor.Level.NONE
            }
        }
        AppUtils.loggingInterceptor = logInterceptor
        // As a network interceptor it runs after the application interceptors added below, so the
        // logged request already carries their changes.
        clientBuilder.addNetworkInterceptor(logInterceptor)
        // Application interceptors run in the order they are added: headers first, then URL
        // replacement, then timeout.
        clientBuilder.addInterceptor(HeaderInterceptor(config.text))
        clientBuilder.addInterceptor(ReplaceUrlInterceptor())
        clientBuilder.addInterceptor(TimeoutInterceptor())
        return clientBuilder
    }

}
