/*
 * A one-line summary of total search results. setData picks one of four format strings, depending
 * on whether the keyword is blank and whether the state is ambiguous. With a keyword, the text
 * holds both the keyword and the count, and the quoted keyword is highlighted in gray. With a
 * blank keyword, only the count is formatted and the text is set plainly.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.SearchAllTabTotalResultBinding
import com.valravo.sister.R
import com.kotlin.base.binding.setHighlightText
import java.text.NumberFormat

class SearchAllTabTotalResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: SearchAllTabTotalResultBinding

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = SearchAllTabTotalResultBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(keyword: String, totalResultCount: Long, stateIsAmbiguous: Boolean) {
        if (keyword.isNotBlank()) {
            val mainTextStringRes = if (stateIsAmbiguous) {
                R.string.total_ambiguous_result_count_format
            } else {
                R.string.total_result_count_format
            }
            // The highlight only finds a match if the formatted text contains the keyword wrapped
            // in these same typographic quotes.
            binding.resultText.setHighlightText(
                String.format(context.getString(mainTextStringRes), keyword, NumberFormat.getInstance().format(totalResultCount)),
                "‘$keyword’",
                ContextCompat.getColor(context, R.color.cell_color_gray_800),
                true
            )
        } else {
            val mainTextStringRes = if (stateIsAmbiguous) {
                R.string.total_ambiguous_result_count_format2
            } else {
                R.string.total_result_count_format2
            }
            binding.resultText.text = String.format(context.getString(mainTextStringRes), NumberFormat.getInstance().format(totalResultCount))
        }
    }
}
