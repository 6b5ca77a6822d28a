/*
 * Parcelable pair of icon strings for a button's selected and unselected states, read from JSON
 * through Gson.
 */
package com.kotlin.home.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonIcons(
    @Expose val selected: String,
    @Expose val unSelected: String
) : Parcelable
