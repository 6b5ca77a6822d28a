/*
 * Holds an activity result's request code, result code and optional Intent together.
 */
package com.kotlin.model

import android.content.Intent

data class ActivityResultEvent(var requestCode: Int, var resultCode: Int, var intent: Intent?)
