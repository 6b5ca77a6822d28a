/*
 * Builds an auto-rolling image banner that pages through images and opens the photo viewer when an
 * image is tapped. Construction inflates the layout, reads an optional fixed height and
 * placeholder URLs from XML attributes, and wires one ImagePagerAdapter into the BannerViewPager.
 * That pager and adapter also become AutoRollable's viewPager and countAdapter. Data binding feeds
 * setPhotos or setImageUrls, and both go through updateImages, which keeps imageUrls and the
 * adapter holding the same list. Attaching to a window, detaching and focus changes drive the
 * AutoRollable rolling calls.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.adapter.ImagePagerAdapter
import com.kotlin.banner.AutoRollable
import com.kotlin.banner.BannerViewPager
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.Photo
import io.reactivex.disposables.Disposable
import ui.view.CountView

/**
 * Lets data binding layouts set app:photos, app:imageUrls and app:onItemClick through the public
 * setters below.
 */
@BindingMethods(
        // photos is a List<Photo>
        BindingMethod(type = RollingImageView::class, attribute = "app:photos", method = "setPhotos"),
        BindingMethod(type = RollingImageView::class, attribute = "app:imageUrls", method = "setImageUrls"),
        BindingMethod(type = RollingImageView::class, attribute = "app:onItemClick", method = "setOnItemClickListener")
)
class RollingImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AutoRollable {

    override var disposable: Disposable? = null
    /**
     * Both are assigned at the end of init, so they point at the same pager and adapter that the
     * banner uses.
     */
    override val viewPager: ViewPager

    override val countAdapter: CountView

    private val adapter by lazy { ImagePagerAdapter(context) }

    /**
     * Holds the same URLs in the same order as the adapter, so a click position from the adapter
     * indexes straight into it.
     */
    internal val imageUrls: ArrayList<String> = arrayListOf()

    // Shown instead of an empty list of images
    private val placeholderUrls = ArrayList<String>()

    /**
     * Non-null only when the XML sets a height. It then pins the view's height in setLayoutParams
     * and is passed to the adapter.
     */
    private var imageHeight: Int? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.rolling_image_view, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleables.RollingImageView, defStyleAttr, 0)
        if (typedArray.hasValue(0)) {
            // Reads the styleable's index 0 attribute in pixels; for example, 200dp on a screen
            // with density 3 gives 600.
            imageHeight = typedArray.getDimensionPixelSize(0, 0)
            // This assignment goes through the setLayoutParams override below, which keeps
            // imageHeight as the height.
            this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight!!)
        }
        if (typedArray.hasValue(Styleables.RollingImageView_placeholderUrls)) {
            val placeholderArray = typedArray
                    .getTextArray(Styleables.RollingImageView_placeholderUrls)
            placeholderUrls.clear()
            // Each CharSequence from the string array is turned into a String.
            placeholderUrls.addAll(placeholderArray.map { it.toString() })
        }
        // The typed array is released after its last read and must not be touched afterwards.
        typedArray.recycle()
        val bannerPager = findViewById<BannerViewPager>(ViewIds.bannerPager).apply {
            // Keeps three pages on each side of the current one alive.
            offscreenPageLimit = 3
        }
        adapter.apply {
            imageHeight?.let { setImageHeight(it) }
            setListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // The default tap opens the viewer on the whole list, starting at the tapped
                    // URL; setOnItemClickListener replaces this.
                    AppRouter.openPhotoViewerList(context, imageUrls, imageUrls[position])
                }
            })
        }
        bannerPager.adapter = adapter
        // handleTouch's Boolean result decides whether the event counts as consumed.
        bannerPager.setOnTouchListener { _, event -> handleTouch(event) }
        viewPager = bannerPager
        countAdapter = adapter
    }

    /**
     * Clears both lists before refilling them, so earlier images never linger. The indicator is
     * bound again so it shows the new page count, and rolling restarts.
     */
    private fun updateImages(urls: List<String>) {
        imageUrls.clear()
        adapter.clearImages()
        imageUrls.addAll(urls)
        urls.forEach { adapter.addImageUrl(it) }
        adapter.notifyDataSetChanged()
        findViewById<LineIndicator>(ViewIds.indicator).setupWithViewPager(viewPager)
        startAutoRolling()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Once a height came from XML, any incoming params have their height overwritten with it.
        imageHeight?.let { params?.height = it }
        super.setLayoutParams(params)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeAutoRolling()
    }

    override fun onDetachedFromWindow() {
        // Rolling is paused before the super call, while the view is still attached.
        pauseAutoRolling()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        setAutoRollingEnabled(hasWindowFocus)
    }

    /**
     * A null list changes nothing. An empty list shows the placeholders; for example, an empty
     * list with two placeholders gives two pages.
     */
    fun setImageUrls(urls: List<String>?) {
        urls?.let {
            // Fall back to the placeholder urls when the list is empty.
            updateImages(if (urls.isEmpty()) placeholderUrls else urls)
        }
    }

    /**
     * Replaces the listener set in init. The viewer still opens first, then the callback gets the
     * position and its URL.
     */
    fun setOnItemClickListener(listener: (Int, String) -> Unit) {
        adapter.setListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                AppRouter.openPhotoViewerList(context, imageUrls, imageUrls[position])
                listener(position, imageUrls[position])
            }
        })
    }

    fun setPhotos(photos: List<Photo>?) {
        photos?.let {
            val urls = ArrayList<String>()
            // Photos with a null url are skipped; three photos with one null url give two pages,
            // and all null falls back to the placeholders.
            photos.forEach { it.url?.let { urls.add(it) } }
            updateImages(if (urls.isEmpty()) placeholderUrls else urls)
        }
    }
}
