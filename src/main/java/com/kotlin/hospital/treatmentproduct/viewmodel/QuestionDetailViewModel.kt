/*
 * Drives a treatment-product question screen. It loads the question and its paged answers from the
 * repository, exposes them as LiveData, and turns toolbar, answer and vote clicks into navigation
 * requests or one-shot events. Both questionDetail and answerList are switchMaps over
 * refreshTrigger, so one refresh reloads both, while loadMore appends later pages into the list
 * answerList already holds. Votes, edits and deletes change that loaded list in place and then
 * re-publish the same Result through updateValue so observers redraw. Vote requests share
 * postMutex, so only one runs at a time.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.treatmentproduct.repository.TreatmentProductRepository
import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.response.HelpfulVote
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.Result
import com.kotlin.util.NetworkException
import com.kotlin.util.reportError
import com.kotlin.util.showToast
import app.state2.Navigation
import app.state2.OneShot
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import callback.Callback
import app.analytics3.NavigationEvent.GO_TREATMENT_PRODUCT_DETAIL
import app.analytics3.NavigationEvent.GO_TREATMENT_PRODUCT_EDIT_QUESTION
import app.analytics3.NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_ANSWER
import org.koin.java.KoinJavaComponent.inject
import request.CreateAnswerVote

/**
 * Implements PaginationCallback so pagingHelper can call back into onRefresh, loadMore and
 * onError; owner is only exposed unchanged as isOwner.
 */
class QuestionDetailViewModel(private val questionId: Long, owner : Boolean)
    : BaseViewModel(), PaginationCallback {

    /**
     * Resolved from Koin lazily, on first use.
     */
    private val repository: TreatmentProductRepository by inject<TreatmentProductRepository>(TreatmentProductRepository::class.java)

    val isOwner = owner

    /**
     * Shared by postVote and cancelVote; because both use tryLock, a vote tap made while another
     * vote is in flight is dropped rather than queued.
     */
    private val postMutex = Mutex()

    val pagingHelper = PaginationPresenter(this)

    /**
     * Removes the user's current vote; an answer without myAnswerVote returns at once without
     * taking the lock.
     */
    private suspend fun cancelVote(answer: Answer) {
        val helpfulVote = answer.myAnswerVote ?: return
        if (!postMutex.tryLock())
            return
        // Start time for the throttle in finally: a 300 ms request waits another 700 ms, while a
        // 1500 ms request gives a negative remainder that max clamps to 0.
        val current = System.currentTimeMillis()
        try {
            val vote = repository.deleteVote(answer.id, helpfulVote.id)
            if (vote.isSucceeded) {
                replaceVotedAnswer(vote.data)
            }
        } catch (error : Throwable) {
            // Failures are only reported; the answer list is left as it was.
            error.reportError()
        } finally {
            // Keeps the lock for at least a second to throttle repeated votes
            delay(max(0L, 1000 - (System.currentTimeMillis() - current)))
            postMutex.unlock()
        }
    }

    // region Answer Click Handlers
    val productClick = { _ : View ->
        questionDetail.value?.data?.product?.let {
            // Does nothing until the question has loaded with a product.
            sendNavigation(
                Navigation(
                    GO_TREATMENT_PRODUCT_DETAIL,
                    it.id
                )
            )
        }
    }

    val menuClickListener : Toolbar.OnMenuItemClickListener = Toolbar.OnMenuItemClickListener {
        onMenuItemClick(it)
    }

    /**
     * Typed as read-only LiveData but backed by MutableLiveData, so only this class pushes values
     * through updateValue; OneShot wraps each event.
     */
    val editAnswerEvent : LiveData<OneShot<Answer>> = MutableLiveData()
    val replyEvent : LiveData<OneShot<Answer>> = MutableLiveData()

    val deleteEvent : LiveData<OneShot<Unit>> = MutableLiveData()

    val editListener : Callback<Answer> = Callback { onEditClicked(it) }
    val replyListener : Callback<Answer> = Callback { onReplyClicked(it) }
    val answerClickListener : Callback<Answer> = Callback { onAnswerClicked(it) }
    val helpfulListener : Callback<Answer> = Callback { onHelpfulClicked(it) }
    val notHelpfulListener : Callback<Answer> = Callback { onNotHelpfulClicked(it) }
    val writeAnswerClickListener : View.OnClickListener = View.OnClickListener { onWriteAnswerClicked(it) }

    /**
     * Stays false until a question load succeeds.
     */
    val isWrittenByCurrentUser : LiveData<Boolean> = MutableLiveData(false)
    // endregion


    private val refreshTrigger = MutableLiveData(questionId)

    /**
     * Toggles the vote: with no vote or a NOT_HELPFUL vote it posts HELPFUL, and tapping again
     * while HELPFUL cancels it.
     */
    private fun onHelpfulClicked(answer : Answer) {
        if (HelpfulVote.HELPFUL != answer.myAnswerVote?.type) {
            launch { postVote(answer, HelpfulVote.HELPFUL) }
            return
        }
        launch { cancelVote(answer) }
    }

    /**
     * Mirror of onHelpfulClicked: with no vote or a HELPFUL vote it posts NOT_HELPFUL, otherwise
     * it cancels the existing vote.
     */
    private fun onNotHelpfulClicked(answer : Answer) {
        if (HelpfulVote.NOT_HELPFUL != answer.myAnswerVote?.type) {
            launch { postVote(answer, HelpfulVote.NOT_HELPFUL) }
            return
        }
        launch { cancelVote(answer) }
    }

    /**
     * Returns true for every item id, handled or not. Edit navigates only once question data is
     * loaded. Delete just raises deleteEvent and does not call deleteQuestion itself. Reply sends
     * questionId paired with a null answer, the same as the write-answer button.
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_edit -> {
                questionDetail.value?.data?.let {
                    sendNavigation(
                        Navigation(
                            GO_TREATMENT_PRODUCT_EDIT_QUESTION,
                            it
                        )
                    )
                }
            }
            R.id.menu_delete -> {
                deleteEvent.updateValue(OneShot(Unit))
            }
            R.id.menu_reply -> {
                sendNavigation(Navigation(GO_TREATMENT_PRODUCT_WRITE_ANSWER, questionId to null))
            }
        }
        return true
    }

    /**
     * Same lock and one-second throttle as cancelVote; on success the answer returned by the
     * server replaces its entry in answerList.
     */
    private suspend fun postVote(answer: Answer, vote: HelpfulVote) {
        if (!postMutex.tryLock())
            return
        val current = System.currentTimeMillis()
        try {
            val voted = repository.postVote(answer.id, CreateAnswerVote(vote))
            if (voted.isSucceeded) {
                replaceVotedAnswer(voted.data)
            }
        } catch (error : Throwable) {
            error.reportError()
        } finally {
            // Keeps the lock for at least a second to throttle repeated votes
            delay(max(0L, 1000 - (System.currentTimeMillis() - current)))
            postMutex.unlock()
        }
    }

    /**
     * Returns when the list isn't loaded or the id isn't found (index -1); otherwise it swaps the
     * element in place and re-publishes the same Result.
     */
    private fun replaceEditedAnswer(answer: Answer) {
        val index = answerList.value?.data?.data?.indexOfFirst { it.id == answer.id } ?: return
        if (index < 0) return
        answerList.value?.data?.data?.set(index, answer)
        answerList.value?.let { answerList.updateValue(it) }
    }

    /**
     * Same in-place swap as replaceEditedAnswer, fed by vote responses.
     */
    private fun replaceVotedAnswer(answer: Answer) {
        val index = answerList.value?.data?.data?.indexOfFirst { it.id == answer.id} ?: return
        if (index < 0) return
        answerList.value?.data?.data?.set(index, answer)
        answerList.value?.let { answerList.updateValue(it) }
    }

    /**
     * A tap on the answer body raises replyEvent for the view, whereas onReplyClicked navigates
     * straight to the write-answer screen with that answer.
     */
    private fun onAnswerClicked(answer: Answer) {
        replyEvent.updateValue(OneShot(answer))
    }

    private fun onReplyClicked(answer: Answer) {
        sendNavigation(Navigation(GO_TREATMENT_PRODUCT_WRITE_ANSWER, questionId to answer))
    }

    private fun onWriteAnswerClicked(view: View) {
        sendNavigation(Navigation(GO_TREATMENT_PRODUCT_WRITE_ANSWER, questionId to null))
    }

    private fun onEditClicked(answer: Answer) {
        editAnswerEvent.updateValue(OneShot(answer))
    }

    // region Network

    fun deleteAnswer(answerId: Long) {
        // On success it removes the answer from the loaded list and lowers answerCount by one. If
        // the id isn't in the list, the list is untouched but the count still drops; for example,
        // a count of 5 becomes 4.
        launch {
            try {
                val answer = repository.deleteAnswer(answerId)
                if (answer.isSucceeded) {
                    R.string.deleted.showToast()
                    answerList.value?.data?.data?.let { answers ->
                        val index = answers.indexOfFirst { it.id == answerId }
                        if (index >= 0) answers.removeAt(index)
                    }
                    answerList.value?.let { answerList.updateValue(it) }
                    questionDetail.value?.data?.let { updated ->
                        updated.answerCount = updated.answerCount - 1
                        questionDetail.value?.let { questionDetail.updateValue(it) }
                    }
                }
            } catch (error: Throwable) {
                error.reportError()
            }
        }
    }

    /**
     * Closes this screen only on success; failures are only reported.
     */
    fun deleteQuestion() {
        launch {
            try {
                val response = repository.deleteQuestion(questionId)
                if (response.isSucceeded) {
                    R.string.deleted.showToast()
                    sendFinishActivity(ActivityType.TREATMENT_PRODUCT_QUESTION_DETAIL)
                }
            } catch (error: Throwable) {
                error.reportError()
            }
        }
    }

    /**
     * Request 100 refreshes whatever the result code. Request 300 with RESULT_OK swaps in the
     * edited answer when the "editedAnswer" extra is present, otherwise it refreshes. Any other
     * request code is ignored.
     */
    fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        if (requestCode == 100) {
            pagingHelper.onRefresh()
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("editedAnswer")) {
                val answer = data.getParcelableExtra<Answer>("editedAnswer")!!
                replaceEditedAnswer(answer)
            } else {
                pagingHelper.onRefresh()
            }
        }
    }

    /**
     * Emits loading, then either the question or an error. A NetworkException with msgCode
     * "ex.not_exists" also shows a toast and closes the screen after the networkError emission.
     */
    val questionDetail : LiveData<Result<QuestionDetail>> = refreshTrigger.switchMap {
        return@switchMap liveData {
            emit(Result.loading())
            try {
                val question = repository.getQuestion(it)
                // On a failed response isWrittenByCurrentUser keeps its previous value.
                if (!question.isSucceeded) {
                    emit(Result.error(question.reason))
                    return@liveData
                }
                emit(Result.result(question.data))
                // isWrittenByCurrentUser mirrors whether the current user wrote the question.
                isWrittenByCurrentUser.updateValue(question.data.isWrittenByCurrentUser())
            } catch (error : Throwable) {
                error.reportError()
                emit(Result.networkError())
                if (error is NetworkException && error.msgCode == "ex.not_exists") {
                    R.string.msg_content_not_exist.showToast()
                    sendFinishActivity(ActivityType.TREATMENT_PRODUCT_QUESTION_DETAIL)
                }
            }
        }
    }

    /**
     * Fetches with pagingHelper's current paging model. onResultLoaded runs before the emit, so
     * the helper's paging state is updated by the time observers see the list.
     */
    val answerList : LiveData<Result<ResponseListModel<Answer>>> = refreshTrigger.switchMap {
        return@switchMap liveData {
            emit(Result.loading())
            try {
                val list = repository.getAnswers(it, pagingHelper.getPagingModel().toMap())
                if (list.isSucceeded) {
                    pagingHelper.onResultLoaded(list)
                    emit(Result.result(list))
                } else {
                    emit(Result.error(list.reason))
                }
            } catch (error : Throwable) {
                error.reportError()
                emit(Result.networkError())
            }
        }
    }

    /**
     * Left empty; pagination errors cause no change here.
     */
    override fun onError() {

    }

    /**
     * Assigning refreshTrigger re-runs both switchMap blocks, reloading question and answers
     * together.
     */
    override fun onRefresh() {
        refreshTrigger.value = questionId
    }

    /**
     * Appends the page into the list object answerList already holds and re-publishes it without a
     * loading state. Unsuccessful pages are dropped, and nothing is appended when the list isn't
     * loaded.
     */
    override fun loadMore(pagingModel: PagingModel) {
        launch {
            val answers = repository.getAnswers(questionId, pagingModel.toMap())
            if (answers.isSucceeded) {
                pagingHelper.onResultLoaded(answers)
                answerList.value?.data?.data?.let {
                    it.addAll(answers.data)
                    answerList.value?.let { answerList.updateValue(it) }
                }
            }
        }
    }
    // endregion
}
