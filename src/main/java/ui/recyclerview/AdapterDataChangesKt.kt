@file:JvmName("RecyclerAdapterDataChanges")
@file:JvmMultifileClass

package ui.recyclerview

import androidx.annotation.CheckResult
import androidx.recyclerview.widget.RecyclerView

import app.observable.BehaviorObservable

// Emits the adapter on subscribe and again each time its data changes.
@CheckResult
fun <T: RecyclerView.Adapter<out RecyclerView.ViewHolder>> T.dataChanges(): BehaviorObservable<T> =
    AdapterDataChangesObservable(this)
