/*
 * Hosts a nationality picker whose logic lives in NationalityPresenter. This activity serves as
 * the presenter's dialog view and passes the adapter to it in two argument slots. The activity
 * wires the list and buttons when asked through bindListAndButtons. The exit button, back press
 * and select button all defer to the presenter rather than finishing directly.
 */
package com.kotlin.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.view.contract.DialogView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.NationalityAdapter
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.presenter.NationalityPresenter
import com.phillipcalvin.iconbutton.IconButton

class NationalitySelectionActivity : BaseActivity(), DialogView {

    private lateinit var adapter: NationalityAdapter
    private lateinit var presenter: NationalityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nationality_selection_activity)
        adapter = NationalityAdapter()
        // The one-month flag comes from the intent and defaults to false when the extra is absent.
        presenter = NationalityPresenter(this, adapter, adapter, isModifiableWithinOneMonth())
        presenter.bindAdapter()
    }

    override fun showDialog(window: DialogSimpleWindow) {
        SimpleMessageDialog(this, window).show()
    }

    override fun bindListAndButtons() {
        findViewById<RecyclerView>(ViewIds.recyclerView).let {
            it.adapter = adapter
            // Setting changeDuration to 0 removes the item animator's change animation, so rows
            // update without fading when their state changes.
            it.itemAnimator?.changeDuration = 0
        }
        findViewById<ImageView>(ViewIds.exitBtn).setOnClickListener(this::onExitClicked)
        findViewById<IconButton>(ViewIds.selectBtn).setOnClickListener(this::onSelectClicked)
    }

    private fun isModifiableWithinOneMonth(): Boolean {
        return intent.getBooleanExtra("canModifyNationalityWithinOneMonth", false)
    }

    private fun onExitClicked(view: View) {
        presenter.countryCheckAction.invoke()
    }

    private fun onSelectClicked(view: View) {
        presenter.countrySaveAction.invoke()
    }

    /**
     * Back is routed to the presenter's check instead of closing the activity outright.
     */
    override fun onBackPressed() {
        presenter.checkCountry()
    }
}
