/*
 * Backs a screen for writing a new question about a treatment product or editing an existing one,
 * chosen by whether question is null. The content and bundle LiveData recompute isSubmittable on
 * every set and push the result into loading. productDetail loads the product once it is observed,
 * and posting needs its loaded data; editing uses the existing question instead. onSubmitClick
 * dispatches to postQuestion or putQuestion, which run in a coroutine and set progress and error
 * state around the repository call; on success they show a toast and finish the activity.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

import app.analytics3.NavigationEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.retryIO
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel
import com.kotlin.hospital.treatmentproduct.repository.TreatmentProductRepository
import com.kotlin.hospital.treatmentproduct.response.Bundle
import com.kotlin.hospital.treatmentproduct.response.Product
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.model.Result
import com.kotlin.util.logException
import com.kotlin.util.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import callback.Callback
import org.koin.java.KoinJavaComponent.inject
import request.CreateQuestion
import request.ModifyQuestion
import app.model2.IdHolder
import app.state2.Navigation

class WriteQuestionViewModel(private val questionId: Long, val question: QuestionDetail?) :
    BaseViewModel() {
    private val repository by inject<TreatmentProductRepository>(TreatmentProductRepository::class.java)
    /**
     * The initial value is question == null; later sets are forced to false whenever an existing
     * question is being edited.
     */
    val isNewQuestion: LiveData<Boolean> = QuestionNewLiveData(question == null)
    /**
     * Each set reruns isSubmittable so loading follows the current selection; the initial value
     * taken from question does not pass through setValue.
     */
    val selectedBundle = object : MutableLiveData<Bundle?>(question?.bundle) {
        override fun setValue(value: Bundle?) {
            super.setValue(value)
            loading.updateValue(isSubmittable)
        }
    }
    /**
     * As with selectedBundle, every text change recomputes isSubmittable into loading.
     */
    val content = object : MutableLiveData<CharSequence?>(question?.text) {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            loading.updateValue(isSubmittable)
        }
    }
    val loading = MutableLiveData(false)
    /**
     * Runs when first observed. It emits loading first, then one of three results: the
     * repository's reason as an error when the response is unsuccessful, the data on success, or a
     * network error if retryIO throws. questionId is the argument passed to getTreatmentProduct.
     */
    val productDetail: LiveData<Result<TreatmentProductDetailModel>> = liveData {
        emit(Result.loading())
        try {
            retryIO { repository.getTreatmentProduct(questionId) }.let { response ->
                if (!response.isSucceeded) {
                    emit(Result.error(response.reason))
                    return@liveData
                }
                val data = response.data
                emit(Result.result(data))
            }
        } catch (throwable: Throwable) {
            throwable.logException()
            emit(Result.networkError())
        }
    }

    /**
     * A null item clears the selection; otherwise only id and name are copied into a new Bundle.
     */
    val bundleListener = Callback<TreatmentBundleModel> { item: TreatmentBundleModel? ->
        selectedBundle.updateValue(item?.let { Bundle(it.id, it.name) })
    }

    fun onSubmitClick(v: View) {
        // Both the computed submittable state and the view's enabled flag must hold; an existing
        // question goes to putQuestion, otherwise postQuestion.
        if (isSubmittable && v.isEnabled)
            if (question == null) postQuestion() else putQuestion()
    }

    private fun postQuestion() {
        // Does nothing until productDetail holds loaded data, because the request needs the
        // product's id and name.
        val detail = productDetail.value?.data ?: return
        launch {
            try {
                loading.updateValue(false)
                setProgressVisible(false)
                setNetworkError(false)
                setLoading3(true)
                // The fourth argument is true exactly when no bundle is selected.
                CreateQuestion(
                    content.value.toString(),
                    Product(detail.id, detail.name),
                    selectedBundle.value,
                    selectedBundle.value == null,
                ).let { request ->
                    repository.postQuestion(request).apply {
                        // An unsuccessful response skips the toast, navigation and finish, leaving
                        // the screen open with its state restored below.
                        if (!isSucceeded) return@apply
                        showToast(R.string.question_registered)
                        // Casts the response data to IdHolder and passes its id with the detail
                        // navigation event, before the finish request.
                        sendNavigation(
                            Navigation(
                                NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL,
                                (data as IdHolder).id
                            )
                        )
                        sendFinishActivity(ActivityType.TREATMENT_PRODUCT_WRITE_QUESTION)
                    }
                }
            } catch (throwable: Throwable) {
                // Request failures are logged and set the network error; the state below is
                // restored either way.
                throwable.logException()
                setNetworkError(true)
            }
            // Reached after success, an unsuccessful response or a caught exception, so loading3
            // is cleared and loading is recomputed from the current content.
            delay(300L)
            setLoading3(false)
            loading.updateValue(isSubmittable)
        }
    }

    private fun putQuestion() {
        // Editing uses the existing question's own id and sends only the new text; the bundle
        // selection is not part of ModifyQuestion.
        val detail = question ?: return
        launch {
            try {
                loading.updateValue(false)
                setProgressVisible(false)
                setNetworkError(false)
                setLoading3(true)
                ModifyQuestion(content.value.toString()).let { request ->
                    repository.putQuestion(detail.id, request).apply {
                        if (!isSucceeded) return@apply
                        showToast(R.string.question_registered)
                        sendFinishActivity(ActivityType.TREATMENT_PRODUCT_WRITE_QUESTION)
                    }
                }
            } catch (throwable: Throwable) {
                // Request failures are logged and set the network error; the state below is
                // restored either way.
                throwable.logException()
                setNetworkError(true)
            }
            delay(300L)
            setLoading3(false)
            loading.updateValue(isSubmittable)
        }
    }

    /**
     * For a new question, this is true once content is non-blank, so null, "" and "  " all fail.
     * For an edit, it is true when content differs from the original text: "abc" left unchanged
     * gives false, and "abcd" gives true.
     */
    private val isSubmittable: Boolean
        get() = question.let { old ->
            if (old == null)
                !content.value.isNullOrBlank()
            else
                old.text != content.value
        }

    // Intentionally empty.
    fun doNothing() {}

    /**
     * Any set value becomes true only for a new question given true; null or false always store
     * false.
     */
    inner class QuestionNewLiveData(value: Boolean) : MutableLiveData<Boolean>(value) {
        override fun setValue(value: Boolean?) {
            super.setValue(value == true && question == null)
        }
    }
}
