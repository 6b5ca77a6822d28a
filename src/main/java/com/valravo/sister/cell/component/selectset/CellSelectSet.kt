/*
 * A layout with a title and a RecyclerView whose items come from a SelectBoxAdapter that the view
 * owns. Names, a selected index and listeners all go to that adapter, and the RecyclerView only
 * shows what the adapter holds. Init fills the children, then reads the XML attributes and
 * attaches the adapter with spacing.
 */
package com.valravo.sister.cell.component.selectset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.ui.widget.GridSpacingDecoration
import app.ui.widget.ScreenUtils

import app.resources2.LayoutRes2
import app.resources2.StyleableRes
import app.resources2.ViewIds

import app.selectbox.SelectBoxAdapter

import ui.listener.ItemClickListener

import java.util.ArrayList

class CellSelectSet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                                , defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Property initializers run before the init block below, so the adapter and the spacing
     * already exist when applyAttributes uses them.
     */
    private val adapter = SelectBoxAdapter(ArrayList<String>())
    /**
     * Eight dp turned into pixels for this screen's density, used for both spacing arguments of
     * the decoration.
     */
    private val itemSpacing = ScreenUtils.dpIntToPx(context, 8)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context)
            .inflate(LayoutRes2.cell_select_set_view, this, true)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellSelectSet, 0, 0)

        if (a.hasValue(StyleableRes.CellSelectSet_cellTitleText)) {
            val text = a.getString(StyleableRes.CellSelectSet_cellTitleText)
            setText(text)
        }

        // The selected index is passed to the adapter before the name array below is set.
        if (a.hasValue(StyleableRes.CellSelectSet_selectedIndex)) {
            val index = a.getInt(StyleableRes.CellSelectSet_selectedIndex, 0)
            setSelectedIndex(index)
        }

        if (a.hasValue(StyleableRes.CellSelectSet_itemNameArray)) {
            // getTextArray returns CharSequences. toString keeps only their plain text. A null
            // array skips setData.
            val itemArray = a.getTextArray(StyleableRes.CellSelectSet_itemNameArray)
            if (itemArray != null) {
                val arrayList = ArrayList<String>(itemArray.size)
                itemArray.forEach { arrayList.add(it.toString()) }

                setData(arrayList)
            }
        }

        // The RecyclerView is set up here, inside applyAttributes, so it runs once per
        // construction whether or not any attribute is set.
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        // With nested scrolling off, the list does not take part in a scrolling parent's nested
        // scrolling.
        findViewById<RecyclerView>(ViewIds.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(GridSpacingDecoration(2, itemSpacing, itemSpacing))

        a.recycle()
    }

    fun setText(value: String?) {
        this.findViewById<TextView>(ViewIds.titleTxt).text = value
        this.findViewById<TextView>(ViewIds.titleTxt).isVisible = !value.isNullOrBlank()
    }

    fun setSelectedIndex(value: Int?) {
        // A null index does nothing. Any other value goes to the adapter unchecked.
        value?.let {
            selectItem(it)
        }
    }

    fun setData(nameArray: List<String>) {
        adapter.setItems(nameArray)
    }

    fun setOnItemSelectedListener(listener: ItemClickListener) {
        adapter.setItemClickListener(listener)
    }

    /**
     * The lambda goes to a different adapter method than the ItemClickListener overload, so the
     * two are set on their own.
     */
    fun setOnItemSelectedListener(function: (parent: ViewGroup, view: View, position: Int) -> Unit) {
        adapter.setItemSelectedCallback(function)
    }

    private fun selectItem(position: Int) {
        adapter.selectItem(position)
    }
}
