/*
 * Shows up to three events in the fixed slots firstEvent, secondEvent and thirdEvent. setData
 * first hides every slot, then fills and shows one slot for each event by its list index, so
 * events after the third are ignored. Clicks on each slot are debounced and passed, with the slot
 * view and its 0-based index, to the listener set through setOnClickEventItemListener. Whether the
 * CCTV icon is shown is worked out once, on first use, from remote config and the current user,
 * and that result is reused afterwards.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.analytics.remoteconfig.ControlAbVariant
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.view.EventItemViewV2
import app.analytics2.RemoteConfigStore
import app.databinding.SearchAllTabEventBinding2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchAllTabEventPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SearchAllTabEventBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * These slot indexes are both the positions matched against the data list in setData and the
     * index handed to the click listener.
     */
    private val firstIndex = 0
    private val secondIndex = 1
    private val thirdIndex = 2

    /**
     * This stays null until setOnClickEventItemListener is called, and clicks that happen before
     * then are dropped.
     */
    private var itemClickListener: ((View, Int) -> Unit)? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // debounce emits only after 300 ms pass with no further click, so a burst of taps yields
        // one callback after the quiet period. It emits on RxJava's computation scheduler, which
        // is why observeOn moves delivery back to the main thread.
        binding.firstEvent.clicks()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                itemClickListener?.invoke(binding.firstEvent, firstIndex)
            }

        binding.secondEvent.clicks()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                itemClickListener?.invoke(binding.secondEvent, secondIndex)
            }

        binding.thirdEvent.clicks()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                itemClickListener?.invoke(binding.thirdEvent, thirdIndex)
            }
    }

    /**
     * Resetting every slot first means that a list shorter than the previous one does not leave
     * old events visible.
     */
    private fun hideAllItems() {
        binding.firstEvent.visibility = GONE
        binding.secondEvent.visibility = GONE
        binding.thirdEvent.visibility = GONE
    }

    //CCTV 아이콘
    private val cctvVisibleLazy = lazy {
        when (RemoteConfigStore.getCctvSearchGroup()) {
            ControlAbVariant.A -> {
                MemberManager.safeGetUser()?.isKorean ?: false
            }
            else -> {
                false
            }
        }
    }

    private val isCctvIconVisible: Boolean get() = cctvVisibleLazy.value

    /**
     * The list order matches the slot indexes used by setData and by the click listener.
     */
    fun getItemViews(): List<EventItemViewV2> {
        return listOf(
            binding.firstEvent,
            binding.secondEvent,
            binding.thirdEvent
        )
    }

    fun setData(data: List<Event>, keyword: String) {
        hideAllItems()

        // For example, with 5 events, indexes 0 to 2 fill the three slots and indexes 3 and 4
        // match no branch. With 1 event, only firstEvent becomes visible.
        data.forEachIndexed { index, event ->
            when (index) {
                firstIndex -> {
                    binding.firstEvent.setData(data[index], keyword)
                    binding.firstEvent.setCCTVIconVisible(isCctvIconVisible)
                    binding.firstEvent.visibility = VISIBLE
                }
                secondIndex -> {
                    binding.secondEvent.setData(data[index], keyword)
                    binding.secondEvent.setCCTVIconVisible(isCctvIconVisible)
                    binding.secondEvent.visibility = VISIBLE
                }
                thirdIndex -> {
                    binding.thirdEvent.setData(data[index], keyword)
                    binding.thirdEvent.setCCTVIconVisible(isCctvIconVisible)
                    binding.thirdEvent.visibility = VISIBLE
                }
            }
        }
    }

    fun setOnClickEventItemListener(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }
}
