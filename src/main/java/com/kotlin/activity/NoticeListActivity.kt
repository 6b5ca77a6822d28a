/*
 * Shows a screen with a toolbar and a pull-to-refresh list of notices. onCreate builds a
 * NoticeListPresenter with this activity as its view and the list adapter passed twice, attaches
 * that same adapter to the RecyclerView, and routes swipe-to-refresh gestures to the presenter
 * before the first load. Through the SearchBoxView contract, the activity exposes setRefreshing to
 * toggle the spinner and openNotice to show a notice's HTML in a local web screen.
 */
package com.kotlin.activity

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.DataSetter
import com.valravo.sister.view.SwipeRefreshCustom
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.notice.data.model.response.Notice
import com.kotlin.notice.ui.widget.NoticeView
import com.kotlin.presenter.NoticeListPresenter
import com.kotlin.view.Toolbar
import app.view.contract.SearchBoxView

class NoticeListActivity : BaseActivity(), SearchBoxView {
    /**
     * lazy() calls AdapterProvider once, on the first read of adapter, and every later read
     * returns that same instance.
     */
    private val adapterLazy = lazy(AdapterProvider)

    private lateinit var presenter: NoticeListPresenter

    private val adapter
        get() = adapterLazy.value

    override fun openNotice(html: String) {
        AppRouter.openWebLocal(this, getString(R.string.notice), html)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.simple_toolbar_swipe_recycler)

        findViewById<Toolbar>(ViewIds.toolbar)
            .setTitle(getString(R.string.notice))

        // The adapter goes in as both the second and third argument, and it is the same instance
        // attached to the RecyclerView on the next line, so the presenter works on the list that
        // is displayed.
        presenter = NoticeListPresenter(this, adapter, adapter)
        findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
        // presenter must already be assigned here because it is lateinit; from now on, a pull-down
        // gesture goes to it.
        findViewById<SwipeRefreshCustom>(ViewIds.swipe).setOnRefreshListener(presenter)
        // The first load starts only after the adapter is attached and the refresh listener is
        // set.
        presenter.loadNotices()
    }

    override fun setRefreshing(refreshing: Boolean) {
        findViewById<SwipeRefreshCustom>(ViewIds.swipe).isRefreshing = refreshing
    }

    /**
     * An object implementing a function type, so it can be passed straight to lazy() as the
     * initializer; each invoke builds a new adapter.
     */
    object AdapterProvider : () -> GenericListAdapter<Notice> {
        override fun invoke() = GenericListAdapter<Notice>(
            itemViewFactory = NoticeViewFactory
        )

        /**
         * Handed to the adapter as itemViewFactory; each call returns a new NoticeView for the
         * given Context.
         */
        object NoticeViewFactory : (Context) -> DataSetter<Notice> {
            override fun invoke(context: Context) = NoticeView(context)
        }
    }
}
