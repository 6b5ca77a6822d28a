/*
 * Lists reviews for one entity, configured from intent extras that setupViewModel reads. onCreate
 * creates the analytics, dialog and navigation delegates first and only then sets up the view
 * model, because its observers call those delegates. Scrolling feeds a paging listener bound to
 * the view model's paging controller. onResume logs a list view each time the screen returns, and
 * onDestroy detaches the adapter.
 */
package com.kotlin.evaluation.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeDialog
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.viewmodel.EvaluationAnalyticsTracker
import com.kotlin.evaluation.viewmodel.EvaluationNavigator
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogManager
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.model.Resource
import app.databinding.ToolbarListBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.callbacks.PagingScrollListener

class EvaluationReviewListActivity : BaseActivity<ToolbarListBinding>() {

    private lateinit var navigationDelegate: EvaluationNavigator
    private lateinit var dialogDelegate: EvaluationDialogManager
    private lateinit var amplitudeDelegate: EvaluationAnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDelegates()
    }

    private fun setupDelegates() {
        amplitudeDelegate = EvaluationAnalyticsTracker()
        dialogDelegate = EvaluationDialogManager(this)
        navigationDelegate = EvaluationNavigator(this)
        setupViewModel()
    }

    override val activityType: ActivityType get() = ActivityType.EVALUATION_LIST
    override val layoutResId: Int get() = R.layout.activity_evaluation_review_list

    /**
     * It is -1 when the extra is absent.
     */
    private val entityId get() = intent.getLongExtra("entityId", -1L)
    /**
     * The caller must supply entityType; a missing extra makes this non-null cast throw.
     */
    private val entityType get() = intent.getSerializableExtra("entityType") as EntityType
    /**
     * The page number bound to the layout comes from the evaluationId extra and is -1 when that
     * extra is absent.
     */
    private val pageNumber get() = intent.getLongExtra("evaluationId", -1L)
    /**
     * Falls back to the eval_review_info_txt string resource when no description is passed.
     */
    private val reviewInfoText get() = intent.getStringExtra("evalReviewInfoDescription") ?: Resource.getString(R.string.eval_review_info_txt)
    /**
     * An empty string is passed on as the tag filter when no list is given.
     */
    private val filterTagIds get() = intent.getStringExtra("operationTagList") ?: ""

    private fun setupViewModel() {
        val binding = binding
        val vm: EvaluationReviewViewModel = getViewModel()
        // The view model is initialized before any observer or the paging listener is attached.
        vm.initialize(entityType, entityId, filterTagIds)
        vm.reviewInfoText = reviewInfoText
        vm.observeNavigation(this) { intent -> navigationDelegate.navigate(intent.type, intent.data) }
        vm.observeDialog(this) { intent ->
            dialogDelegate.show(intent.type as EvaluationDialogType, intent.data)
        }
        vm.observeAmplitude(this) { intent ->
            amplitudeDelegate.track(intent.type, intent.data)
        }
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.addOnScrollListener(PagingScrollListener(vm.pagingController))
        binding.setViewModel(vm)
        binding.setPageNumber(pageNumber)
    }

    override fun onResume() {
        // getViewModel returns the instance already stored for this activity, so tracking reaches
        // the view model set up in onCreate.
        val vm: EvaluationReviewViewModel = getViewModel()
        vm.trackViewReviewList()
        super.onResume()
    }

    override fun onDestroy() {
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        // The adapter is cleared before super so the list lets go of it while the activity is
        // destroyed.
        recyclerView.adapter = null
        super.onDestroy()
    }
}
