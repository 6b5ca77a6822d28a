/*
 * Exposes taps on a ChipsEditView's hint text and chip list as RxJava streams, looking each child
 * view up by id on every call.
 */
package com.kotlin.view

import android.widget.TextView

import com.valravo.sister.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

fun ChipsEditView.hintClicks(): Observable<Unit> =
    findViewById<TextView>(R.id.hintTxt).clicks()

fun ChipsEditView.listViewClicks(): Observable<Unit> =
    findViewById<ChipListView>(R.id.tagListView).clicks()
