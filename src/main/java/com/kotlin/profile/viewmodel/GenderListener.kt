/*
 * Callback for reporting a chosen Gender value to whoever implements it.
 */
package com.kotlin.profile.viewmodel

import com.kotlin.enumeration.Gender

interface GenderListener {
    fun onGenderSelected(gender: Gender)
}
