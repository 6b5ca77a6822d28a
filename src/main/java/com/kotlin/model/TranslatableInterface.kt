/*
 * Lets a model carry nullable translation cache data through translateCacheData.
 */
package com.kotlin.model

import com.kotlin.localmodel.TranslateCacheData

interface TranslatableInterface {
    var translateCacheData: TranslateCacheData?

    @Deprecated("")
    val translateCache: TranslateCacheData
        get() = translateCacheOf
}
