/*
 * Gson-mapped config that holds the app update status, which is null when the field is absent.
 */
package com.kotlin.model

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.AppUpdateStatus

@StabilityInferred(parameters = 0)
data class ConfigModel(
    @Expose
    val updateStatus: AppUpdateStatus?
)
