/*
 * Holds an id with a nullable name and topic.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class UserSidoTopic(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val topic: String?
) {
    /**
     * Returns false for both a null name and an empty name.
     */
    fun hasNameData(): Boolean = name.isNullOrEmpty().not()
}
