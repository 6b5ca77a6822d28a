/*
 * Shows a list described by a DialogSimpleListWindow, with an optional title and one of two close
 * controls. The adapter is built from the window at construction and gets this dialog as its item
 * listener. onCreate inflates the layout, then binds the title, the list and the close button.
 * Picking an item forwards its index to the window's listener and dismisses. Closing runs the
 * window's close action and dismisses.
 */
package com.kotlin.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ResizableDialog
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.DialogSimpleListAdapter
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow

class SimpleListDialog(
    context: Context,
    private val window: DialogSimpleListWindow
) : ResizableDialog(context), OnItemClickListener {
    /**
     * Initialized before the init block runs, so the setOnItemClickListener call there already has
     * an adapter.
     */
    private val adapter = DialogSimpleListAdapter(window)
    // region 데이터 바인딩

    private fun bindWindow(window: DialogSimpleListWindow) {
        val recyclerView = findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.adapter = adapter

        setTitle(window.title)
        bindCloseButton(window)
    }

    private fun bindCloseButton(window: DialogSimpleListWindow) {
        setCloseButtonVisible(window.closeImageButtonVisible)
        setCloseText(window.closeTxt)
        setCloseAction(window.closeClickListener)
    }

    private fun setCloseAction(action: (() -> Unit)?) {
        // Both close controls get the same handler, so whichever one setCloseButtonVisible shows
        // will work.
        val views = listOf<View>(findViewById(ViewIds.closeImageBtn), findViewById(ViewIds.closeBtn))
        for (view in views) {
            view.setOnClickListener { onCloseClicked(action, this@SimpleListDialog, it) }
        }
    }

    private fun onCloseClicked(
        action: (() -> Unit)?,
        dialog: SimpleListDialog,
        view: View
    ) {
        // The caller's close action runs before the dismissal; a null action only dismisses.
        action?.invoke()
        dialog.dismiss()
    }

    private fun setCloseText(s: String) {
        // An empty string keeps the layout's own close label.
        if (s.isNotEmpty()) {
            val textView = findViewById<TextView>(ViewIds.closeBtn)
            textView.text = s
        }
    }

    private fun setCloseButtonVisible(visible: Boolean) {
        // true shows the image button and hides the divider and the text button. false does the
        // reverse, so exactly one close control is visible.
        if (visible) {
            findViewById<ImageButton>(ViewIds.closeImageBtn).visibility = View.VISIBLE
            findViewById<View>(ViewIds.divider).visibility = View.GONE
            findViewById<TextView>(ViewIds.closeBtn).visibility = View.GONE
        } else {
            findViewById<ImageButton>(ViewIds.closeImageBtn).visibility = View.GONE
            findViewById<View>(ViewIds.divider).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.closeBtn).visibility = View.VISIBLE
        }
    }

    private fun setTitle(s: String) {
        // An empty title leaves titleLayout at its layout visibility; only a non-empty title makes
        // it visible.
        if (s.isNotEmpty()) {
            val titleTextView = findViewById<TextView>(ViewIds.titleTxt)
            titleTextView.text = s
            val layout = findViewById<ConstraintLayout>(ViewIds.titleLayout)
            layout.visibility = View.VISIBLE
        }
    }

    // endregion

    init {
        setSizeRatios(0.8f, null)
        setBackPressEnabled(true)
        setTouchOutsideCancelable(true)
        adapter.setOnItemClickListener(this)
    }
    override fun onItemClick(i: Int) {
        // The index is forwarded before dismiss; a null listener only dismisses.
        window.itemClickListener?.onItemClick(i)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_simple_list)
        // Must follow setContentView, because binding looks up views in the inflated layout.
        bindWindow(window)
    }
}
