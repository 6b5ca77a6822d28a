/*
 * Shows a titled group of events on the home screen. The first event goes to a single card view
 * and the rest become pages of a ViewPager2 whose neighbouring pages peek in at the sides. setData
 * copies the widget's parsed cards into a list and bindEvents splits them. The click listener
 * setter reports the card as index 0 and hands the same listener, wrapped in DataSetAdapter, to
 * the pager adapter.
 */
package com.kotlin.event.japan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.kotlin.event.japan.ui.adapter.JapanEventPagerAdapter
import com.kotlin.localmodel.ParsedWidget
import com.kotlin.model.Event
import com.kotlin.util.ScreenUtil
import com.kotlin.view.EventCardItemView

class JapanEventListItemView @JvmOverloads constructor(context : Context , attrs : AttributeSet? =null , defStyleAttr : Int =0) : ConstraintLayout(context , attrs, defStyleAttr) , DataSetter<ParsedWidget<Event>>{

    private val adapter by lazy { JapanEventPagerAdapter() }
    init {
        LayoutInflater.from(context).inflate(R.layout.home_japan_event_view, this, true)
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // offscreenPageLimit 1 keeps one page on each side laid out, so its shifted edge can show.
        findViewById<ViewPager2>(ViewIds.viewPager).adapter = adapter
        findViewById<ViewPager2>(ViewIds.viewPager).offscreenPageLimit = 1
        setupPageTransformer(findViewById(ViewIds.viewPager))
    }
    override fun setData(data: ParsedWidget<Event>?) {
        setTitle(data?.title)
        // A null widget or a null card list becomes an empty list.
        bindEvents(data?.parsedCardList?.toCollection(ArrayList()) ?: ArrayList())
    }
    // The first event goes to the card view, the rest to the pager
    private fun bindEvents(events : ArrayList<Event>)
    {
        // An empty list leaves the card and the pager as they were last bound.
        if(events.isNotEmpty()) {
            findViewById<EventCardItemView>(ViewIds.cardItemView).setData(events[0])
            // Pages start from index 1. For example, 4 events give pages for events 1 to 3.
            adapter.setEvents(events.subList(1, events.size))
        }
    }
    // Shifts neighbouring pages so that they peek in next to the current one
    private fun setupPageTransformer(pager : ViewPager2)
    {
        // Example: a screenWidth of 1080, a dp16 of 48 and dpToPx(300) of 900 give an offset of
        // 132px.
        val offset = ScreenUtil.screenWidth - ScreenUtil.dp16 - ScreenUtil.dpToPx(300)
        pager.setPageTransformer { view, position ->
            applyPageOffset(offset , view, position)
        }
    }
    private fun applyPageOffset(offset : Int , view : View , position : Float)
    {
        // The current page sits at position 0 and its neighbours at -1 and 1. The page at 1 moves
        // left by the offset and the one at -1 moves right, which pulls both toward the centre.
        view.translationX = position * -offset
    }
    private fun setTitle(title: String?)
    {
        findViewById<TextView>(ViewIds.titleTxt).text = title
    }
    private class DataSetAdapter(val listener : (Int)->Unit) : (Int) -> Unit{
        override fun invoke(p1: Int) {
            listener.invoke(p1)
        }
    }

    fun setOnItemClickListener(listener : (Int) -> Unit)
    {
        findViewById<EventCardItemView>(ViewIds.cardItemView).setOnClickListener {
            // The card always reports index 0.
            listener.invoke(0)
        }
        adapter.setPageClickListener(DataSetAdapter(listener))
    }

    fun setOnClickTitleMoreListener(listener : (Boolean) -> Unit)
    {
        // Always passes true.
        findViewById<ConstraintLayout>(ViewIds.topLayout).setOnClickListener {
            listener.invoke(true)
        }
    }
}
