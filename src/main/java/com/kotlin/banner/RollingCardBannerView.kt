/*
 * A rolling card banner that stays hidden until data arrives, then fills a BannerPagerAdapter with
 * one image URL per banner and auto-advances its pager through the AutoRollable defaults. Data
 * binding calls setData and setOnItemClickListener through the app:data and app:onItemClick
 * attributes. bannerList and the adapter's URLs are filled in the same order, so a page position
 * indexes the matching BannerInfo; click handling uses that index both for the caller's callback
 * and for a count-up request. Rolling starts in setData, resumes on attach and on window focus,
 * and pauses on detach or focus loss.
 */
package com.kotlin.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.viewpager.widget.ViewPager
import app.callback.ResultCallback
import app.category.BannerInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.BannerPagerAdapter
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.NoticeBanner
import io.reactivex.disposables.Disposable
import logging.Logger2
import io.reactivex.schedulers.Schedulers
import ui.view.CountView

@BindingMethods(
    BindingMethod(type = RollingCardBannerView::class, attribute = "app:data", method = "setData"),
    BindingMethod(type = RollingCardBannerView::class, attribute = "app:onItemClick", method = "setOnItemClickListener")
)
class RollingCardBannerView : RelativeLayout, AutoRollable {
    override var disposable: Disposable? = null
    /**
     * Built on first access, which happens when a constructor assigns the adapter to the pager.
     */
    private val adapterLazy = lazy { BannerPagerAdapter(context) }

    private val adapter: BannerPagerAdapter
        get() = adapterLazy.value

    private val bannerList = ArrayList<BannerInfo>()

    /**
     * Assigned once in every constructor.
     */
    private val bannerPager : ViewPager
    override val viewPager get() = bannerPager
    override val countAdapter: CountView
        get() = adapter

    /**
     * Every constructor does the same thing: it starts hidden, inflates the layout into this view,
     * and sets up the pager.
     */
    constructor(context: Context) : super(context) {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.rolling_card_banner_view, this, true)

        bannerPager = findViewById<BannerViewPager>(ViewIds.bannerPager).apply {
            // ViewPager keeps up to three pages on each side of the current one, and
            // AutoHeightViewPager sizes itself only over those kept children.
            offscreenPageLimit = 3
            adapter = this@RollingCardBannerView.adapter
            // Pressing or dragging stops rolling, and releasing restarts it through handleTouch.
            setOnTouchListener { _, event -> handleTouch(event)  }
        }
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.rolling_card_banner_view, this, true)

        bannerPager = findViewById<BannerViewPager>(ViewIds.bannerPager).apply {
            offscreenPageLimit = 3
            adapter = this@RollingCardBannerView.adapter
            setOnTouchListener { _, event -> handleTouch(event)  }
        }
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.rolling_card_banner_view, this, true)

        bannerPager = findViewById<BannerViewPager>(ViewIds.bannerPager).apply {
            offscreenPageLimit = 3
            adapter = this@RollingCardBannerView.adapter
            setOnTouchListener { _, event -> handleTouch(event)  }
        }
    }

    /**
     * Sends a count-up request for a clicked banner: getNotice for NoticeBanner items, getBanner
     * for all others, keyed by the banner id. It runs on the io scheduler and only logs success. A
     * position outside bannerList sends nothing.
     */
    internal fun countUp(position : Int) {
        bannerList.getOrNull(position)?.let {
            (if (it is NoticeBanner) ApiServices.bannerService.getNotice(it.getBannerId()) else ApiServices.bannerService.getBanner(it.getBannerId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeSuccess { Logger2.debug("count up") }
        }
    }

    /** use in binding, do not change function name */
    fun setData(data: List<BannerInfo>?) {
        // todo : data null일 때 처리
        data?: return

        // Reached only with non-null data; a null list returns above and keeps the previous pages
        // and visibility.
        visibility = View.VISIBLE
        // Both lists are cleared and refilled together so indices stay aligned; for example, three
        // banners give positions 0 to 2 in each.
        bannerList.clear()
        adapter.clearImageUrls()

        bannerList.addAll(data)

        data.forEach { adapter.addImageUrl(it.getImageUrl()) }

        // Notified once after all URLs are added.
        adapter.notifyDataSetChanged()

        // If a timer is already running, startAutoRolling leaves it as is.
        startAutoRolling()
    }

    fun setOnItemClickListener(listener : OnItemClickListener) {
        // Wraps the caller's listener so each click also triggers countUp for the same position.
        adapter.clickListener = OnItemClickListener {
            listener.onItemClick(it)
            countUp(it)
        }
    }

    fun setOnItemClickListener(itemClickListener: ResultCallback) {
        adapter.clickListener = object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Indexes bannerList directly, so the position must be in range, unlike countUp,
                // which ignores out-of-range positions.
                Logger2.debug("item click($position) : ${bannerList[position]}")
                itemClickListener.onItemAction(position, bannerList[position])

                countUp(position)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only after the base attach completes.
        resumeAutoRolling()
    }

    override fun onDetachedFromWindow() {
        // Stops the timer before the base detach runs.
        pauseAutoRolling()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus gain starts rolling and focus loss stops it.
        setAutoRollingEnabled(hasWindowFocus)
    }
}
