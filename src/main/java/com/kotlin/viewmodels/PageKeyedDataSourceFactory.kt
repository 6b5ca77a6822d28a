/*
 * Base for forward-only paged lists. Each create() returns a PageKeyedDataSource that hands every
 * page fetch to the subclass's loadPage. The initial load goes through loadAfter with key 0 and an
 * adapter callback, so page 0 and later pages follow one path.
 */
package com.kotlin.viewmodels

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

/**
 * 针对按分页加载数据的方式继承此类，注意只需实现loadPage方法即可
 * */
abstract class PageKeyedDataSourceFactory<T> : DataSource.Factory<Int, T>() {
    override fun create(): DataSource<Int, T> {
        return object : PageKeyedDataSource<Int, T>() {
            override fun loadBefore(
                params: LoadParams<Int>,
                callback: LoadCallback<Int, T>
            ) {
                //下拉加载前一页暂时忽略
            }

            override fun loadAfter(
                params: LoadParams<Int>,
                callback: LoadCallback<Int, T>
            ) {
                // A null key means the previous load gave no next page, so loading stops here.
                val nextPage = (params.key ?: return)
                loadPage(nextPage, callback)
            }

            override fun loadInitial(
                params: LoadInitialParams<Int>,
                callback: LoadInitialCallback<Int, T>
            ) {
                //首次加载从第0页开始
                loadAfter(LoadParams(0, params.requestedLoadSize), InitialCallbackAdapter(callback))
            }
        }
    }

    /**
     * 指定页加载数据
     * */
    abstract fun loadPage(page: Int, callback: PageKeyedDataSource.LoadCallback<Int, T>)
}
