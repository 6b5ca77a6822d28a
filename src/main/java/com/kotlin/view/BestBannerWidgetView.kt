/*
 * A widget that shows a title row above a list of Event cards, each rendered by a PageCardView.
 * The init block inflates the layout and attaches the adapter and a spacing decoration to the
 * list. `setData` fills the title and replaces the whole card list. The two listener setters
 * forward clicks from the title's right arrow and from the cards to the caller.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.localmodel.ParsedWidget
import com.kotlin.model.Event
import com.kotlin.util.DeepLinkHandler
import decoration.SpacingItemDecoration

class BestBannerWidgetView : RelativeLayout, DataSetter<ParsedWidget<Event>> {

    /**
     * The adapter is created lazily on its first access, which happens in the init block when it
     * is attached to the RecyclerView.
     */
    private val adapter: GenericListAdapter<Event> by lazy {
        GenericListAdapter<Event>(itemViewFactory = { context: Context -> PageCardView(context) })
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.best_banner_widget_view, this, true)
        findViewById<RecyclerView>(ViewIds.pageCardRecyclerView).adapter = adapter
        // The decoration's fourth argument is 24dp converted to pixels, and its other three
        // spacings are 0.
        findViewById<RecyclerView>(ViewIds.pageCardRecyclerView).addItemDecoration(SpacingItemDecoration(0, 0, 0, DeepLinkHandler.dp(24)))
    }

    fun setOnClickTitleMoreListener(listener: (Boolean) -> Unit) {
        findViewById<HomeTitleMoreView>(ViewIds.titleMoreView).setOnClickRightArrow(listener)
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        // The clicked Event is dropped. The caller receives this whole widget as the view, plus
        // the item position.
        adapter.setOnItemClickListener { position: Int, _: Event ->
            listener.invoke(this@BestBannerWidgetView, position)
        }
    }

    override fun setData(value: ParsedWidget<Event>?) {
        // A null value keeps the previously shown title and cards.
        if (value == null) return
        findViewById<HomeTitleMoreView>(ViewIds.titleMoreView).setData(value.title)
        adapter.replaceItems(value.parsedCardList)
    }
}
