package com.kotlin.hospital.bindingadapter

/**
 *  병원 상세 리뉴얼 시 사용되는 ListItem
 */
sealed class HospitalRenewalItem(open val data: Any? = null)
