/*
 * Wraps the Iamport SDK in one object: createWithKoin registers it with the Koin container, init
 * binds it to an activity, payment runs a request, and close releases it.
 */
package com.kotlin.payment.iamport.util

import android.app.Application
import androidx.activity.ComponentActivity
import com.iamport.sdk.data.sdk.IamPortRequest
import com.iamport.sdk.domain.core.ICallbackPaymentResult
import com.iamport.sdk.domain.core.Iamport
import org.koin.core.KoinApplication

object IamportManager {

    fun createWithKoin(application: Application, koinApp: KoinApplication) {
        Iamport.createWithKoin(application, koinApp)
    }

    fun init(activity: ComponentActivity) {
        Iamport.init(activity)
    }

    fun payment(
        iamportUserCode: String,
        request: IamPortRequest,
        resultCallback: ICallbackPaymentResult,
    ) {
        // The two nulls fill the positional arguments between userCode and request, and the SDK
        // result is passed unchanged to resultCallback.
        Iamport.payment(
            userCode = iamportUserCode,
            null,
            null,
            request,
        ) { result ->
            resultCallback.result(result)
        }
    }

    fun close() {
        Iamport.close()
    }
}
