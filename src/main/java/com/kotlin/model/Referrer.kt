/*
 * Carries an optional action string, exposed to Gson and as a Java field.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class Referrer(@JvmField @Expose var action: String? = null)
