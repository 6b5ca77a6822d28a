// Stand-in for the payment SDK's result callback (com.iamport.sdk, not served by the registry).
package com.iamport.sdk.domain.core

import com.iamport.sdk.data.sdk.IamPortResponse

interface ICallbackPaymentResult {
    fun result(res: IamPortResponse?)
}
