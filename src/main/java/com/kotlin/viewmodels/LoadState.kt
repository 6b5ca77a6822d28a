/*
 * Lists the loading states; each constant's mutable errorMsg is shared by everyone who uses it.
 */
package com.kotlin.viewmodels

enum class LoadState {
    IDLE,
    LOADING,
    SERVER_ERROR,
    NETWORK_ERROR,
    LOADING_MORE,//加载更多
    EMPTY;

    var errorMsg: String? = null
}
