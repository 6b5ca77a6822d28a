/*
 * Builds a row of equal-width text segments from a string-array attribute and turns taps on them
 * into a stream of segment indexes. The constructor reads the attributes, inflates one item per
 * string, gives each an edge or middle background and builds one shared click stream over them.
 * Attaching to a window subscribes to that stream so that a tap selects its segment, and detaching
 * drops the subscription. The selection is kept only in each child's isSelected flag, which
 * selectedIndex reads and writes.
 */
package com.kotlin.view.component.uicontroller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.valravo.sister.R
import com.kotlin.util.DeepLinkHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks

class SegmentControllerView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val disposables by lazy { CompositeDisposable() }

    init {
        readAttributes(context, attrs)
    }

    /**
     * Assigned only by readAttributes, so it stays uninitialized when context or attrs is null,
     * and onAttachedToWindow reads it.
     */
    lateinit var itemClickObservable: Observable<Int>
        private set

    private fun clearSelection() {
        children.forEach { it.isSelected = false }
    }

    private fun createItemView(): TextView {
        // The item is inflated without a parent, so its layout params are set here: zero width
        // with weight 1 splits the row equally among the items.
        val view = LayoutInflater.from(context).inflate(R.layout.segment_controller_item_view, null) as TextView
        view.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
        return view
    }

    private fun addItemViews(items: Array<CharSequence>) {
        items.forEachIndexed { i, item ->
            val view = createItemView()
            view.text = item
            view.setBackgroundResource(getItemBackground(i, items.size - 1))
            addView(view)
        }
    }

    /**
     * For three items, index 0 gets the left background, 1 the middle and 2 the right. A single
     * item has index 0 equal to lastIndex and takes the left background, because that case is
     * checked first.
     */
    private fun getItemBackground(index: Int, lastIndex: Int) =
            when {
                index == 0 -> R.drawable.selector_segment_controller_left
                index == lastIndex -> R.drawable.selector_segment_controller_right
                else -> R.drawable.selector_segment_controller_middle
            }

    // Emits the index of the clicked item
    private fun createItemClickObservable() {
        // Built from the children present at this moment, so views added later emit nothing. share
        // lets several subscribers use one click listener per child.
        itemClickObservable =
                Observable.merge(children.mapIndexed { index, view ->
                    view.clicks().map { index }
                }.toList()).share()
    }

    private fun onItemClicked(view: SegmentControllerView, integer: Int) {
        view.selectedIndex = integer
    }

    private fun handleError(e: Throwable) {
        DeepLinkHandler.logError(e)
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        if (context != null && attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentControllerView)
            // A layout without the scvItemNameArray attribute gets a row with no items.
            val items = typedArray.getTextArray(R.styleable.SegmentControllerView_scvItemNameArray) ?: emptyArray()
            addItemViews(items)
            createItemClickObservable()
            typedArray.recycle()
        }
    }

    /**
     * Returns -1 when no child is selected. Setting an index outside 0 until childCount clears
     * every selection and selects nothing.
     */
    var selectedIndex: Int
        get() = children.indexOfFirst { it.isSelected }
        set(index) {
            clearSelection()
            children.elementAtOrNull(index)?.isSelected = true
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables.add(
                itemClickObservable.subscribe(
                        { onItemClicked(this, it) },
                        { handleError(it) }
                )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the subscription but keeps the container usable, so a later attach
        // subscribes again.
        disposables.clear()
    }
}
