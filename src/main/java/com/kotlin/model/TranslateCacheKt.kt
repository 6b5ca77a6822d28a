package com.kotlin.model

import com.kotlin.localmodel.TranslateCacheData

/**
 * 번역 캐시 데이터를 확인하고 생성합니다.
 * null일 경우 새로 생성하고, 존재할 경우 그대로 반환합니다.
 *
 * @return 번역 캐시 데이터
 */
fun TranslatableInterface.ensureTranslateCacheData(): TranslateCacheData {
    // Creates the cache lazily and stores it, so later reads get the same instance.
    if (translateCacheData == null) {
        translateCacheData = TranslateCacheData()
    }
    // Relies on the property keeping the value just assigned.
    return translateCacheData!!
}

/**
 * 번역 캐시 데이터를 가져오는 확장 프로퍼티입니다.
 */
val TranslatableInterface.translateCacheOf: TranslateCacheData
    get() = ensureTranslateCacheData()
