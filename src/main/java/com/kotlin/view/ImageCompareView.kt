/*
 * Shows two bitmaps split by a draggable vertical divider: the after image fills the part left of
 * the divider and the before image the part right of it, with tag icons drawn over the after
 * image. setImageUrls loads both bitmaps through Glide on an IO thread, zips them, then on the
 * main thread stores them with the tags and places the divider at three quarters of the width.
 * Drags and flings move currentMargin, recompute the two clip rectangles around the handle
 * midpoint, redraw, and publish the margin as a fraction of the measured width through
 * positionSubject. dispatchDraw paints the after bitmap, the tags, the before bitmap, then the
 * inflated children.
 */
package com.kotlin.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.BeforeAndAfterImage
import com.kotlin.model.Resource
import com.kotlin.review.data.model.response.ReviewOperationTag
import com.kotlin.util.Dimens
import com.kotlin.util.dp
import com.kotlin.util.showToast
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import logging.Logger2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ImageCompareView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Left edge of the handle in pixels; moveTo and animateTo keep it within 0..width -
     * handleWidth, and the divider line sits at currentMargin + handleWidth / 2.
     */
    private var currentMargin: Int = 0

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var beforeBitmap: Bitmap? = null
    /**
     * Full source bounds of the before bitmap, used by fitMatrix to compute scale and centering.
     */
    private val beforeRect = Rect()
    /**
     * Visible region of the before bitmap: from the divider midpoint to the right edge.
     */
    private val beforeClip = RectF()

    private var afterBitmap: Bitmap? = null
    private val afterRect = Rect()
    /**
     * Visible region of the after bitmap: from the left edge to the divider midpoint, so the two
     * regions meet exactly at the divider.
     */
    private val afterClip = RectF()

    /**
     * Shared by both bitmaps; fitMatrix resets it on every call, so each draw recomputes it for
     * the bitmap being drawn.
     */
    private val matrix = Matrix()

    /**
     * A BehaviorSubject, so each new subscriber from subscribePosition first receives the latest
     * position, if any.
     */
    private val positionSubject = BehaviorSubject.create<Float>()
    private val disposables = CompositeDisposable()
    /**
     * The current image load, kept so a later setImageUrls can remove and dispose it from
     * disposables.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Lets onMeasure apply setInitialMargin only on the first measure pass.
     */
    private var initialized = false

    private var clickListener: View.OnClickListener? = null
    private var tagClickListener: ((ReviewOperationTag) -> Unit)? = null

    private val handleWidth by lazy { 30.dp() }

    // Scales the bitmap to fit the canvas and centers it
    private fun fitMatrix(canvas: Canvas, rect: Rect) {
        matrix.reset()

        val srcWidth = rect.width().toFloat()
        val srcHeight = rect.height().toFloat()
        val dstWidth = canvas.width.toFloat()
        val dstHeight = canvas.height.toFloat()

        // Example: a 1000x500 bitmap on a 400x400 canvas gives scale min(0.4, 0.8) = 0.4, so it
        // draws at 400x200 with dx = 0 and dy = round(100) = 100.
        val scale = min(dstWidth / srcWidth, dstHeight / srcHeight)

        val dx = Math.round((dstWidth - srcWidth * scale) * 0.5f).toFloat()
        val dy = Math.round((dstHeight - srcHeight * scale) * 0.5f).toFloat()

        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, dy)
    }

    /**
     * Tag positions as fractions of the view size; cleared when a new load starts and refilled
     * only after both bitmaps load.
     */
    private val tags = arrayListOf<ReviewOperationTag>()

    /**
     * Decoded once at construction; the !! throws if the drawable lookup returns null.
     */
    private val tagBitmap: Bitmap = Resource.getDrawable(R.drawable.ic_treatment_tag)!!.toBitmap()

    private var tagsVisible = true

    /**
     * Returns the first tag whose square of half-side tagTouchRadius, centered at (width * xRatio,
     * height * yRatio), contains the touch, but only when the touch is left of currentMargin.
     * Example: width 1000, xRatio 0.2, radius 20 accepts x from 180 to 220.
     */
    private fun findTagAt(event: MotionEvent): ReviewOperationTag? {
        for (tag in tags) {
            val clicked = event.x < currentMargin && event.x in
                    (width * tag.xRatio - Dimens.tagTouchRadius)..(width * tag.xRatio + Dimens.tagTouchRadius)
                    && event.y in (height * tag.yRatio - Dimens.tagTouchRadius)..(height * tag.yRatio + Dimens.tagTouchRadius)
            if (clicked) {
                return tag
            }
        }
        return null
    }

    /**
     * save and restoreToCount keep the clip from carrying over to the next layer drawn on the same
     * canvas.
     */
    private fun drawClippedBitmap(canvas: Canvas, rect: Rect, clip: RectF, bitmap: Bitmap) {
        fitMatrix(canvas, rect)

        val saveCount = canvas.save()
        canvas.clipRect(clip)

        canvas.drawBitmap(bitmap, matrix, bitmapPaint)

        canvas.restoreToCount(saveCount)
    }

    /**
     * Each icon is offset up and left by tagIconRadius from its tag's point; nothing is drawn
     * while tagsVisible is false.
     */
    private fun drawTags(canvas: Canvas, tags: ArrayList<ReviewOperationTag>) {
        if (tagsVisible) {
            tags.forEach { tag ->
                canvas.drawBitmap(tagBitmap, width * tag.xRatio - Dimens.tagIconRadius, height * tag.yRatio - Dimens.tagIconRadius, null)
            }
        }

    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Stops parent views such as scroll containers from taking over the horizontal drag.
            requestDisallowInterceptTouchEvent(true)
            // distanceX is the previous x minus the current x, so subtracting it moves the handle
            // along with the finger.
            moveTo(currentMargin - distanceX)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            // Flings slower than 1000 px/s are ignored and the handle stays where the drag left
            // it.
            return if (abs(velocityX) < 1000.0f) {
                false
            } else {
                val animator = animateTo(velocityX)
                animator.start()
                true
            }
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (clickListener != null) {
                clickListener?.onClick(this@ImageCompareView)
                return true
            }
            return false
        }
    })

    init {
        LayoutInflater.from(context).inflate(R.layout.image_compare, this, true)
        bitmapPaint.isFilterBitmap = true
    }

    // Animates the divider to the left or right edge depending on the fling direction
    private fun animateTo(velocity: Float): Animator {
        // A negative (leftward) velocity sends the handle to 0, otherwise to the right limit width
        // - handleWidth.
        val targetPos = if (velocity < 0) 0 else width - handleWidth
        // The duration in milliseconds equals the distance in dp; for example 300 px at density 2
        // gives 150 ms.
        val duration = Math.round((max(currentMargin, targetPos) - min(currentMargin, targetPos)) /
                resources.displayMetrics.density).toLong()

        return ValueAnimator.ofInt(currentMargin, targetPos)
                .setDuration(duration)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()

                    addUpdateListener {
                        // Each animation frame clamps the value again, updates both clips, redraws
                        // and emits the position, matching what moveTo does.
                        currentMargin = Math.round(min(width - handleWidth, max(0, it.animatedValue as Int)).toFloat())

                        val midPos = currentMargin + handleWidth * 0.5f

                        beforeClip.set(midPos, 0.0f, width.toFloat(), height.toFloat())
                        afterClip.set(0.0f, 0.0f, midPos, height.toFloat())

                        invalidate()

                        emitPosition(currentMargin)
                    }
                }
    }

    private fun moveTo(offset: Float) {
        // Example with width 1000 and handleWidth 60: offset -5 becomes 0 and offset 990 becomes
        // 940, putting the midpoint at 970.
        currentMargin = Math.round(min((width - handleWidth).toFloat(), max(0.0f, offset)))

        val midPos = currentMargin + handleWidth * 0.5f

        beforeClip.set(midPos, 0.0f, width.toFloat(), height.toFloat())
        afterClip.set(0.0f, 0.0f, midPos, height.toFloat())

        invalidate()

        emitPosition(currentMargin)
    }

    private var beforeUrl: String? = null
    private var afterUrl: String? = null

    /**
     * Blocks on Glide's get(), so it has to run off the main thread; Int.MIN_VALUE is Glide's
     * Target.SIZE_ORIGINAL value, requesting the image at its original size.
     */
    private fun loadBitmap(url: String): Bitmap {
        val size = Int.MIN_VALUE
        return Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(size, size)
                .get()
    }

    /**
     * Passing the same two URLs again does nothing, so tags passed with them are not applied; a
     * null tag list is treated as empty.
     */
    fun setImageUrls(beforeUrl: String, afterUrl: String, tags: ArrayList<ReviewOperationTag>? = arrayListOf()) {

        // Reloads when either URL differs from the last ones.
        if (beforeUrl != this.beforeUrl || afterUrl != this.afterUrl) {

            this.beforeUrl = beforeUrl
            this.afterUrl = afterUrl

            val beforeSingle = Single.fromCallable { loadBitmap(beforeUrl) }
            val afterSingle = Single.fromCallable { loadBitmap(afterUrl) }

            // Removing the earlier load disposes it, so a slower, older result cannot replace the
            // newer images.
            loadDisposable?.let { disposables.remove(it) }
            beginLoading()

            this.tags.clear()

            // zip waits for both bitmaps, and a failure of either goes to the error branch, which
            // logs and shows a toast and leaves tags empty. doFinally runs endLoading after
            // success, error or disposal.
            disposables.add(Singles.zip(beforeSingle, afterSingle) { before, after -> BeforeAndAfterImage(before, after) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { endLoading() }
                    .subscribe({ image ->
                        this.tags.addAll(tags ?: arrayListOf())
                        setImages(image)
                    }, { e ->
                        Logger2.log(e)
                        R.string.image_process_error.showToast()
                    }).also { loadDisposable = it })
        }
    }

    /**
     * Hides the handle layout and shows the progress bar until endLoading reverses both.
     */
    private fun beginLoading() {
        setImageTag(View.GONE)
        setProgressTag(View.VISIBLE)
    }

    private fun endLoading() {
        setProgressTag(View.GONE)
        setImageTag(View.VISIBLE)
        invalidate()
    }

    /**
     * Resets the divider to its initial position and emits it, so subscribers see the new start
     * point for each loaded pair.
     */
    private fun setImages(image: BeforeAndAfterImage) {
        beforeBitmap = image.beforeImgBitmap
        afterBitmap = image.afterImgBitmap

        beforeRect.set(0, 0, beforeBitmap!!.width, beforeBitmap!!.height)

        afterRect.set(0, 0, afterBitmap!!.width, afterBitmap!!.height)

        setInitialMargin()

        emitPosition(currentMargin)
    }

    private fun setInitialMargin() {
        // Example: measuredWidth 1000 and handleWidth 60 give 750 - 60 = 690, so the divider
        // midpoint is at 720 and the emitted position is 0.69.
        currentMargin = (measuredWidth * 3 / 4) - handleWidth

        val midPos = currentMargin + handleWidth * 0.5f
        beforeClip.set(midPos, 0.0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        afterClip.set(0.0f, 0.0f, midPos, measuredHeight.toFloat())
    }

    private fun emitPosition(position: Int) {
        // Publishes the handle's left edge as a fraction of the measured width, not of the width
        // minus the handle.
        positionSubject.onNext(position.toFloat() / measuredWidth)
    }

    private fun setImageTag(visibility: Int) {
        findViewById<ConstraintLayout>(ViewIds.handle).visibility = visibility
    }

    private fun setProgressTag(visibility: Int) {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = visibility
    }

    /**
     * The consumer's subscription is held in disposables together with the image load.
     */
    fun subscribePosition(consumer: Consumer<Float>) {
        disposables.add(positionSubject.subscribe(consumer))
    }

    override fun dispatchDraw(canvas: Canvas) {
        // After image, tags, then before image; because the clips meet at the divider midpoint,
        // the bitmaps do not overlap.
        afterBitmap?.let {
            drawClippedBitmap(canvas, afterRect, afterClip, it)
            drawTags(canvas, tags)
        }

        beforeBitmap?.let {
            drawClippedBitmap(canvas, beforeRect, beforeClip, it)
        }

        // When the progress bar is gone, the children are drawn shifted right by currentMargin so
        // the inflated handle follows the divider; otherwise they draw at their laid-out position.
        if (isLoading()) {
            val saveCount = canvas.save()

            canvas.translate(currentMargin * 1.0f, 0.0f)
            super.dispatchDraw(canvas)

            canvas.restoreToCount(saveCount)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    /**
     * Returns true when the progress bar's visibility is GONE.
     */
    private fun isLoading() = findViewById<ProgressBar>(ViewIds.progressBar).visibility == View.GONE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The clips are recomputed from the current margin on every measure, using the view's
        // current width and height.
        val midPos = currentMargin + handleWidth * 0.5f

        beforeClip.set(midPos, 0.0f, width.toFloat(), height.toFloat())
        afterClip.set(0.0f, 0.0f, midPos, height.toFloat())

        if (!initialized) {
            initialized = true

            setInitialMargin()
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event reaches the gesture detector first, so drags, flings and taps are handled
        // before the tag check.
        gestureDetector.onTouchEvent(event)

        val tag = findTagAt(event)
        // Returning false on a tag hit means this view gets no further events from that gesture.
        if (event.action == MotionEvent.ACTION_DOWN && tag != null && tagsVisible) {
            tagClickListener?.invoke(tag)
            return false
        }
        return true
    }

    /**
     * Stores the listener for onSingleTapUp instead of passing it to View, so clicks come from the
     * gesture detector's tap detection.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setOnTagClickListener(click: (ReviewOperationTag) -> Unit) {
        this.tagClickListener = click
    }

    fun setTagState(visible: Boolean) {
        // Hidden tags are neither drawn nor matched by touches.
        this.tagsVisible = visible
        invalidate()
    }

}
