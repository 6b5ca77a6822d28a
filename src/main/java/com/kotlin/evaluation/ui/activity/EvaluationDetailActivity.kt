/*
 * Shows one evaluation in a swipe-refresh list, loaded by a view model keyed by the evaluationId
 * extra. onCreate creates the navigation and dialog delegates before wiring observers, because the
 * observer lambdas call them. View-model events drive list redraws, navigation, dialogs, finishing
 * and impression recording. On back press, the current thumb-up state is returned to the caller as
 * the activity result.
 */
package com.kotlin.evaluation.ui.activity

import android.content.Intent
import android.os.Bundle
import com.valravo.sister.R
import com.kotlin.base.observeDialog
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.evaluation.data.model.EvaluationThumbUpPayload
import com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel
import com.kotlin.evaluation.viewmodel.EvaluationNavigator
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogManager
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.impression.ImpressionScannerForRecycler
import app.databinding.SwipeRefreshBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class EvaluationDetailActivity : BaseActivity<SwipeRefreshBinding>() {

    private val impressionScanner = ImpressionScannerForRecycler(this)
    private lateinit var naviDelegate: EvaluationNavigator
    private lateinit var dialogDelegate: EvaluationDialogManager

    /**
     * Read from the intent on each access; it is 0 when the extra is absent.
     */
    private val evaluationId get() = intent.getLongExtra("evaluationId", 0L)

    override val activityType: ActivityType get() = ActivityType.EVALUATION_DETAIL
    override val layoutResId: Int get() = R.layout.activity_evaluation_detail

    private val resultIntent by lazy { Intent() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        naviDelegate = EvaluationNavigator(this)
        dialogDelegate = EvaluationDialogManager(this)
        setupObservers()
    }

    private fun setupObservers() {
        val binding = binding
        // Koin hands evaluationId to the view model's definition as its parameter.
        val vm = getViewModel<EvaluationDetailViewModel> { parametersOf(evaluationId) }
        vm.navigationEvent.observe(this) { event ->
            val applicationEvent = event.take() ?: return@observe
            impressionScanner.recordEvent(applicationEvent)
        }
        // Any emission on event redraws the whole adapter rather than single rows.
        vm.event.observe(this) { binding.recyclerView.adapter?.notifyDataSetChanged() }
        vm.observeFinishActivity(this) { finish() }
        vm.observeNavigation(this) { intent -> naviDelegate.navigate(intent.type, intent.data) }
        vm.observeDialog(this) { intent ->
            dialogDelegate.show(intent.type as EvaluationDialogType, intent.data)
        }

        // Loading starts here, before the view model is bound to the layout.
        vm.refresh()
        binding.viewModel = vm

        val recyclerView = binding.recyclerView
        impressionScanner.setUpWith(recyclerView)
    }

    override fun onBackPressed() {
        setResult()
        super.onBackPressed()
    }

    private fun setResult() {
        // The result is set only when the view model reports interaction and an evaluation is
        // loaded; otherwise the caller gets the default result.
        if (binding.viewModel?.hasInteracted != true) return
        val eval = binding.viewModel?.evaluation?.value ?: return
        // The payload is keyed by its class name. For example, id 7, 12 thumbs up and hasThumbUp
        // true are sent together under that one key.
        resultIntent.putExtra(
            EvaluationThumbUpPayload::class.java.name,
            EvaluationThumbUpPayload(eval.id, eval.thumbUpCount, eval.hasThumbUp),
        )
        setResult(RESULT_OK, resultIntent)
    }
}
