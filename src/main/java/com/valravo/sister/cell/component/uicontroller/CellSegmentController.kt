/*
 * Builds a titled row of equal-width text segments and keeps one of them highlighted as selected.
 * Construction inflates the layout, then reads the title, the selected index and the item names,
 * in that order. Because the index is read before the segments exist, it is stored and applied by
 * applySelectedState as each segment is created. A click re-highlights the tapped segment through
 * selectSegment, then reports the parent layout, the view and the position to whichever listeners
 * are set.
 */
package com.valravo.sister.cell.component.uicontroller

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import ui.listener.ItemClickListener
import com.valravo.sister.R
import app.ui.widget.ScreenUtils

/**
 * XML: [R.layout.cell_segment_controller_view]
 */
class CellSegmentController @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Vertical padding of 16dp, converted to pixels once and applied above and below every
     * segment.
     */
    private val segmentPadding = ScreenUtils.dpIntToPx(context, 16)
    private val boldTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
    }
    private val regularTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
    }

    /**
     * Null means no segment is drawn as selected when the segment views are created.
     */
    private var selectedIndex: Int? = null
    /**
     * Must be set before the segments are created, since getSegmentBackground derives the last
     * index from it.
     */
    private var segmentCount: Int = 0
    private var itemSelectedCallback: ((ViewGroup?, View?, Int) -> Unit)? = null
    private var itemSelectedListener: ItemClickListener? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.cell_segment_controller_view, this, true)
        // Runs after inflation because setText and setData look up views in the inflated layout.
        applyAttributes(attributeSet)
    }

    fun setSelectedIndex(selectedIndex: Int?) {
        this.selectedIndex = selectedIndex
        // Segments that do not exist yet are not highlighted here; the stored index still applies
        // to segments created later.
        selectedIndex?.let { index -> selectSegment(index) }
    }

    fun setText(text: String?) {
        findViewById<TextView>(R.id.titleTxt).apply {
            this.text = text
            // Null, empty or whitespace-only text hides the title so it takes no space.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setOnItemSelectedListener(listener: ItemClickListener) {
        this.itemSelectedListener = listener
    }

    fun setOnItemSelectedListener(callback: (ViewGroup?, View?, Int) -> Unit) {
        itemSelectedCallback = callback
    }

    private fun setData(names: List<String>) {
        this.segmentCount = names.count()
        val controllerLayout = findViewById<LinearLayout>(R.id.controllerLayout)
        // Clears the old segments so that a repeated call replaces them rather than appending.
        controllerLayout.removeAllViewsInLayout()
        names.forEachIndexed { index, name ->
            val textView = createSegmentView(position = index)
            textView.text = name
            controllerLayout.addView(textView)
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CellSegmentController, 0, 0).run {
            if (hasValue(R.styleable.CellSegmentController_cellTitleText)) {
                setText(getString(R.styleable.CellSegmentController_cellTitleText))
            }

            if (hasValue(R.styleable.CellSegmentController_selectedIndex)) {
                setSelectedIndex(getInt(R.styleable.CellSegmentController_selectedIndex, 0))
            }

            if (hasValue(R.styleable.CellSegmentController_itemNameArray)) {
                getTextArray(R.styleable.CellSegmentController_itemNameArray)?.map(CharSequence::toString)?.let(::setData)
            }

            recycle()
        }
    }

    private fun onSegmentClicked(position: Int, view: View) {
        selectSegment(position)
        // The selection changes before either listener runs. If both listeners are set, both are
        // called, the lambda first.
        itemSelectedCallback?.invoke(findViewById<LinearLayout>(R.id.controllerLayout), view, position)
        itemSelectedListener?.onItemClick(findViewById<LinearLayout>(R.id.controllerLayout), view, position)
    }

    private fun resetSegments() {
        // Every child is cast to TextView, so the layout must hold only the segments added by
        // setData.
        findViewById<LinearLayout>(R.id.controllerLayout).children.map { it as TextView }.forEach { view ->
            view.isSelected = false
            view.typeface = regularTypeface
        }
    }

    private fun applySelectedState(view: TextView, position: Int) {
        selectedIndex?.let { selectedIndex ->
            if (position == selectedIndex) {
                view.isSelected = true

                // Skipped in the layout editor preview; selectSegment sets the bold font without
                // this check.
                if (!isInEditMode) {
                    view.typeface = boldTypeface
                }
            }
        }
    }

    private fun createSegmentView(position: Int): TextView {
        return TextView(context).apply {
            // A width of zero with weight 1 splits the row equally among the segments.
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            setBackgroundResource(getSegmentBackground(position, segmentCount - 1))
            setPadding(0, segmentPadding, 0, segmentPadding)
            setTextAppearance(R.style.T03Body14RegularCenterOrange)
            // The colour state list lets the text colour follow the view's states, including
            // isSelected.
            setTextColor(ContextCompat.getColorStateList(context, R.color.selector_cell_color_white_orange))

            applySelectedState(view = this, position)

            setOnClickListener { view -> onSegmentClicked(position, view) }
        }
    }

    /**
     * An out-of-range position clears every highlight and selects nothing. Only the views change;
     * selectedIndex keeps its value.
     */
    fun selectSegment(position: Int) {
        resetSegments()
        (findViewById<LinearLayout>(R.id.controllerLayout).children.elementAtOrNull(position) as? TextView)?.let { textView ->
            textView.isSelected = true
            textView.typeface = boldTypeface
        }
    }

    /**
     * With three segments lastIndex is 2, so the segments get left, middle and right. A single
     * segment matches 0 first and gets the left drawable.
     */
    private fun getSegmentBackground(position: Int, lastIndex: Int) = when (position) {
        0 -> R.drawable.selector_segment_controller_left
        lastIndex -> R.drawable.selector_segment_controller_right
        else -> R.drawable.selector_segment_controller_middle
    }
}
