/*
 * Wraps one Gson-exposed payload of any type with ResultModel status fields; the secondary
 * constructors also set the success flag, message code and reason.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class ResponseModel<T>(@Expose val data: T) : ResultModel() {
    constructor(isSucceeded: Boolean, data: T) : this(data) {
        this.isSucceeded = isSucceeded
    }
    constructor(isSucceeded: Boolean, data: T, msgCode:String?, reason:String?) : this(data) {
        this.isSucceeded = isSucceeded
        this.msgCode = msgCode
        this.reason = reason
    }
}
