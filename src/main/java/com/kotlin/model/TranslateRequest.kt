/*
 * Names one entity to translate by its EntityType and Long id.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.EntityType

data class TranslateRequest(
    @Expose val entityType: EntityType,
    @Expose val entityId: Long
)
