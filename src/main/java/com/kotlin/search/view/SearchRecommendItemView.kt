/*
 * A single row in the search suggestion list, used both for suggested terms and for recent
 * searches. setData fills the row from one SearchQueryInterface: the type icon, the title with the
 * typed keyword highlighted, the subtitle, the title width rule, the date and the delete button.
 * The date and delete button appear only when the item is a RecentSearchKeyword.
 * setOnClickRemoveListener attaches the caller's handler to that delete button.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.binding.setHighlightText
import com.kotlin.enumeration.CType
import com.kotlin.interfaces.SearchQueryInterface
import com.kotlin.localmodel.RecentSearchKeyword
import com.kotlin.util.CodeRepository
import com.kotlin.util.DateFormats
import java.util.Date

/**
 * 추천 검색어 및 최근 검색어 아이템
 */
class SearchRecommendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Set in init so the row spans its parent's width and wraps its height, even before a
        // parent supplies its own params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        LayoutInflater.from(context).inflate(R.layout.search_recommend_item_view, this, true)
    }

    fun setData(data: SearchQueryInterface, highlightKeyword: String) {
        bindTypeIcon(data)
        bindTitle(data, highlightKeyword)
        bindSubTitle(data)
        // The subtitle is recomputed here rather than read back from the TextView. For hospitals
        // this scans the code list a second time.
        updateTitleWidth(data.getCname(), resolveSubTitle(data))
        bindDate(data)
        updateDeleteButton(data)
    }

    private fun bindTypeIcon(sqi: SearchQueryInterface) {
        // Types other than HOSPITAL and DOCTOR keep the generic search icon.
        var drawableId = R.drawable.cell_ic_header_search_black
        when (sqi.getCtypeEnum()) {
            CType.HOSPITAL -> drawableId = R.drawable.cell_ic_general_information_hospital
            CType.DOCTOR -> drawableId = R.drawable.cell_ic_general_information_doctor
            else -> {}
        }
        findViewById<ImageView>(ViewIds.typeImg).setImageResource(drawableId)
    }

    private fun bindTitle(sqi: SearchQueryInterface, keyword: String) {
        // A null name becomes an empty title, so the highlight call never gets null.
        val title = sqi.getCname() ?: ""
        // A blank keyword, including whitespace only, shows plain text with no highlighting.
        if (keyword.isBlank()) {
            findViewById<TextView>(ViewIds.titleTxt).setText(title)
        } else {
            findViewById<TextView>(ViewIds.titleTxt).setHighlightText(
                title,
                keyword,
                ContextCompat.getColor(
                    getContext(),
                    R.color.cell_color_orange
                ),
                true,
                false,
                false,
                false
            )
        }
    }

    private fun bindSubTitle(sqi: SearchQueryInterface) {
        findViewById<TextView>(ViewIds.subTitleTxt).setText(resolveSubTitle(sqi))
    }

    /**
     * HOSPITAL turns the getCsub code into its codeName from CodeRepository and returns null when
     * no code matches. DOCTOR returns getCsub unchanged, and every other type returns an empty
     * string.
     */
    private fun resolveSubTitle(sqi: SearchQueryInterface): String? {
        val subTitle: String?
        when (sqi.getCtypeEnum()) {
            CType.HOSPITAL -> {
                var codeName: String? = null

                val codes = CodeRepository.copyCodes()
                // Linear scan in which the first matching code wins.
                for (code in codes) {
                    if (code.code == sqi.getCsub()) {
                        codeName = code.codeName
                        break
                    }
                }
                subTitle = codeName
            }
            CType.DOCTOR -> subTitle = sqi.getCsub()
            else -> subTitle = ""
        }
        return subTitle
    }

    private fun updateTitleWidth(title: String?, subTitle: String?) {
        // If either text is null or blank, the params are left as they were set before.
        if (!title.isNullOrBlank() && !subTitle.isNullOrBlank()) {
            val params = findViewById<TextView>(ViewIds.titleTxt).getLayoutParams() as ConstraintLayout.LayoutParams
            // Example: title "Seoul Clinic" (12 chars) against subtitle "Dermatology" (11) gives
            // true, so the title width is held to its constraints. Equal lengths give false.
            val isOver = title.length > subTitle.length

            params.constrainedWidth = isOver
            findViewById<TextView>(ViewIds.titleTxt).setLayoutParams(params)
        }
    }

    private fun bindDate(sqi: SearchQueryInterface) {
        // Non-recent items get an empty date, which clears any text shown before.
        var dateTxt = ""
        if (sqi is RecentSearchKeyword) {
            // Date(Long) takes milliseconds, so getSearchTime is read as an epoch time in
            // milliseconds.
            dateTxt = DateFormats.getYearMonthDateFormat().format(Date(sqi.getSearchTime()))
        }

        findViewById<TextView>(ViewIds.dateTxt).setText(dateTxt)
    }

    private fun updateDeleteButton(sqi: SearchQueryInterface) {
        // INVISIBLE keeps the button's space, so rows line up with or without a delete button; its word goes with it.
        findViewById<ImageView>(ViewIds.deleteBtn).setVisibility(if (sqi is RecentSearchKeyword) VISIBLE else INVISIBLE)
        findViewById<TextView>(R.id.deleteWord).setVisibility(findViewById<ImageView>(ViewIds.deleteBtn).visibility)
    }

    fun setOnClickRemoveListener(l: () -> Unit) {
        // Each call replaces the previous click listener on the delete button.
        findViewById<ImageView>(ViewIds.deleteBtn).setOnClickListener { l() }
    }
}
