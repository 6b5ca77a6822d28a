/*
 * Extends ResultModel with a nullable UserTypeInfo carried in data.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class UserTypeCheckResultModel (
    @Expose val data: UserTypeInfo?
) : ResultModel()
