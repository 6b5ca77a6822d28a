// Stand-in for Flipper's network plugin (com.facebook.flipper:flipper, not served by the registry): the plugin keeps
// the requests and responses its OkHttp interceptor reports, in this process only.
package com.facebook.flipper.plugins.network

import com.facebook.flipper.core.FlipperPlugin
import okhttp3.Interceptor
import okhttp3.Response

class NetworkFlipperPlugin : FlipperPlugin {
    val reported = mutableListOf<String>()

    override fun getId() = "Network"

    @Synchronized
    fun report(entry: String) {
        reported.add(entry)
    }
}

class FlipperOkhttpInterceptor(private val plugin: NetworkFlipperPlugin) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        plugin.report("${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
