/*
 * Horizontal strip of selectable tag items backed by a RecyclerView and one OpTagFilterAdapter.
 * Items arrive either from data binding, through the app:tagList, app:onClick and app:clearTag
 * attributes mapped to the setters below, or from the treatment-category tag stream that
 * initTabData observes. The adapter is created once in init and every public method forwards to
 * it, so selection and click state live in the adapter. Each repository emission rebuilds the
 * whole list, led by a selected "All" entry.
 */
package com.kotlin.tag.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.recyclerview.widget.RecyclerView
import callback.Callback
import com.valravo.sister.R
import com.valravo.sister.util.DataSetter
import com.kotlin.adapter.OpTagFilterAdapter
import com.kotlin.extension.ImagePair
import com.kotlin.extension.findLifecycleOwner
import com.kotlin.extension.findTreatmentCategory
import com.kotlin.model.treatment.Tag
import com.kotlin.util.TagRepository
import app.tags.OnClickTagListener
import app.tags.ImageTagGroup

@BindingMethods(
    BindingMethod(type = OperationTagHorizontalListView::class, attribute = "app:tagList", method = "setData"),
    BindingMethod(type = OperationTagHorizontalListView::class, attribute = "app:onClick", method = "setOnClickTagListener"),
    BindingMethod(type = OperationTagHorizontalListView::class, attribute = "app:clearTag", method = "setClearTag"),
)
class OperationTagHorizontalListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle),
    DataSetter<Any?> {
    private val adapter: OpTagFilterAdapter

    init {
        // Inflating with attachToRoot true makes the layout a child of this view, so findViewById
        // below can reach the RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.simple_horizontal_recycler, this, true)

        adapter = OpTagFilterAdapter(context)

        val horizontalRecyclerView = findViewById<RecyclerView>(R.id.horizontalRecyclerView)
        horizontalRecyclerView.adapter = adapter
    }

    fun clearSelection() {
        adapter.setAutoSelect(false)
    }

    fun initTabData(hideTagIdList: List<Long>? = null) {
        // If no lifecycle owner can be found, nothing is observed and the list keeps its current
        // items.
        findLifecycleOwner()?.let { owner ->
            TagRepository.observeTreatmentCategoryTags().observe(owner) { tags ->
                updateTagItems(hideTagIdList, tags)
            }
        }
    }

    private fun updateTagItems(hideTagIdList: List<Long>?, tags: ArrayList<Tag>?) {
        // Null or empty tags leave the current items untouched. Example: tags with ids 1, 2 and 3
        // and hideTagIdList [2] give All, 1, 3, with All selected.
        if (!tags.isNullOrEmpty()) {
            val itemList = mutableListOf<ImageTagGroup>()
            itemList.add(
                ImageTagGroup(
                    imageUrls = ImagePair(
                        null,
                        null,
                        notSelectedIconResId = R.drawable.ic_parts_all_off,
                        selectIconResId = R.drawable.ic_parts_all_on
                    ),
                    nameToShow = context.getString(R.string.all),
                    selected = true,
                )
            )
            tags.forEach { tag ->
                tag.takeIf { !hideTagIdList.isNullOrEmpty() && hideTagIdList.any { it == tag.id } }
                    ?: run {
                        itemList.add(
                            ImageTagGroup(
                                imageUrls = tag.findTreatmentCategory(),
                                nameToShow = tag.name,
                                selected = false,
                                relatedOpTags = *arrayOf(tag)
                            )
                        )
                    }
            }
            adapter.replaceItems(itemList)
        }
    }

    fun setClearTag(isClear: Boolean) {
        // False does nothing; true selects the first item, the All entry when the list came from
        // initTabData, and scrolls back to it.
        if (isClear) {
            adapter.selectFirstItem()
            val horizontalRecyclerView = findViewById<RecyclerView>(R.id.horizontalRecyclerView)
            horizontalRecyclerView.scrollToPosition(0)
        }
    }

    override fun setData(data: Any?) {
        data.apply {
            // The unchecked cast dispatches to the List overload below; null passes through, while
            // a value that is not a List throws ClassCastException.
            setData(data as List<ImageTagGroup>?)
        }
    }

    fun setDataWithMaintainSelection(data: List<ImageTagGroup>?) {
        adapter.updateItems(data)
    }

    fun setOnClickTagListener(listener: Callback<ImageTagGroup>) {
        adapter.setOnTagSelectedListener(listener)
    }

    fun setData(data: List<ImageTagGroup>?) {
        adapter.replaceItems(data)
    }

    fun setOnClickTagListener(listener: OnClickTagListener) {
        // Adapts the listener interface to the same adapter callback used by the Callback
        // overload.
        adapter.setOnTagSelectedListener { tag -> listener.onTagClick(tag) }
    }
}
