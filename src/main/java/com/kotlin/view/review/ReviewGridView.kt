/*
 * Lays out up to six review thumbnails with tag labels under a title row, set up partly from XML
 * attributes and partly from setData. Construction inflates the layout, reads the styleable values
 * into fields and applies them. The imageViews and tagViews lists are filled afterwards by their
 * own initializers. Click subscriptions exist only while the view is attached: onAttachedToWindow
 * creates debounced streams for the title and each slot, and onDetachedFromWindow clears them. The
 * listener fields are read at each click, so callers can set them at any time.
 */
package com.kotlin.view.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.valravo.sister.ViewIds
import com.kotlin.model.Review
import com.kotlin.util.ScreenUtil
import java.util.concurrent.TimeUnit
import app.animation.GlideImageRatioTransformer as ImageRatioTransformer
import app.animation.GlideRoundCornerTransformer as RoundCornerTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks

class ReviewGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These defaults are declared before init, so readAttributes overwrites them instead of being
     * reset by a later initializer.
     */
    private var pickImageVisibility: Int = View.VISIBLE
    private var bottomDividerVisibility: Int = View.VISIBLE
    private var titleText: String? = null
    private var subTitleText: String? = null

    private val disposables = CompositeDisposable()
    private var reviewClickListener: ((Int) -> Unit)? = null
    private var titleClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.review_grid_view, this, true)
        readAttributes(attrs)
        applyAttributes()
    }

    // Maps the XML visibility attribute value to a View visibility constant.
    private fun invalidateVisibility(visibility: String?) = when (visibility) {
        "invisible" -> View.INVISIBLE
        "gone" -> View.GONE
        else -> View.VISIBLE
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Indices into the ReviewGridView styleable.
        with(context.obtainStyledAttributes(attrs, Styleables.ReviewGridView)) {
            // Any value other than "invisible" or "gone", including a missing attribute, ends up
            // as VISIBLE.
            pickImageVisibility = invalidateVisibility(getString(2))
            bottomDividerVisibility = invalidateVisibility(getString(0))
            titleText = getString(4)
            subTitleText = getString(3)
            // recycle gives back the TypedArray, so it must stay after the last getString.
            recycle()
        }
    }

    private fun applyAttributes() {
        setPickImageVisibility(pickImageVisibility)
        setBottomDividerVisibility(bottomDividerVisibility)

        if (!titleText.isNullOrBlank()) {
            findViewById<TextView>(ViewIds.pickTitle).text = titleText
        }

        if (!subTitleText.isNullOrBlank()) {
            // The subtitle view only changes when text is given; otherwise it keeps whatever
            // visibility the layout assigns.
            findViewById<TextView>(ViewIds.pickSubTitle).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.pickSubTitle).text = subTitleText
        }
    }

    fun setData(
        data: List<Review>,
        isExpanded: Boolean
    ) {
        // 0..5 is inclusive, so all six slots are bound. Reviews past the sixth are ignored, and a
        // missing review passes null, which leaves that slot's tag text null.
        for (index in 0..5) {
            bindImage(data.getOrNull(index), index)
            bindTag(data.getOrNull(index), index)
            setReviewVisibility(data.size, index, isExpanded)
        }
    }

    /**
     * Built after init has inflated the layout, because initializers run in declaration order. If
     * this were moved above init, findViewById would look up views that do not exist yet.
     */
    private val imageViews = listOf(
            findViewById<ImageView>(ViewIds.imageView1),
            findViewById(ViewIds.imageView2),
            findViewById(ViewIds.imageView3),
            findViewById(ViewIds.imageView4),
            findViewById(ViewIds.imageView5),
            findViewById(ViewIds.imageView6)
    )

    private val tagViews = listOf<TextView>(
            findViewById<TextView>(ViewIds.tag1),
            findViewById(ViewIds.tag2),
            findViewById(ViewIds.tag3),
            findViewById(ViewIds.tag4),
            findViewById(ViewIds.tag5),
            findViewById(ViewIds.tag6)
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindTitleClick()
        bindImageClicks()
    }

    private fun bindTitleClick() {
        findViewById<ConstraintLayout>(ViewIds.titleLayout).clicks()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    titleClickListener?.invoke()
                }.addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, leaves the composite usable, so the next attach can add fresh
        // subscriptions.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private fun bindTag(review: Review?, index: Int) {
        // Joins the names from the operation list with commas, as in "A,B". If that result is null
        // or blank, it falls back to review.operation, and a null review yields null.
        tagViews[index].text = review?.getOperationListWithFreeTag(false)?.joinToString(",") {
            it.name
        }.let {
            if (it.isNullOrBlank()) review?.operation else it
        }
    }

    private fun bindImage(review: Review?, index: Int) {
        Glide.with(this)
            .load(review?.getTitleImageAsImage()?.middleImgUrl)
            .thumbnail(Glide.with(context).load(review?.getTitleImageAsImage()?.originImageUrl))
            .transform(
                ImageRatioTransformer(1.5f),
                RoundCornerTransformer(1.5f, ScreenUtil.dp8)
            )
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageViews[index])
    }

    private fun bindImageClicks() {
        // Runs on every attach, pairing with the disposables.clear() call made on detach.
        imageViews.forEachIndexed { index, imageView ->
            imageView.clicks()
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        reviewClickListener?.invoke(index)
                    }.addTo(disposables)
        }
        // Each tag reports the same index as the image above it, so either one triggers the same
        // review callback.
        tagViews.forEachIndexed { index, tagView ->
            tagView.clicks()
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        reviewClickListener?.invoke(index)
                    }.addTo(disposables)
        }
    }

    fun setOnClickReviewListener(l: ((Int) -> Unit)?) {
        reviewClickListener = l
    }

    fun setOnClickTitleListener(l: () -> Unit) {
        titleClickListener = l
    }

    fun setPickImageVisibility(visibility: Int) {
        findViewById<ImageView>(ViewIds.pickImage).visibility = visibility
    }

    fun setBottomDividerVisibility(visibility: Int) {
        findViewById<View>(ViewIds.bottomDivider).visibility = visibility
    }

    fun setRootPadding(
        left: Int = -1,
        top: Int = -1,
        right: Int = -1,
        bottom: Int = -1
    ) {

        // A negative argument keeps the current padding on that side, so setRootPadding(top = 0)
        // changes only the top.
        findViewById<ConstraintLayout>(ViewIds.gridRoot).setPadding(
                if (left < 0) {
                    findViewById<ConstraintLayout>(ViewIds.gridRoot).paddingLeft
                } else {
                    left
                },
                if (top < 0) {
                    findViewById<ConstraintLayout>(ViewIds.gridRoot).paddingTop
                } else {
                    top
                },
                if (right < 0) {
                    findViewById<ConstraintLayout>(ViewIds.gridRoot).paddingRight
                } else {
                    right
                },
                if (bottom < 0) {
                    findViewById<ConstraintLayout>(ViewIds.gridRoot).paddingBottom
                } else {
                    bottom
                }
        )
    }

    fun setTitleText(titleText: String) {
        // Keeps the field in step with the view, although the field is only read by
        // applyAttributes during construction.
        this.titleText = titleText
        findViewById<TextView>(ViewIds.pickTitle).text = titleText
    }

    fun setReviewVisibility(reviewSize: Int, index: Int, isExpanded: Boolean) {
        // The first matching branch wins, so expanded hides slots 3-5 entirely. Collapsed with 2
        // reviews gives indices 0-1 VISIBLE, index 2 INVISIBLE to keep the row's space, and 3-5
        // GONE. Collapsed with 5 reviews makes only index 5 INVISIBLE.
        val visibility = when {
            isExpanded && index >= 3 -> View.GONE
            index >= 3 && reviewSize <= 3 -> View.GONE
            index >= reviewSize -> View.INVISIBLE
            else -> View.VISIBLE
        }
        imageViews[index].visibility = visibility
        tagViews[index].visibility = visibility
    }
}
