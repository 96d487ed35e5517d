package com.fennotix.rock.file.explorer.manager.assist

import okhttp3.Request

/**
 * NetWorkManager's answer, on the main thread: the body of a successful response, or the error.
 */
abstract class ResultCallback<T> {
    abstract fun onResponse(response: String)

    abstract fun onError(request: Request, exception: Exception)
}
