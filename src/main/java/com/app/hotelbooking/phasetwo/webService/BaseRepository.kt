/*
 * Base for repositories that call a REST service through Retrofit. Construction builds the whole
 * client: an OkHttp client with body logging, 100-minute timeouts and User-Agent replacement, then
 * a Retrofit instance on serviceUrl with a Gson converter. It then calls initialiseApi so the
 * subclass can create its service interface.
 */
package com.app.hotelbooking.phasetwo.webService

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRepository {
    protected abstract val serviceUrl: String

    var retrofitInstance: Retrofit? = null

    /**
     * This runs inside the base constructor, before any subclass property initialisers, so
     * serviceUrl and initialiseApi must not rely on subclass state. WebHandler's serviceUrl getter
     * returns a constant.
     */
    init {
        initialiseRetrofitBuilder()
    }

    private fun initialiseRetrofitBuilder() {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder().readTimeout(100, TimeUnit.MINUTES)
            .connectTimeout(100, TimeUnit.MINUTES)

        // Added first, so it logs each request before the next interceptor replaces its
        // User-Agent.
        httpClient.addInterceptor(loggingInterceptor)
        httpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {

                //Get system current user agent info
                val userAgentInfo: String = System.getProperty("http.agent")

                val original: Request = chain.request()

                val request: Request = original.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", userAgentInfo)
                    .build()
                return chain.proceed(request)
            }
        })

        val client: OkHttpClient = httpClient.build()

        retrofitInstance = Retrofit.Builder()
            .baseUrl(serviceUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        initialiseApi()
    }

    protected abstract fun initialiseApi()
}
