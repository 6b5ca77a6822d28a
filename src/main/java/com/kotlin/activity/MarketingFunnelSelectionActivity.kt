/*
 * Lets the user pick one option from a two-column grid of codes and then press a start button,
 * acting as the view for MarketingFunnelPresenter. The presenter is built and started in onCreate,
 * forwarded onResume, and stopped in onDestroy. It drives the screen through the CodeListView
 * methods: it sets up the grid, supplies the CodeWrapper items, and reads the current selection
 * from the RadioAdapter. A back press asks the presenter to open main before the default back
 * handling runs.
 */
package com.kotlin.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.valravo.sister.ViewIds
import com.kotlin.adapter.RadioAdapter
import com.kotlin.localmodel.CodeWrapper
import com.kotlin.model.Code
import com.kotlin.presenter.MarketingFunnelPresenter
import app.view.contract.CodeListView
import io.reactivex.Observable
import kotlin.Pair
import com.jakewharton.rxbinding3.view.clicks

class MarketingFunnelSelectionActivity : BaseActivity(), CodeListView {

    private val adapter: RadioAdapter by lazy { RadioAdapter() }
    /**
     * Assigned in onCreate, so any access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: MarketingFunnelPresenter


    override fun setupCodeList() {
        // Two spans per row, so a regular item fills half a row and an item given span size 2
        // fills a full row.
        val layoutManager = GridLayoutManager(this@MarketingFunnelSelectionActivity, 2).apply {
            spanSizeLookup = AdapterSpanSizeLookup(adapter)
        }

        findViewById<RecyclerView>(ViewIds.funnelRecycler).run {
            this.layoutManager = layoutManager
            this.adapter = this@MarketingFunnelSelectionActivity.adapter
        }
    }

    override fun openMainClearTop() {
        AppRouter.openMainClearTop(this)
    }

    override fun observeStartClicks(): Observable<Unit> {
        // Emits one Unit per tap on the start button; whoever subscribes also owns the
        // subscription.
        return findViewById<TextView>(ViewIds.startBtn).clicks()
    }

    override fun setCodes(codeList: List<CodeWrapper>) {
        adapter.setItems(codeList)
    }

    override fun getSelectedCode(): Pair<Code?, String> {
        // Returns the adapter's current selection, a nullable Code paired with a String.
        return adapter.getSelectedPair()
    }

    override fun onBackPressed() {
        // The presenter is told to open main before super.onBackPressed finishes this activity.
        presenter.openMain()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.marketing_funnel_selection_activity)
        presenter = MarketingFunnelPresenter(this)
        // The presenter is started only after it is assigned and the layout is set.
        presenter.start()
    }

    override fun onDestroy() {
        presenter.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    // The "etc" item spans both grid columns, all other items take one.
    private class AdapterSpanSizeLookup(
        private val adapter: RadioAdapter
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Any view type other than etcViewType falls to the else branch and gets a span of 1.
            return when (adapter.getItemViewType(position)) {
                adapter.etcViewType -> 2
                else -> 1
            }
        }
    }
}
