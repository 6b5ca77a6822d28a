// Stand-in for the payment SDK's payment request (com.iamport.sdk, not served by the registry): the values the
// app's PayParam hands over, and that the server's payment answer carries (the app's Gson reads @Expose fields only).
package com.iamport.sdk.data.sdk

import com.google.gson.annotations.Expose

data class IamPortRequest(
    @Expose val pg: String,
    @Expose val pay_method: String,
    @Expose val escrow: Boolean? = null,
    @Expose val merchant_uid: String,
    @Expose val name: String? = null,
    @Expose val amount: String,
    @Expose val custom_data: String? = null,
    @Expose val tax_free: Float? = null,
    @Expose val currency: String? = null,
    @Expose val language: String? = null,
    @Expose val buyer_name: String? = null,
    @Expose val buyer_tel: String? = null,
    @Expose val buyer_email: String? = null,
    @Expose val buyer_addr: String? = null,
    @Expose val buyer_postcode: String? = null,
    @Expose val notice_url: List<String>? = null,
    @Expose val digital: Boolean? = null,
    @Expose val vbank_due: String? = null,
    @Expose val app_scheme: String? = null,
    @Expose val biz_num: String? = null,
    @Expose val popup: Boolean? = null,
    @Expose val niceMobileV2: Boolean? = null,
    @Expose val naverPopupMode: Boolean? = null,
    @Expose val naverUseCfm: String? = null
)
