package com.kotlin.hospital.bindingadapter

/**
 * Empty Item
 */
object EmptyItem: HospitalRenewalItem()
