/*
 * Holds one labelled group row for the filter, with its treatment rows and an all-selected flag.
 */
package com.kotlin.searchfilter.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TreatmentGroupItem(val label: String) {

    val allSelected: LiveData<Boolean> = MutableLiveData(false)

    val treatments = ObservableArrayList<TreatmentItem>()
}
