/*
 * Adapts a LoadInitialCallback to LoadCallback so the first page can use the normal page-loading
 * path.
 */
package com.kotlin.viewmodels

import androidx.paging.PageKeyedDataSource

/**
 * 对请求数据callback进行适配的
 * */
class InitialCallbackAdapter<T>(
    private val callback: PageKeyedDataSource.LoadInitialCallback<Int, T>
) : PageKeyedDataSource.LoadCallback<Int, T>() {
    override fun onResult(data: MutableList<T>, adjacentPageKey: Int?) {
        // The previous key is always null, so no earlier page exists.
        callback.onResult(data, null, adjacentPageKey)
    }
}
