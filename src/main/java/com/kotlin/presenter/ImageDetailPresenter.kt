/*
 * Fills an image pager in one of three modes, chosen from which lists were passed: a single url
 * with optional tag lists, a list of urls, or a list of photos. start labels the screen, sets the
 * adapter, shows the counter unless the mode is SINGLE_URL, loads images into adapterModel and
 * then listens for page selections. Each selected page index becomes a label that adds a before or
 * after word in photo mode.
 */
package com.kotlin.presenter

import app.view.contract.CounterView
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.Photo
import com.kotlin.model.Resource
import com.kotlin.review.data.model.response.ReviewOperationTag
import io.reactivex.Observable
import ui.view.ReviewTagView

class ImageDetailPresenter : CoroutinePresenter {
    val view: CounterView
    val adapterModel: ReviewTagView
    private val url: String
    val urls: ArrayList<String>?
    val photos: ArrayList<Photo>?
    private val tags: ArrayList<ArrayList<ReviewOperationTag>>?

    constructor(
        view: CounterView,
        adapterModel: ReviewTagView,
        url: String,
        urls: ArrayList<String>?,
        photos: ArrayList<Photo>?,
        tags: ArrayList<ArrayList<ReviewOperationTag>>?
    ) {
        this.view = view
        this.adapterModel = adapterModel
        this.url = url
        this.urls = urls
        this.photos = photos
        this.tags = tags
    }

    // Decided once, from which of the lists were given.
    private val mode: DetailMode by lazy { resolveMode() }

    fun start() {
        view.setTrackedScreen(ActivityType.IMAGE_DETAIL)
        view.setPagerAdapter()
        // The counter is hidden only in SINGLE_URL mode.
        with(view) { setVisibleCounter(mode != DetailMode.SINGLE_URL) }
        applyData(
            url = url,
            urls = urls,
            photos = photos,
            tags = tags
        )
        // Page labels appear only after selections are emitted; this subscription is kept in
        // disposables.
        observePageChanges(observable = view.observePageSelections())
    }

    private fun applyData(
        url: String,
        urls: ArrayList<String>?,
        photos: ArrayList<Photo>?,
        tags: ArrayList<ArrayList<ReviewOperationTag>>?
    ) = when (mode) {
        DetailMode.SINGLE_URL -> {
            adapterModel.addImageUrl(url)
            // Each inner tag list is added in order, after the single image.
            tags?.forEach { adapterModel.addTags(it) }
            adapterModel.notifyDataSetChanged()
        }

        DetailMode.URL_LIST -> {
            urls?.forEach { adapterModel.addImageUrl(it) }
            adapterModel.notifyDataSetChanged()
            // Jump to the page of the given url, if it is in the list.
            urls?.withIndex()?.firstOrNull { it.value == url }?.let { view.setCurrentPage(it.index) }
        }

        DetailMode.PHOTO_LIST -> {
            // A null photo url becomes an empty string, so page positions stay aligned with
            // indexes in photos.
            photos?.forEach { adapterModel.addImageUrl(it.url.orEmpty()) }
            adapterModel.notifyDataSetChanged()
            // The first photo whose url equals url picks the starting page; with no match the page
            // is left as it is.
            photos?.withIndex()?.firstOrNull { it.value.url == url }?.let { view.setCurrentPage(it.index) }
        }
    }

    private fun observePageChanges(observable: Observable<Int>) = disposables.add(
        observable.subscribe {
            view.setLabel(text = buildPageLabel(it))
        }
    )

    /**
     * For i = 0 with 5 adapter items, the index format gets 1 and 5; in photo mode, pre true gives
     * just_before, false gives just_after and null gives empty.
     */
    private fun buildPageLabel(i: Int): String = buildString {
        if (mode == DetailMode.PHOTO_LIST && photos.isNullOrEmpty().not()) {
            append(Resource.getString(photos!![i].pre.let { if (it == true) R.string.just_before else if (it == false) R.string.just_after else R.string.empty }))
            append(" ")
        }
        append(Resource.getString(R.string.page_index_format, i + 1, adapterModel.getCount()))
    }

    /**
     * When both lists are non-empty, or both are empty, the result is SINGLE_URL; for example 3
     * urls and 2 photos fall to the else branch.
     */
    private fun resolveMode(): DetailMode = when {
        urls.isNullOrEmpty() && photos.isNullOrEmpty().not() -> DetailMode.PHOTO_LIST
        urls.isNullOrEmpty().not() && photos.isNullOrEmpty() -> DetailMode.URL_LIST
        else -> DetailMode.SINGLE_URL
    }

    enum class DetailMode {
        SINGLE_URL,
        URL_LIST,
        PHOTO_LIST
    }
}
