package com.kotlin.util

import java.util.LinkedHashMap

/**
 * 앱 전역에서 활용되는 데이터를 저장하고 공유하는 저장소
 */
object DataStore {
    /**
     * Kept in memory only, keyed by enum name.
     */
    private val values = LinkedHashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(dataKey: DataKey): T? {
        // Returns null when nothing is stored for the key.
        return values[dataKey.name] as? T
    }

    fun put(dataKey: DataKey, value: Any?) {
        // Null is ignored, so put cannot clear a key and the earlier value stays.
        value?.let {
            values[dataKey.name] = value
        }
    }

    enum class DataKey {
        IS_V1_MEMBER, // 앱 실행 시, V1 버전으로 저장된 유저 데이터 여부
        IS_MIGRATION_DIALOG_SHOWN, // 데이터 마이그레이션 팝업 1회만 보여졌는지 여부
    }
}
