/*
 * Loads a question for display and lets the user create or modify an answer to it. The content
 * LiveData overrides setValue, so every text change recomputes isSubmitEnable from hasContent.
 * Submitting picks postAnswer when no answer was passed in and putAnswer otherwise. Both reset the
 * network error flag, show loading, and clear loading after the request. A successful create
 * closes the write-answer activity, while a successful modify publishes a one-shot copy of the
 * answer with the new text.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.treatmentproduct.repository.TreatmentProductRepository
import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import com.kotlin.model.Result
import com.kotlin.util.logError
import com.kotlin.util.showToast
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import request.CreateAnswer
import request.ModifyAnswer
import app.state2.OneShot

class WriteAnswerViewModel(private val questionId: Long, val answer: Answer? = null) : BaseViewModel() {
    private val repository: TreatmentProductRepository by inject(TreatmentProductRepository::class.java)

    // Keeps the submit state in sync with the entered text
    val content: MutableLiveData<CharSequence> = object : MutableLiveData<CharSequence>(answer?.text ?: "") {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)

            isSubmitEnable.updateValue(hasContent)
        }
    }

    /**
     * Null, empty or whitespace-only text counts as no content, so text such as "  " disables
     * submit.
     */
    private val hasContent
        get() = !content.value.isNullOrBlank()

    /**
     * Emits loading, then the question or the response reason; any thrown error is logged and
     * turned into a network error.
     */
    val questionDetail: LiveData<Result<QuestionDetail>> = liveData {
        emit(Result.loading())
        try {
            val response = repository.getQuestion(questionId)
            if (response.isSucceeded) {
                emit(Result.result(response.data))
            } else {
                emit(Result.error(response.reason))
            }
        } catch (e: Throwable) {
            logError(e)
            emit(Result.networkError())
        }
    }

    val isSubmitEnable: MutableLiveData<Boolean> = MutableLiveData(false)

    val updatedAnswer: LiveData<OneShot<Answer>> = MutableLiveData()

    /**
     * Ignores clicks when the text is blank or the view is disabled; a null answer selects create
     * over modify.
     */
    fun onSubmitClick(v: View) {
        if (!hasContent || !v.isEnabled) return

        if (answer == null) postAnswer()
        else putAnswer()
    }

    private fun postAnswer() {
        val body = CreateAnswer(questionId, content.value.toString())

        launch {
            setNetworkError(false)
            setLoading3(true)
            // Failures are caught here so loading always ends.
            runCatching {
                val response = repository.postAnswer(body)
                if (response.isSucceeded) {
                    showToast(R.string.answer_registered)

                    sendFinishActivity(ActivityType.TREATMENT_PRODUCT_WRITE_ANSWER)
                } else {
                    // error() throws, so a rejected response also lands in onFailure and sets the
                    // network error flag.
                    error(response.reason.toString())
                }
            }.onFailure { e ->
                logError(e)
                setNetworkError(true)
            }
            setLoading3(false)
        }
    }

    private fun putAnswer() {
        answer?.let {
            val body = ModifyAnswer(content.value.toString())

            launch {
                setNetworkError(false)
                setLoading3(true)
                // An unsuccessful response is not thrown here, so only exceptions set the network
                // error flag.
                runCatching {
                    val response = repository.putAnswer(it.id, body)
                    if (response.isSucceeded) {
                        showToast(R.string.answer_registered)

                        // copy keeps every other field of the original answer and replaces only
                        // its text.
                        updatedAnswer.updateValue(OneShot(it.copy(text = body.text)))
                    }
                }.onFailure { e ->
                    logError(e)
                    setNetworkError(true)
                }
                setLoading3(false)
            }
        }
    }
}
