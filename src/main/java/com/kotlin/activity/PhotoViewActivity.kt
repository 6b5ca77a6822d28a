/*
 * Shows a pager of photos with a position label, built from intent extras. ImageDetailPresenter
 * receives the adapter and every extra in onCreate and then drives the pager and counter through
 * the CounterView methods. The adapter must exist before the presenter, because it is passed to
 * the presenter's constructor. setPagerAdapter attaches it to the pager only when the presenter
 * calls it.
 */
package com.kotlin.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.ReviewPhotoPagerAdapter
import com.kotlin.model.Photo
import com.kotlin.presenter.ImageDetailPresenter
import com.kotlin.review.data.model.response.ReviewOperationTag
import com.kotlin.view.PhotoViewPager
import app.view.contract.CounterView
import io.reactivex.Observable
import com.jakewharton.rxbinding3.viewpager.pageSelections

class PhotoViewActivity : BaseActivity(), CounterView {

    private lateinit var presenter: ImageDetailPresenter

    private lateinit var adapter: ReviewPhotoPagerAdapter

    /**
     * Never null: a missing extra becomes an empty string.
     */
    private val url get() = intent.getStringExtra("url") ?: ""

    private val urlList: ArrayList<String>?
        get() {
            // Null when the list extra is missing.
            return intent.getStringArrayListExtra("list")
        }

    private val photos: ArrayList<Photo>?
        get() {
            // Null when the extra is missing or is not an ArrayList; any element that is not a
            // Photo makes the cast throw.
            return (intent.getSerializableExtra("photos") as? ArrayList<*>)?.map { it as Photo }?.toCollection(ArrayList())
        }

    private val operationTagsList: ArrayList<ArrayList<ReviewOperationTag>>?
        get() {
            // Like the other getters, this re-reads the intent on every access.
            return intent.getSerializableExtra("operationTagsList") as? ArrayList<ArrayList<ReviewOperationTag>>
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photoview_activity)
        adapter = ReviewPhotoPagerAdapter(this)
        // Any of the list sources may be null; the presenter receives them as they are.
        presenter = ImageDetailPresenter(this, adapter, url, urlList, photos, operationTagsList)
        presenter.start()
    }

    override fun setCurrentPage(position: Int) {
        // Passing false jumps straight to the page without a smooth scroll.
        findViewById<PhotoViewPager>(ViewIds.viewPager).setCurrentItem(position, false)
    }

    override fun setVisibleCounter(isVisible: Boolean) {
        findViewById<TextView>(ViewIds.indexTxt).isVisible = isVisible
    }

    override fun setLabel(indexStr: String) {
        findViewById<TextView>(ViewIds.indexTxt).text = indexStr
    }

    override fun observePageSelections(): Observable<Int> {

        // The binding emits the current item on subscribe and then each selection, so subscribing
        // while page 2 is shown first emits 2.
        return findViewById<PhotoViewPager>(ViewIds.viewPager).pageSelections()
    }

    override fun setPagerAdapter() {
        findViewById<PhotoViewPager>(ViewIds.viewPager).adapter = adapter
    }

}
