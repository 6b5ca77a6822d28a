/*
 * Wraps the review detail menu in a custom toolbar and exposes its share, edit, delete and report
 * items as click streams and visibility switches. Every constructor inflates the review detail
 * menu first. The menu items are looked up lazily from the inner Toolbar found by
 * ViewIds.toolbarLayout, so each lookup runs on first access rather than during construction.
 */
package com.kotlin.view.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class ReviewDetailToolbar : com.kotlin.view.Toolbar {

    /**
     * Resolved once, on first access, and the same MenuItem is reused after that.
     */
    private val shareMenu by lazy { findViewById<Toolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.share) }

    private val editMenu by lazy { findViewById<Toolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.edit) }
    private val deleteMenu by lazy { findViewById<Toolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.delete) }
    private val reportMenu by lazy { findViewById<Toolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.report) }


    constructor(context: Context) : super(context) {
        inflateMenu(R.menu.menu_review_detail)
    }

    /**
     * Only the constructors that take an AttributeSet call applyAttributes. The one-argument
     * constructor has no attributes to read.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateMenu(R.menu.menu_review_detail)
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateMenu(R.menu.menu_review_detail)
        applyAttributes(context, attrs)
    }

    /**
     * Each read returns a new Observable built from the share item.
     */
    val shareClicks: Observable<Unit> get() {
        return shareMenu.clicks()
    }

    /**
     * Edit and delete are always shown or hidden together.
     */
    fun setEditDeleteVisibility(visible: Boolean) {
        editMenu.isVisible = visible
        deleteMenu.isVisible = visible
    }

    fun setShareVisibility(visible: Boolean) {
        shareMenu.isVisible = visible
    }

    fun getDeleteClicks(): Observable<Unit> {
        return deleteMenu.clicks()
    }

    fun getEditClicks(): Observable<Unit> {
        return editMenu.clicks()
    }

    val reportClicks: Observable<Unit> get() {
        return reportMenu.clicks()
    }
}
