/*
 * Shows one recent-search row: an icon picked by the keyword's type, an optional sub-line, the
 * keyword name and the search date, with a close button. Each of the three constructors inflates
 * the same layout and wires the close button the same way. A click on that button is passed to
 * onClickRemoveListener, which is looked up at click time. So the caller may set or replace the
 * listener after construction, and setData may be called again to rebind a reused row.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.CType
import com.kotlin.localmodel.RecentSearchKeyword
import com.kotlin.util.CodeRepository
import com.kotlin.util.DateFormats
import java.util.Date

class RecentSearchItemView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.recent_search_item_view, this, true)

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onClickRemoveListener?.onClick(it)

        }

    }


    /**
     * Read each time the close button is clicked; while null, clicks on the button do nothing.
     */
    var onClickRemoveListener: View.OnClickListener? = null

    /**
     * A null keyword returns at once and leaves every field showing whatever was bound before.
     */
    fun setData(keyword: RecentSearchKeyword?) {

        if (keyword == null) {
            return
        }

        // Cleared first because only the HOSPITAL and DOCTOR branches set this text; without it a
        // reused row would keep an older sub-line.
        findViewById<TextView>(ViewIds.subKeyword).text = ""

        // For a type not listed below, the type image is left as it was before this call.
        when (keyword.getCtypeEnum()) {
            CType.DEFAULT -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_text)
            }
            CType.TREATMENT_CATEGORY_TAG -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_parts)
            }
            CType.HOSPITAL -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_hospital)
                // The sub-line is the codeName found for csub, and a null csub is looked up as an
                // empty string. If no code matches, the text becomes null.
                findViewById<TextView>(ViewIds.subKeyword).text =
                    CodeRepository.findByCode(keyword.getCsub() ?: "")?.codeName
            }
            CType.DOCTOR -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_doc)

                findViewById<TextView>(ViewIds.subKeyword).text = keyword.getCsub()
            }
            CType.SIGUNGU_FILTER -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_area)
            }

            CType.SUBWAY -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_subway)
            }

            CType.TREATMENT -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_surgery)
            }

            else -> {
            }
        }



        findViewById<TextView>(ViewIds.keyword).text = keyword.getCname()
        // searchTime is passed to Date(Long), so it is read as epoch milliseconds and shown as
        // year-month-date.
        findViewById<TextView>(ViewIds.time).text = DateFormats.getYearMonthDateFormat().format(Date(keyword.getSearchTime()))
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.recent_search_item_view, this, true)

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onClickRemoveListener?.onClick(it)

        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.recent_search_item_view, this, true)

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onClickRemoveListener?.onClick(it)

        }
    }

}
