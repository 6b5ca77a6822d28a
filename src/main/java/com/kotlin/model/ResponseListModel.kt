/*
 * Wraps a Gson-exposed list payload with the status and paging fields inherited from ResultModel.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

import java.util.ArrayList

data class ResponseListModel<T>(@Expose val data: ArrayList<T>) : ResultModel() {
    constructor(isSucceeded: Boolean, data: ArrayList<T>) : this(data) {
        this.isSucceeded = isSucceeded
    }
}
