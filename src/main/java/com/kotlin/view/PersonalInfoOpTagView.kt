/*
 * Shows all OP_TAG tags from the tag repository in a four-column grid, with at most five
 * selectable. Selections are preselected by name from the current member's op tags. Construction
 * sets the description with that limit, loads the tags into the adapter and then applies the
 * member's selection. Selection state lives in OldTagAdapter, which reports changes to a listener
 * set through setOnOpTagChangeListener.
 */
package com.kotlin.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.OldTagAdapter
import com.kotlin.enumeration.TagType
import com.kotlin.extension.mapToList
import com.kotlin.model.MemberManager
import com.kotlin.model.tag.OldTag
import com.kotlin.util.TagRepository

class PersonalInfoOpTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val opTagAdapterLazy = lazy {
        OldTagAdapter(context, MAX_OPTAG_SELECTIONS)
    }

    private val opTagAdapter: OldTagAdapter get() = opTagAdapterLazy.value

    init {
        LayoutInflater.from(context).inflate(R.layout.personal_info_optag_view, this, true)

        findViewById<TextView>(ViewIds.opTagSelectDescription).text = createDescription()

        setupOpTagRecycler()
        // Runs after setupOpTagRecycler, so the adapter already holds the tags whose names it
        // selects.
        loadSelectedOpTags()
    }

    private fun loadSelectedOpTags() {
        val user = MemberManager.user
        // Passes the tag field of each of the member's op tags as the names to select.
        opTagAdapter.selectTagsByName(
            user?.opTagList.mapToList { opTag -> opTag.tag },
        )
    }

    private fun createDescription(): SpannableStringBuilder = SpannableStringBuilder(
        context.getString(R.string.personal_optag_select_description_format, MAX_OPTAG_SELECTIONS),
    )

    private fun setupOpTagRecycler() {
        findViewById<RecyclerView>(ViewIds.opTagRecycler).apply {
            layoutManager = GridLayoutManager(context, MAX_OPTAGS_PER_ROW)
            adapter = opTagAdapter
        }

        opTagAdapter.setTags(TagRepository.getTagsByType(TagType.OP_TAG))
    }

    /**
     * The listener first gets the current selection synchronously, then each change the adapter
     * reports. Registering again replaces the adapter's listener.
     */
    fun setOnOpTagChangeListener(listener: (List<OldTag>) -> Unit) {
        listener(opTagAdapter.selectedTags)
        opTagAdapter.setSelectionListener { items ->
            listener(items)
        }
    }

    /**
     * MAX_OPTAGS_PER_ROW sets the grid's column count; MAX_OPTAG_SELECTIONS is both passed to the
     * adapter and shown in the description.
     */
    companion object {
        private const val MAX_OPTAGS_PER_ROW = 4
        private const val MAX_OPTAG_SELECTIONS = 5
    }
}
