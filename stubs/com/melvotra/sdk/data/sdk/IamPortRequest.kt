// Stand-in for the payment SDK's payment request (com.melvotra.sdk, not served by the registry): the values the
// app's PayParam hands over.
package com.melvotra.sdk.data.sdk

data class IamPortRequest(
    val pg: String,
    val pay_method: String,
    val escrow: Boolean? = null,
    val merchant_uid: String,
    val name: String? = null,
    val amount: String,
    val custom_data: String? = null,
    val tax_free: Float? = null,
    val currency: String? = null,
    val language: String? = null,
    val buyer_name: String? = null,
    val buyer_tel: String? = null,
    val buyer_email: String? = null,
    val buyer_addr: String? = null,
    val buyer_postcode: String? = null,
    val notice_url: List<String>? = null,
    val digital: Boolean? = null,
    val vbank_due: String? = null,
    val app_scheme: String? = null,
    val biz_num: String? = null,
    val popup: Boolean? = null,
    val niceMobileV2: Boolean? = null,
    val naverPopupMode: Boolean? = null,
    val naverUseCfm: String? = null
)
