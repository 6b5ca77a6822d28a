/*
 * Shows one picked image as a small thumbnail inside an inflated item layout, and opens the photo
 * viewer on click. A Uri is loaded through a Glide future target that is awaited on an io thread,
 * with the bitmap delivered on the main thread. A URL string is handed straight to Glide with the
 * image view as target. loadDisposable, loadTarget and pendingUri connect setData(Uri), clearLoad
 * and the window attach/detach callbacks. Detaching cancels a running load but keeps pendingUri,
 * so reattaching restarts it.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.util.logError as applyToMScopeError
import com.kotlin.util.dpToPx

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import io.reactivex.schedulers.Schedulers

class PickedImageView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.faq_image_item, this, true)
    }

    /**
     * Non-null only while a Uri subscription is live; onAttachedToWindow treats null as "nothing
     * running".
     */
    private var loadDisposable: Disposable? = null
    private var loadTarget: FutureTarget<Bitmap>? = null
    /**
     * The Uri whose load has not yet produced a bitmap or an error. It survives clearLoad so that
     * a detach/attach cycle can restart the load, and either callback clears it.
     */
    private var pendingUri: Uri? = null

    /**
     * Disposes the subscription first, so its callbacks stop, then cancels the Glide future with
     * interruption allowed, which releases a get() still blocking on the io thread. Both fields
     * are nulled so later checks see the view as idle.
     */
    private fun clearLoad() {
        loadDisposable?.dispose()
        loadDisposable = null
        loadTarget?.cancel(true)
        loadTarget = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when a Uri is still pending and no subscription exists, for example after
        // a detach in mid-load.
        pendingUri?.let { if (loadDisposable == null) setData(it) }
    }

    override fun onDetachedFromWindow() {
        clearLoad()
        super.onDetachedFromWindow()
    }

    private fun onImageClicked(imageUri: Uri, view: View) {
        AppRouter.openPhotoViewerUrl(view.context, imageUri.toString())
    }

    private fun showImage(target: PickedImageView, bitmap: Bitmap) {
        target.run {
            findViewById<ImageView>(ViewIds.screen_image).setImageBitmap(bitmap)
        }
    }

    private fun logError(e: Throwable) {
        e.applyToMScopeError()
    }

    private fun onUrlClicked(imageUrl: String?, view: View) {
        AppRouter.openPhotoViewerUrl(view.context, imageUrl)
    }

    fun setData(imageUri: Uri) {
        try {
            // Drops any earlier Uri load, so a slower previous request cannot deliver its bitmap
            // after this one.
            clearLoad()
            pendingUri = imageUri
            setOnClickListener { v -> onImageClicked(imageUri, v) }

            // Requests an 80 dp square bitmap, sized through dpToPx, so the full-size image is not
            // decoded for the thumbnail.
            val sizePx = 80.dpToPx
            val futureTarget = Glide.with(context).asBitmap()
                .load(imageUri)
                .submit(sizePx, sizePx)
            loadTarget = futureTarget

            // fromFuture blocks on the future's get(). Subscribing on Schedulers.io()
            // keeps that wait off the UI thread. observeOn hands the bitmap back on the main
            // scheduler so the view can be updated.
            loadDisposable = Observable.fromFuture(futureTarget)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap ->
                    pendingUri = null
                    showImage(this, bitmap)
                }) { e ->
                    pendingUri = null
                    logError(e)
                }
        } catch (e: Exception) {
            // Only exceptions thrown while building the request land here; asynchronous load
            // failures reach the error callback above.
            e.applyToMScopeError()
        }
    }

    /**
     * The close button becomes visible even when listener is null.
     */
    fun setImageCloseListener(listener: View.OnClickListener?) {
        findViewById<ImageView>(ViewIds.close_btn).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.close_btn).setOnClickListener(listener)
    }

    /**
     * count must be greater than zero. The root becomes a square of screen width / count minus
     * 15.dpToPx; for example, width 1080 px, count 4 and 15.dpToPx = 45 give 270 - 45 = 225 px per
     * side.
     */
    fun setItemSize(count: Int) {
        val metrics = context.resources.displayMetrics
        findViewById<RelativeLayout>(ViewIds.root_layout).layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            width = (metrics.widthPixels / count) - 15.dpToPx
            height = (metrics.widthPixels / count) - 15.dpToPx
        }
    }

    /**
     * This path leaves loadDisposable, loadTarget and pendingUri unchanged; Glide ties the request
     * to the image view itself.
     */
    fun setData(imageUrl: String?) {
        Glide.with(context)
            .load(imageUrl)
            .centerInside()
            .into(findViewById<ImageView>(ViewIds.screen_image))

        setOnClickListener { view -> onUrlClicked(imageUrl, view) }
    }
}
