/*
 * Holds one labelled treatment row and whether it is selected.
 */
package com.kotlin.searchfilter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TreatmentItem(val label: String) {

    val selected: LiveData<Boolean> = MutableLiveData(false)
}
