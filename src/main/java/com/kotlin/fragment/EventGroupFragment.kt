/*
 * Shows event groups in the shared presenter list. It gives the base class an EventListPresenter
 * built from this fragment, the shared adapter and a repository resolved through Koin, then
 * attaches the impression scanner to the list.
 */
package com.kotlin.fragment

import android.os.Bundle
import android.view.View
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.presenter.AbstractPresenter
import com.kotlin.presenter.event.EventListPresenter
import com.kotlin.presenter.event.temp.EventGroupPageRepository
import org.koin.android.ext.android.get

class EventGroupFragment : PresenterListFragment<EventGroup>() {

    override fun createPresenter(): AbstractPresenter {
        return EventListPresenter(
            this,
            adapter,
            get<EventGroupPageRepository>()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, because the base class only creates impressionScanner there.
        impressionScanner.setUpWith(binding.recyclerView)
    }

    // The event tab reloads this page through it.
    fun refresh() = presenter.reload()
}
