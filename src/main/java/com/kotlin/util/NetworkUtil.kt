package com.kotlin.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network. init is called once from App.
 */
object NetworkUtil {
    private var connectivityManager: ConnectivityManager? = null

    fun init(context: Context) {
        connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * False before init.
     */
    fun isNetworkAvailable(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected == true
}
