package com.kotlin.fenvevex.view

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.category.Displayable
import app.dialog.ResizableDialog
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.view.SimpleStringDataCheckView
import divider.RecyclerDivider

class SearchFilterDialog(context: Context, private val window: SearchDialogWindow) : ResizableDialog(context) {

    data class SearchDialogWindow(
        val title: String, val data: List<Pair<Displayable, Boolean>>, val onSelectListener: (Displayable) -> Unit
    )

    init {
        setSizeRatios(0.8f, null)
        setBackPressEnabled(true)
        setTouchOutsideCancelable(true)
    }

    /**
     * FilterAdapterFactory is itself a () -> adapter, so lazy takes it directly; the adapter is
     * built on first use in bindWindow.
     */
    private val adapter by lazy(FilterAdapterFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jp_search_filter_dialog)
        // Views are looked up in bindWindow, so it must run after setContentView, or findViewById
        // returns null.
        bindWindow(window)
    }

    private fun bindWindow(window: SearchDialogWindow) {
        findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
        findViewById<RecyclerView>(ViewIds.recycler).addItemDecoration(
            RecyclerDivider.Builder(App.appContext).color(
                ContextCompat.getColor(App.appContext, R.color.light_gray_old)
            ).build()
        )
        findViewById<TextView>(ViewIds.title).text = window.title
        adapter.replaceItems(window.data)
        // The dialog closes on every tap, even when getData gives null for the position; only the
        // Displayable goes to onSelectListener, never its Boolean.
        adapter.setPositionListener { pos ->
            dismiss()
            adapter.getData(pos)?.let { window.onSelectListener(it.first) }
        }
    }

    object FilterAdapterFactory : () -> GenericListAdapter<Pair<Displayable, Boolean>> {
        object CheckDataViewFactory : (Context) -> DataSetter<Pair<Displayable, Boolean>> {
            override fun invoke(context: Context) = SimpleStringDataCheckView(context)
        }

        override fun invoke() = GenericListAdapter(itemViewFactory = CheckDataViewFactory)
    }
}
