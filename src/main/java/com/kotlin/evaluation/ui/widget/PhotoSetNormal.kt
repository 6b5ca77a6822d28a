/*
 * Shows a titled set of photos in a RecyclerView backed by one PhotoSetAdapter, together with a
 * photo count label and a required marker. The BindingMethods annotation maps app: attributes in
 * data-binding layouts onto the setters. Those setters pass listeners, the maximum and the photo
 * list on to the adapter. Only setMaxCount refreshes the count label, so setPhotoList runs it
 * again after it replaces the photos.
 */
package com.kotlin.evaluation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.recyclerview.widget.RecyclerView

import app.observable.BehaviorObservable

import com.valravo.sister.R
import com.kotlin.adapter.PhotoSetAdapter
import com.kotlin.model.Image
import com.kotlin.model.Resource

import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ImageClickListener
import app.ui.callbacks.ImageSelectListener

import ui.recyclerview.dataChanges

import java.util.ArrayList

@BindingMethods(
    BindingMethod(
        type = PhotoSetNormal::class,
        attribute = "app:title",
        method = "setTitle"
    ),
    BindingMethod(
        type = PhotoSetNormal::class,
        attribute = "app:required",
        method = "setRequired"
    ),
    BindingMethod(
        type = PhotoSetNormal::class,
        attribute = "app:maxCount",
        method = "setMaxCount"
    ),
    BindingMethod(
        type = PhotoSetNormal::class,
        attribute = "app:photoList",
        method = "setPhotoList"
    ),
    BindingMethod(
        type = PhotoSetNormal::class,
        attribute = "app:onItemClick",
        method = "setOnItemClickListener"
    ),
    BindingMethod(
        type = PhotoSetNormal::class,
        attribute = "app:onItemDelete",
        method = "setOnItemDeleteListener"
    ),
    BindingMethod(
        type = PhotoSetNormal::class,
        attribute = "app:onItemAdd",
        method = "setOnItemAddListener"
    )
)
class PhotoSetNormal(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * Kept so that setPhotoList can redraw the count label with the last maximum. It stays 0 until
     * setMaxCount runs.
     */
    private var maxCount = 0
    /**
     * The single adapter that the init block attaches to the RecyclerView and that every setter
     * writes to.
     */
    private val adapter = PhotoSetAdapter()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.photo_set_normal, this, true)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * Built from the adapter on each access rather than stored.
     */
    val adapterObservable: BehaviorObservable<PhotoSetAdapter>
        get() = adapter.dataChanges()

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        adapter.maxPhotoCount = maxCount
        // Formats the current photo count against the maximum. For example, 2 photos with a
        // maximum of 5 fill the format with 2 and 5.
        findViewById<TextView>(R.id.countTxt).text =
            Resource.getString(R.string.min_max_photo_format, adapter.photos.size, maxCount)
        // Hides the label when the maximum is 0 or 1, so a single-photo slot shows no count.
        findViewById<TextView>(R.id.countTxt).visibility = if (maxCount > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setOnItemAddListener(listener: ActionHandler) {
        adapter.addListener = listener
    }

    fun setOnItemClickListener(listener: ImageSelectListener) {
        adapter.selectListener = listener
    }

    fun setOnItemDeleteListener(listener: ImageClickListener) {
        adapter.deleteListener = listener
    }

    fun setPhotoList(imageList: ArrayList<Image>) {
        // Photos must be replaced before setMaxCount so that the label counts the new list.
        adapter.photos = imageList
        setMaxCount(maxCount)
        adapter.notifyDataSetChanged()
    }

    fun setRequired(isRequired: Boolean) {
        findViewById<TextView>(R.id.isRequireTxt).visibility = if (isRequired) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.titleTxt).text = title
        // Null, empty or whitespace-only titles hide the title view.
        findViewById<TextView>(R.id.titleTxt).visibility = if (title.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
