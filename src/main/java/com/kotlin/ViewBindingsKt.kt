/*
 * Builds read-only delegates that find a view by id on the first read of a property and keep it
 * through LazyImpl. Each host type supplies its own finder lambda, and lazyView joins the id and
 * the finder into one delegate. A lookup that returns null raises IllegalStateException naming
 * both the id and the property.
 */
package com.kotlin

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V: View> Activity.bindActivityView(id: Int): ReadOnlyProperty<Activity, V>
        = lazyView(id, activityFinder)

fun <V: View> Dialog.bindDialogView(id: Int): ReadOnlyProperty<Dialog, V>
        = lazyView(id, dialogFinder)

fun <V: View> View.bindViewView(id: Int): ReadOnlyProperty<View, V>
        = lazyView(id, viewFinder)

fun <V: View> Fragment.bindFragmentView(id: Int): ReadOnlyProperty<Fragment, V>
        = lazyView(id, fragmentFinder)

fun <V: View> RecyclerView.ViewHolder.bindViewHolderView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V>
        = lazyView(id, viewHolderFinder)


private val Activity.activityFinder: Activity.(Int) -> View?
    get() = { findViewById<View>(it) }

private val Dialog.dialogFinder: Dialog.(Int) -> View?
    get() = { findViewById<View>(it) }

private val View.viewFinder: View.(Int) -> View?
    get() = { findViewById<View>(it) }

/**
 * view!! throws if the property is first read before the fragment's view exists or after it is
 * gone.
 */
private val Fragment.fragmentFinder: Fragment.(Int) -> View?
    get() = { view!!.findViewById<View>(it) }

private val RecyclerView.ViewHolder.viewHolderFinder: RecyclerView.ViewHolder.(Int) -> View?
    get() = { itemView.findViewById<View>(it) }


/**
 * The cast is unchecked, so only a null result is caught here; a view of the wrong type is not
 * caught at this point.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, V: View> lazyView(id: Int, finder: T.(Int) -> View?): LazyImpl<T, V>
        = LazyImpl { p: T, desc -> p.finder(id) as V? ?: throwViewNotFound(id, desc) }

private fun throwViewNotFound(id: Int, property: KProperty<*>): Nothing
        = throw IllegalStateException("View ID $id for '${property.name}' not found.")
