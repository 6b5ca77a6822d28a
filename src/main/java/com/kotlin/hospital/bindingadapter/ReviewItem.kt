package com.kotlin.hospital.bindingadapter

import com.kotlin.model.Review

/**
 *  후기 ListItem
 */
data class ReviewItem(override val data: Review): HospitalRenewalItem(data)
