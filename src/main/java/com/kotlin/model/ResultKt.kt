package com.kotlin.model

// True when the result is neither loading nor successful and holds no data (or an empty list).
fun <T> Result<T>?.isDataNotLoaded(): Boolean =
    if (this?.data is List<*>) !isLoadingOrSuccess(this.now) && (this.data as? List<*>)?.isEmpty() ?: true
    else !isLoadingOrSuccess(this?.now) && this?.data == null
