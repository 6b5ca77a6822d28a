// Stand-in for the payment SDK's payment result (com.iamport.sdk, not served by the registry).
package com.iamport.sdk.data.sdk

data class IamPortResponse(
    val success: Boolean? = null,
    val imp_success: Boolean? = null,
    val merchant_uid: String? = null,
    val error_msg: String? = null
)
