/*
 * Serves as the base presenter for paged RecyclerView lists. scrollListener tracks a scroll state,
 * adds up the vertical distance scrolled while not idle, and calls loadMore when the list can no
 * longer scroll up, unless paginationStatus is LOADING_MORE. layoutChangeListener shifts the list
 * by the change in its bottom edge, limiting that shift with the scrolled distance. Each scroll
 * event pushes the state holder into scrollSubject, and when the state is SETTLING the
 * onPaginationSettled hook runs.
 */
package com.kotlin.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.enumeration.PaginationStatus
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.absoluteValue

abstract class PaginatedScrollPresenter : BasePresenter() {
    /**
     * The same AtomicInteger instance is emitted every time, so the filter reads its value as it
     * stands at emission.
     */
    private val scrollSubject = io.reactivex.subjects.PublishSubject.create<AtomicInteger>()
    private val pendingScroll = AtomicInteger(0)
    private var paginationStatus = PaginationStatus.IDLE

    init {
        // skip(1) drops the first scroll event, and the filter then passes only events whose held
        // state is SETTLING.
        scrollSubject
            .skip(1)
            .filter(this::isScrollSettled)
            .subscribe(this::onScrollSettled)
            .let(disposables::add)
    }

    val scrollListener = object: RecyclerView.OnScrollListener() {

        // Starts at 0, which is SCROLL_STATE_IDLE.
        private val scrollState = AtomicInteger(0)

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The first compareAndSet lets an idle state move to any new state. The branches then
            // allow dragging to settling, and settling or dragging back to idle. For example, 0
            // goes to 1 (dragging), then to 2 (settling), then back to 0.
            scrollState.compareAndSet(0, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (!scrollState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                        scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    scrollState.compareAndSet(0, newState);
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState);
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollSubject.onNext(scrollState)
            // True when the list cannot scroll further up, meaning it is at its top edge.
            val arrowScroll = !recyclerView.canScrollVertically(-1)
            if (arrowScroll && paginationStatus != PaginationStatus.LOADING_MORE)
                loadMore()

            // dy adds up only while dragging or settling; for example, scrolls of 30 and -10 leave
            // 20.
            if (scrollState.get() != RecyclerView.SCROLL_STATE_IDLE)
                pendingScroll.getAndAdd(dy)
        }
    }

	abstract fun loadMore()

    private val layoutListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom  ->
        onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }

	val layoutChangeListener: View.OnLayoutChangeListener
		get() = layoutListener

    private fun onLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A bottom that shrinks from 1000 to 800 gives diff 200, and one that grows from 800 to
        // 1000 gives -200.
        val diff = oldBottom - bottom
        if (abs(diff) > 0) {
            (view as RecyclerView).post{scrollRecycler(diff, view)}
        }
    }

    /**
     * For example, a diff of 200 scrolls by 200. A diff of -200 with pendingScroll at 50 scrolls
     * by 50, because 50 is less than 200. A diff of -200 with pendingScroll at -300 scrolls by
     * -200.
     */
    private fun scrollRecycler(diff: Int, view: View) {
        // Keeps the content in place when the bottom edge moves; a grow is limited to the distance scrolled so far
        if (diff <= 0 && pendingScroll.get().absoluteValue < diff.absoluteValue) {
            view.scrollBy(0, pendingScroll.get())
        } else
            view.scrollBy(0, diff)
    }

    private fun isScrollSettled(state: AtomicInteger) = state.get() == RecyclerView.SCROLL_STATE_SETTLING

    private fun onScrollSettled(i: AtomicInteger) {
        onPaginationSettled()
    }

    protected open fun onPaginationSettled() {
    }

	/**
	 * A subclass sets LOADING_MORE while a page is loading, which stops onScrolled from calling
	 * loadMore again at the top.
	 */
	fun setPaginationStatus(status: PaginationStatus) {
        paginationStatus = status
    }

    /**
     * Clears the added-up distance, so the next time the bottom edge grows the shift is measured
     * from zero.
     */
    protected fun resetScrollState() {
        pendingScroll.set(0)
    }
}
