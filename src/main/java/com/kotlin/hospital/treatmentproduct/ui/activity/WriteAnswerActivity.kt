/*
 * Hosts the form for writing or editing an answer to a question, with WriteAnswerViewModel built
 * from the question id and an optional existing answer carried in the intent. Back presses ask for
 * confirmation while submitting is enabled, and a successful save returns the edited answer to the
 * caller as RESULT_OK.
 */
package com.kotlin.hospital.treatmentproduct.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeProgress
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.viewmodel.WriteAnswerViewModel
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import app.databinding.TreatmentProductBinding4 as WriteAnswerBinding

class WriteAnswerActivity : BaseActivity<WriteAnswerBinding>() {

    companion object {

        fun createIntent(context: Context, data: Pair<Long, Answer>): Intent {
            return Intent(context, WriteAnswerActivity::class.java).apply {
                // These literal keys must match the ones read when the view model is created.
                putExtra("questionIdExtra", data.first)
                putExtra("answerExtra", data.second)
            }
        }

    }

    private val viewModel: WriteAnswerViewModel by viewModels {
        viewModelFactory {
            // A missing question id becomes 0L and a missing answer becomes null.
            WriteAnswerViewModel(
                intent.getLongExtra("questionIdExtra", 0L),
                intent.getParcelableExtra("answerExtra")
            )
        }
    }

    override val layoutResId = R.layout.activity_write_answer

    override val activityType: ActivityType get() = ActivityType.TREATMENT_PRODUCT_WRITE_ANSWER

    override fun onBackPressed() {
        // Enabled submit is treated as unsaved input; a null or false value lets back close the
        // screen directly.
        val isTyping = viewModel.isSubmitEnable.value == true
        if (isTyping) {
            val onCancelClick = { _: View ->
                finish()
            }
            // Confirming discards the input and finishes without setting a result.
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
            binding.setViewModel(this)
            observeNavigation(this@WriteAnswerActivity) {
                globalNavigationDelegate.navigate(it.type, it.data)
            }
            observeToast(this@WriteAnswerActivity)
            // The block sets RESULT_OK without extra data when the view model asks to finish.
            observeFinishActivity(this@WriteAnswerActivity) { setResult(Activity.RESULT_OK) }
            observeProgress(this@WriteAnswerActivity)
            updatedAnswer.observe(this@WriteAnswerActivity, Observer {
                // Each delivered answer is returned under editedAnswer and closes the screen; a
                // null event or take() result is ignored.
                val answer = it?.take() ?: return@Observer
                val data = Intent().apply {
                    putExtra("editedAnswer", answer)
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            })
        }
    }

}
