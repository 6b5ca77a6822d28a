// Stand-in for the payment SDK's entry point (com.iamport.sdk, not served by the registry). No payment service
// is reached: every payment answers unpaid, with an error message.
package com.iamport.sdk.domain.core

import android.app.Application
import androidx.activity.ComponentActivity
import com.iamport.sdk.data.sdk.IamPortRequest
import com.iamport.sdk.data.sdk.IamPortResponse
import org.koin.core.KoinApplication

object Iamport {
    private var application: Application? = null
    private var activity: ComponentActivity? = null

    fun createWithKoin(application: Application, koinApp: KoinApplication) {
        this.application = application
    }

    fun init(activity: ComponentActivity) {
        this.activity = activity
    }

    fun payment(
        userCode: String,
        certification: Any?,
        options: Any?,
        iamPortRequest: IamPortRequest,
        paymentResultCallback: (IamPortResponse?) -> Unit
    ) {
        val message = if (activity == null) "payment not initialised" else "payment service not available"
        paymentResultCallback(
            IamPortResponse(success = false, imp_success = false, merchant_uid = iamPortRequest.merchant_uid, error_msg = message)
        )
    }

    fun close() {
        activity = null
    }
}
