/*
 * Shows one question with its paged answers, using the question id and shortcut flag that with()
 * stores as intent extras and the lazily created view model reads back. If the extras are absent,
 * the view model gets 0 and false. onCreate binds the view model to the layout and ties paging to
 * list scrolling. It also subscribes to the view model's toast, navigation and finish events and
 * to one-shot events that open report or delete dialogs. Confirmed deletions and successful
 * results from launched screens set this activity's result to RESULT_OK so the opening screen can
 * react.
 */
package com.kotlin.hospital.treatmentproduct.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.dialog.DeleteConfirmDialog
import com.kotlin.dialog.ReportDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EntityType
import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.ui.layoutmanager.SnappingLinearLayoutManager
import com.kotlin.hospital.treatmentproduct.viewmodel.QuestionDetailViewModel
import com.kotlin.util.dpToPx
import app.databinding.TreatmentProductBinding5
import app.ui.callbacks.PagingScrollListener
import app.state2.OneShot

class QuestionDetailActivity : BaseActivity<TreatmentProductBinding5>() {

    companion object {
        /**
         * Builds the launch intent; the extra keys must match the ones read in the detailViewModel
         * factory, otherwise the view model receives the defaults 0 and false.
         */
        fun with(
            context: Context,
            questionId: Long,
            showProductShortcut: Boolean = false
        ): Intent {
            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra("questionIdExtra", questionId)
            intent.putExtra("showProductShortcutExtra", showProductShortcut)
            return intent
        }
    }

    /**
     * The factory runs on first access to detailViewModel, so the intent extras are read at that
     * point rather than at construction.
     */
    private val detailViewModel: QuestionDetailViewModel by viewModels {
        viewModelFactory {
            QuestionDetailViewModel(
                intent.getLongExtra("questionIdExtra", 0L),
                intent.getBooleanExtra("showProductShortcutExtra", false)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model receives every result first, whatever the request code, before this
        // activity decides on its own result.
        detailViewModel.onActivityResult(requestCode, resultCode, data)
        // Only request codes 100 and 300 with RESULT_OK set this screen's result to RESULT_OK; any
        // other code or a cancelled result leaves it unchanged.
        when (requestCode) {
            100 -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                }
            }
            300 -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                }
            }
        }

    }

    override val layoutResId: Int get() {
        return R.layout.activity_question_detail
    }
    override val activityType: ActivityType get() {
        return ActivityType.TREATMENT_PRODUCT_QUESTION_DETAIL
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setTreatmentViewModel(detailViewModel)
        binding.list.layoutManager = SnappingLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.list.addOnScrollListener(PagingScrollListener(detailViewModel.pagingHelper))
        // Pull-to-refresh is switched off here, and further pages are requested through the
        // PagingScrollListener added above.
        binding.refresh.isEnabled = false

        detailViewModel.run {
            observeToast(this@QuestionDetailActivity)
            observeNavigation(this@QuestionDetailActivity) {
                globalNavigationDelegate.navigate(it.type, it.data)
            }
        }

        binding.setTreatmentViewModel(detailViewModel)
        binding.setMenuListener(detailViewModel.menuClickListener)

        // editAnswerEvent opens the report dialog and replyEvent opens the answer-delete
        // confirmation, each carrying the Answer it concerns.
        detailViewModel.editAnswerEvent.observe(this) {
            showAnswerActionDialog(this, it)
        }

        detailViewModel.replyEvent.observe(this) {
            showDeleteAnswerDialog(this, it)
        }

        detailViewModel.deleteEvent.observe(this) {
            showDeleteQuestionDialog(this, it)
        }

        detailViewModel.observeFinishActivity(this)
    }

    private fun showDeleteQuestionDialog(
        activity: QuestionDetailActivity,
        event: OneShot<Unit>?
    ) {
        // The confirmation appears only when take() returns a non-null value; a null event or a
        // null taken value shows nothing.
        val value = event?.take()

        if (value != null) {
            DeleteConfirmDialog(activity)
                .setTitleRes(R.string.delete_content_confirm_message)
                .setPaddings(dpToPx(16), null, dpToPx(16), null)
                .setConfirmListener{ dialogInterface, i ->
                    onDeleteQuestionConfirmed(activity,dialogInterface, i)
                }.show()
        }
    }

    private fun onDeleteQuestionConfirmed(
        activity: QuestionDetailActivity,
        dialogInterface: DialogInterface,
        i: Int
    ) {
        // The result is set before deleteQuestion is called, so the opening screen sees RESULT_OK
        // as soon as the user confirms.
        activity.setResult(RESULT_OK)
        detailViewModel.deleteQuestion()
    }

    private fun showAnswerActionDialog(
        activity: QuestionDetailActivity,
        event: OneShot<Answer>?
    ) {
        // Returns without showing a dialog when the event is null or take() yields null.
        val answer = event?.take() ?: return
        // The report targets this answer's id, and the dialog is also given the writer's member id
        // and display name.
        ReportDialog(
            activity,
            EntityType.TREATMENT_PRODUCT_ANSWER,
            answer.id,
            answer.writer.memberId,
            answer.writer.displayName
        ).show()
    }

    private fun showDeleteAnswerDialog(
        activity: QuestionDetailActivity,
        event: OneShot<Answer>?
    ) {
        val answer = event?.take() ?: return
        // The Answer taken from the event is captured in the confirm callback, so the deletion
        // applies to the answer that opened this dialog.
        DeleteConfirmDialog(activity)
            .setTitleRes(R.string.delete_content_confirm_message)
            .setPaddings(dpToPx(16), null, dpToPx(16), null)
            .setConfirmListener{ dialogInterface, i ->
                onDeleteAnswerConfirmed(activity,answer,dialogInterface, i)
            }.show()
    }

    private fun onDeleteAnswerConfirmed(
        activity: QuestionDetailActivity,
        answer: Answer,
        dialogInterface: DialogInterface,
        i: Int
    ) {
        // Deletes by answer id and then marks the result as RESULT_OK for the opening screen.
        activity.detailViewModel.deleteAnswer(answer.id)
        activity.setResult(RESULT_OK)
    }
}
