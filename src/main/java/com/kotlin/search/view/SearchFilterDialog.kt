package com.kotlin.search.view

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.view.SimpleStringDataCheckView
import app.dialog.ResizableDialog
import divider.RecyclerDivider
import app.category.Displayable

@StabilityInferred(parameters = 0)
class SearchFilterDialog(context: Context, private val window: SearchDialogWindow) :
    ResizableDialog(context) {
    /**
     * The adapter is created on first access. The recycler, replaceItems and the position listener
     * all share that one instance.
     */
    private val adapterLazy = lazy(AdapterFactory)

    init {
        setSizeRatios(.8f, null)
        setBackPressEnabled(true)
        setTouchOutsideCancelable(true)
    }

    private fun getAdapter(): GenericListAdapter<Pair<Displayable, Boolean>> {
        return adapterLazy.value
    }

    private object AdapterFactory : Function0<GenericListAdapter<Pair<Displayable, Boolean>>> {
        override fun invoke(): GenericListAdapter<Pair<Displayable, Boolean>> {
            return GenericListAdapter { context: Context -> SimpleStringDataCheckView(context) }
        }
    }


    private fun populateDialog(dialogWindow: SearchDialogWindow) {
        findViewById<RecyclerView>(ViewIds.recycler).adapter = getAdapter()
        findViewById<RecyclerView>(ViewIds.recycler).addItemDecoration(
            RecyclerDivider.Builder(App.getApp())
                .color(ContextCompat.getColor(App.getApp(), R.color.light_gray_old)).build()
        )
        findViewById<TextView>(ViewIds.title).text = dialogWindow.getTitle()
        getAdapter().replaceItems(dialogWindow.getData())
        // The dialog dismisses before the lookup. If getData returns null for the index, it still
        // closes and no listener is called.
        getAdapter().setPositionListener { index: Int ->
            this.dismiss()
            getAdapter().getData(index)?.let {
                // Only the Displayable is passed on. The Boolean is used only for the checked
                // state in the list.
                dialogWindow.getOnSelectListener().invoke(it.first)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before populateDialog, because populateDialog looks up
        // views by id.
        setContentView(R.layout.search_filter_dialog)
        this.populateDialog(this.window)
    }

    /**
     * As a data class, equality and hashCode include the listener lambda.
     */
    data class SearchDialogWindow(
        private val title: String,
        private val data: List<Pair<Displayable, Boolean>>,
        private val onSelectListener: (Displayable) -> Unit
    ) {
        fun getTitle() = title
        fun getData() = data
        fun getOnSelectListener() = onSelectListener
    }
}
