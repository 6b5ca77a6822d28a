/*
 * Hosts the form for writing a new question about a treatment product or editing an existing one,
 * with WriteQuestionViewModel built from the product id and an optional question in the intent.
 * Back presses ask for confirmation while the view model's loading flag is true, and a finish
 * requested by the view model returns RESULT_OK to the caller.
 */
package com.kotlin.hospital.treatmentproduct.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeProgress
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import com.kotlin.hospital.treatmentproduct.viewmodel.WriteQuestionViewModel
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import app.databinding.SearchInputBinding

class WriteQuestionActivity : BaseActivity<SearchInputBinding>() {

    companion object {
        private const val keyTreatmentProductId = "treatmentProductIdExtra"
        private const val keyTreatmentQuestion = "questionExtra"

        /**
         * A new question carries no question extra, so the view model receives null for it.
         */
        fun createIntent(context: Context, treatmentProductId: Long): Intent {
            return Intent(context, WriteQuestionActivity::class.java).apply {
                putExtra(keyTreatmentProductId, treatmentProductId)
            }
        }

        fun createEditIntent(context: Context, question: QuestionDetail): Intent {
            return Intent(context, WriteQuestionActivity::class.java).apply {
                // The question's product must be non-null; a null product throws when the intent
                // is built.
                putExtra(keyTreatmentProductId, question.product!!.id)
                putExtra(keyTreatmentQuestion, question)
            }
        }
    }

    private val viewModel: WriteQuestionViewModel by viewModels {
        viewModelFactory {
            // Missing extras become product id 0L and a null question.
            WriteQuestionViewModel(
                intent.getLongExtra(keyTreatmentProductId, 0L),
                intent.getParcelableExtra(keyTreatmentQuestion)
            )
        }
    }

    override val layoutResId = R.layout.activity_write_question

    override val activityType: ActivityType get() = ActivityType.TREATMENT_PRODUCT_WRITE_QUESTION

    override fun onBackPressed() {
        // Only a true loading value shows the confirmation; a null or false value lets back close
        // the screen directly.
        val isTyping = viewModel.loading.value == true
        if (isTyping) {
            val onCancelClick = { _: View ->
                finish()
            }
            // Confirming finishes without setting a result.
            SimpleMessageDialog(
                this,
                DialogSimpleWindow(
                    description = Resource.getString(R.string.cancel_write_confirm_message),
                    positiveTxt = Resource.getString(R.string.confirm),
                    positiveClickListener = onCancelClick,
                    cancelTxt = Resource.getString(R.string.cancel),
                    cancelable = false
                )
            ).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding
        viewModel.apply {
            binding.setSearchViewModel(this)
            observeNavigation(this@WriteQuestionActivity) {
                globalNavigationDelegate.navigate(it.type, it.data)
            }
            observeToast(this@WriteQuestionActivity)
            // RESULT_OK without data is set when the view model asks to finish.
            observeFinishActivity(this@WriteQuestionActivity) { setResult(Activity.RESULT_OK) }
            // The progress display follows the view model through the shared observeProgress
            // helper.
            observeProgress(this@WriteQuestionActivity)
        }
    }

}
