/*
 * Keeps the list of photos attached to a request and mirrors it into a PhotoSetNormal widget
 * capped at 10 items. addPhoto and removePhoto change photoList and push it to the widget each
 * time. Add and delete gestures are forwarded to caller lambdas through the two wrapper classes,
 * so callers decide when to call addPhoto or removePhoto.
 */
package com.kotlin.view.realmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.PhotoReviewAdapter
import com.kotlin.evaluation.ui.widget.PhotoSetNormal
import com.kotlin.model.Image
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ImageClickListener
import io.reactivex.Observable

@StabilityInferred(parameters = 0)
class RealModelRequestPhotoView(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {
    private val adapter = PhotoReviewAdapter()
    private val photoList = ArrayList<Image>()

    init {
        LayoutInflater.from(context).inflate(R.layout.realmodel_request_photo, this, true)
        setupPhotoSetView()
    }

    private fun setupPhotoSetView() {
        findViewById<PhotoSetNormal>(ViewIds.photoSetNormal)
            .setMaxCount(10)
    }

    fun addPhoto(image: Image) {
        photoList.add(image)
        findViewById<PhotoSetNormal>(ViewIds.photoSetNormal).setPhotoList(photoList)
    }

    fun removePhoto(image: Image) {
        // Drops every entry whose id matches, not just the first. The filtered copy is taken
        // before photoList is cleared, so the same list instance is refilled and handed to the
        // widget.
        photoList
            .filterNot { it.getId() == image.getId() }
            .let {
                photoList.clear()
                photoList.addAll(it)
                findViewById<PhotoSetNormal>(ViewIds.photoSetNormal).setPhotoList(photoList)
            }
    }

    /**
     * Each emission of the widget's adapterObservable is mapped to its photos list.
     */
    val photoDataChanges: Observable<java.util.ArrayList<Image>> get() = findViewById<PhotoSetNormal>(ViewIds.photoSetNormal).adapterObservable.map { it.photos }

    fun getPhotoList(): java.util.ArrayList<Image> {
        // Returns the live backing list, so any change a caller makes also shows up in later
        // setPhotoList calls.
        return photoList
    }

    fun setOnItemAddListener(addListener: () -> Unit) {
        findViewById<PhotoSetNormal>(ViewIds.photoSetNormal).setOnItemAddListener(PhotoAddListenerWrapper(addListener))
    }

    fun setOnItemDeleteListener(deleteListener: (image: Image) -> Unit) {
        findViewById<PhotoSetNormal>(ViewIds.photoSetNormal).setOnItemDeleteListener(PhotoDeleteListenerWrapper(deleteListener))
    }

    /**
     * Adapts a Kotlin lambda to the ActionHandler callback the widget expects.
     */
    class PhotoAddListenerWrapper(val action: () -> Unit) : ActionHandler {
        override fun onAction() {
            action()
        }
    }

    class PhotoDeleteListenerWrapper(val action: (image: Image) -> Unit) : ImageClickListener {
        override fun onImageClicked(image: Image) {
            action(image)
        }
    }
}
