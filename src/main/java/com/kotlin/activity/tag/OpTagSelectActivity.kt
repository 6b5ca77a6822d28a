/*
 * Lets the user pick operation tags from a refreshable list and hands the picked tags back to the
 * caller as the activity result. onCreate builds one InterestedOpTagAdapter and passes it to
 * OpTagSelectPresenter in two argument slots, along with tag ids read from the launching intent.
 * The presenter then drives the screen through the TagListView callbacks below. Pull-to-refresh
 * and the toolbar's done item both route back into the presenter.
 */
package com.kotlin.activity.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.view.contract.TagListView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.SwipeRefreshCustom
import com.kotlin.adapter.InterestedOpTagAdapter
import com.kotlin.model.treatment.Tag
import com.kotlin.presenter.tag.OpTagSelectPresenter
import com.kotlin.view.Toolbar

class OpTagSelectActivity : BaseActivity(), TagListView {

    private lateinit var presenter: OpTagSelectPresenter
    /**
     * Both are lateinit and set in onCreate; touching either before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: InterestedOpTagAdapter

    /**
     * Read from the intent on each access; null when the caller put no long-array extra under
     * KEY_PRE_SELECTED_TAGS.
     */
    private val preSelectedTags: List<Long>?
        get() = intent.getLongArrayExtra(KEY_PRE_SELECTED_TAGS)?.asList()

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.opTagRecyclerView).apply {
            adapter = this@OpTagSelectActivity.adapter
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.toolbar).apply {
            inflateMenu(R.menu.menu_custom_text)
            setRightMenuText(getString(R.string.done))
            setOnRightMenuItemClickListener(presenter.saveAction)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).isRefreshing = refreshing
    }

    /**
     * Only stores the result under treatmentCategoryTagList; the activity is not finished here, so
     * the caller receives the list once the screen closes.
     */
    override fun setResultTags(selectedOpTagList: ArrayList<Tag>) {
        val result = Intent().apply {
            putExtra("treatmentCategoryTagList", selectedOpTagList)
        }
        setResult(Activity.RESULT_OK, result)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        findViewById<Toolbar>(ViewIds.toolbar).setRightMenuEnabled(enabled)
    }

    override fun setupViews() {
        findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).setOnRefreshListener {
            refreshTags()
        }
        setupToolbar()
        setupRecyclerView()
    }

    private fun refreshTags() {
        presenter.refreshAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.op_tag_select_activity)

        adapter = InterestedOpTagAdapter()
        presenter = OpTagSelectPresenter(this, adapter, adapter, preSelectedTags)
        // start() calls back into setupViews, which reads presenter, so it runs after the assignment.
        presenter.start()

        // This listener is set after start(), so it is the one registered last; it and the one set
        // in setupViews both end in presenter.refreshAction.
        findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).setOnRefreshListener {
            refreshTagsOnPull()
        }
    }

    override fun onDestroy() {
        // The presenter is stopped before the base class tears the activity down.
        presenter.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    private fun refreshTagsOnPull() {
        presenter.refreshAction()
    }

    companion object {
        const val KEY_PRE_SELECTED_TAGS = "KEY_PRE_SELECTED_TAGS"
    }
}
