/*
 * Backs a screen that lists the questions for one treatment product, filtered by search text, a
 * loading flag and an optional bundle. Changing any filter resets paging through refreshHelper,
 * for which this view model is the PaginationCallback. Each refresh fetches the first question
 * page and the product detail at the same time and stores only successful results. Later pages are
 * appended by loadMore. Clicks become navigation events or a one-shot product detail event.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import callback.Callback
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel
import com.kotlin.hospital.treatmentproduct.repository.TreatmentProductRepository
import com.kotlin.hospital.treatmentproduct.response.Question
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.util.handleError
import app.state2.Navigation
import app.state2.OneShot
import app.analytics3.NavigationEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class QuestionListViewModel(private val productId: Long) : BaseViewModel(), PaginationCallback, TextEditor, LoadingState {

    private val repository: TreatmentProductRepository by inject(TreatmentProductRepository::class.java)

    /**
     * Invoked with a question id from the list and opens that question's detail screen.
     */
    val questionDetailClick = Callback { id: Long -> navigateToQuestionDetail(id) }

    private fun navigateToQuestionDetail(id: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, id))
    }

    val writeQuestionClickListener = View.OnClickListener { onWriteQuestionClick(it) }

    /**
     * Holds the last successfully loaded product detail and stays null until a refresh succeeds,
     * so detail clicks before then do nothing.
     */
    private val productDetail = MutableLiveData<TreatmentProductDetailModel>()

    /**
     * Emits the current detail, wrapped in a new OneShot, on each click that finds it loaded.
     */
    val productDetailEvent : LiveData<OneShot<TreatmentProductDetailModel>> = MutableLiveData()

    val productDetailClickListener = View.OnClickListener { onProductDetailClick(it) }

    private fun onProductDetailClick(view: View) {
        productDetail.value?.let {
            productDetailEvent.updateValue(OneShot(it))
        }
    }

    private fun onWriteQuestionClick(view: View) {
        sendNavigation(Navigation(NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_QUESTION, productId))
    }

    /**
     * Null means no bundle filter, so bundleName shows the all-QnA string and requests send an
     * empty filter map instead of bundleId.
     */
    private val bundle: LiveData<TreatmentBundleModel?> = MutableLiveData(null)

    val bundleName: LiveData<String> = bundle.map { it?.name ?: Resource.getString(R.string.all_qna_text) }

    val refreshHelper = PaginationPresenter(this)

    val questions: LiveData<ArrayList<Question>> = MutableLiveData()

    /**
     * The setter refreshes only when the value actually changes, so assigning the same query does
     * not reload, while submit always does.
     */
    override var text: String = ""
        set(value) {
            if (field != value) {
                field = value
                refreshHelper.onRefresh()
            }
        }

    override fun submit() = refreshHelper.onRefresh()

    /**
     * Passed to getQuestions as a filter, with the same change-only refresh rule as text.
     */
    override var isLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshHelper.onRefresh()
            }
        }

    /**
     * Incremented once per refresh so that a finishing request can tell whether a newer refresh
     * has started since.
     */
    private var refreshGeneration = 0

    override fun onRefresh() {
        val generation = ++refreshGeneration
        launch {
            try {
                // Both requests start with async and run concurrently, and the list request takes
                // its paging state from refreshHelper.
                val q = async { repository.getQuestions(productId, isLoading, text, bundle.value?.let { mapOf("bundleId" to it.id) } ?: emptyMap(), refreshHelper.getPagingModel().toMap()) }
                val p = async { repository.getTreatmentProduct(productId) }

                val f = q.await()
                val pd = p.await()

                // Drops stale results: if refresh A (generation 1) is still waiting when a text
                // change starts refresh B (generation 2), A finds 2 here and returns without
                // touching the list or the detail.
                if (generation != refreshGeneration) return@launch

                // A failed result keeps the old list, and refreshHelper is not told that a page
                // loaded.
                if (f.isSucceeded) {
                    questions.updateValue(f.data)
                    refreshHelper.onResultLoaded(f)
                }

                if (pd.isSucceeded) {
                    productDetail.updateValue(pd.data)
                }

            } catch (e: Throwable) {
                // An exception from either await ends up here before anything is stored.
                handleError(e)
            }
        }
    }

    override fun onError() {
    }

    fun goToWriteQuestion() {
        sendNavigation(Navigation(NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_QUESTION, productId))
    }

    fun stopLoading() {
        // Hides the progress indicator through BaseViewModel.
        setProgressVisible(false)
    }

    // Reloads the list when a screen started with request code 100 or 400 returns RESULT_OK
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                refreshHelper.onRefresh()
            }
        } else if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                refreshHelper.onRefresh()
            }
        }
    }

    fun selectBundle(bundle: TreatmentBundleModel?) {
        this.bundle.updateValue(bundle)
        refreshHelper.onRefresh()
    }

    /**
     * Uses the same filters as onRefresh, but with the paging model given by the caller instead of
     * refreshHelper's.
     */
    override fun loadMore(pagingModel: PagingModel) {
        launch {
            try {
                repository.getQuestions(productId, isLoading, text, bundle.value?.let { mapOf("bundleId" to it.id) } ?: emptyMap(), pagingModel.toMap()).let {
                    if (it.isSucceeded) {
                        // Appends to the current list in place and posts the same instance again,
                        // so a page that arrives before any list exists is not stored.
                        questions.value?.let { l ->
                            l.addAll(it.data)
                            questions.updateValue(l)
                        }
                        refreshHelper.onResultLoaded(it)

                    }
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }
}
