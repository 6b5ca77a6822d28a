// Stand-in for the payment SDK's result callback (com.melvotra.sdk, not served by the registry).
package com.melvotra.sdk.domain.core

import com.melvotra.sdk.data.sdk.IamPortResponse

interface ICallbackPaymentResult {
    fun result(res: IamPortResponse?)
}
