package com.app.hotelbooking.phasetwo.webService

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Replaces any User-Agent with the "http.agent" system property; an unset property throws on the
 * non-null assignment.
 */
class UserAgentInterceptor : Interceptor
{
    override fun intercept(chain: Interceptor.Chain): Response
    {
        val userAgentInfo: String = System.getProperty("http.agent")

        val request: Request = chain.request()
            .newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgentInfo)
            .build()
        return chain.proceed(request)
    }
}
