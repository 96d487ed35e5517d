/*
 * Runs asynchronous GET requests through one OkHttp client and one main-thread Handler shared by
 * every instance. getAsync builds the URL and headers, queues the call, and posts each outcome
 * back to the main thread.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

import android.os.Handler
import android.os.Looper
import com.fennotix.rock.file.explorer.manager.assist.ResultCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class NetWorkManager {

    companion object {
        private val client = OkHttpClient()
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * GETs url with params as its query and headers added. A failed call or a non-2xx answer goes
     * to onError, a body to onResponse, both on the main thread.
     */
    fun getAsync(
        url: String,
        params: Map<String, String>,
        headers: Map<String, String>,
        callback: ResultCallback<*>
    ) {
        // toHttpUrl throws IllegalArgumentException for a malformed URL, on the caller's thread
        // and before anything is queued.
        val httpUrl = url.toHttpUrl().newBuilder()
        // Parameters are percent-encoded and appended to any query already in the URL.
        params.forEach { (name, value) -> httpUrl.addQueryParameter(name, value) }
        val request = Request.Builder().url(httpUrl.build()).headers(headers.toHeaders()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onError(request, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response even when the status check throws.
                    val body = response.use {
                        // A non-2xx status such as 404 becomes IOException("HTTP 404"), which the
                        // catch below routes to onError.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        // A response with no body gives an empty string.
                        it.body?.string().orEmpty()
                    }
                    mainHandler.post { callback.onResponse(body) }
                } catch (e: IOException) {
                    mainHandler.post { callback.onError(request, e) }
                }
            }
        })
    }
}
