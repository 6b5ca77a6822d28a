/*
 * Collects a new nickname and saves it for the signed-in member. Confirm reads the nickname field
 * and rejects blank input with a toast. Otherwise it closes the dialog and sends the value through
 * putMember on an IO thread, handling the reply on the main thread. The owner activity shows
 * progress from subscription until the request ends. A successful reply replaces the stored member
 * and fires the completion callback. Cancel closes the dialog and reports the field's current text
 * to the nickname listener.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import callback.Callback
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.StringUtils2
import com.kotlin.http.ApiServices
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.util.AppUtil
import app.dialog.ResizableDialog
import logging.Logger2
import java.util.LinkedHashMap

class NicknameDialog(context: Context) : ResizableDialog(context)
{
    private var nicknameListener: NicknameListener? = null
    private var completionListener: Callback<*>? = null

    private fun onConfirmClick(view: View)
    {
        val editText = findViewById<EditText>(ViewIds.et_nickname)!!
        val nickName = editText.text.toString()

        // Blank input leaves the dialog open so the user can correct it.
        if (StringUtils2.isBlank(nickName))
        {
            AppUtil.showToast(R.string.dialog_nickname_change_title)
        }
        else if (MemberManager.getUser() != null)
        {
            // Only the nickName key is sent, so input "Blue" gives the map {nickName=Blue}.
            val jsonMap: MutableMap<String, Any> = LinkedHashMap()
            jsonMap["nickName"] = nickName

            // The dialog closes before the request starts, so progress and results are shown
            // through the owner activity and toasts instead.
            dismiss()
            ApiServices.instance.oldUserService()
                .putMember(MemberManager.getUser()!!.id, jsonMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onSubmitStart)
                .doAfterTerminate(this::onSubmitTerminated)
                .subscribe(this::onSubmitSuccess, this::onSubmitError)
        }
        else
        {
            // With no stored member there is no id to update, so the dialog just closes.
            dismiss()
        }
    }

    private fun onSubmitStart(disposable: io.reactivex.disposables.Disposable)
    {
        val activity = ownerActivity as BaseActivity?
        activity?.showProgressRes(R.string.on_setting)
    }

    private fun onSubmitTerminated()
    {
        (ownerActivity as BaseActivity?)!!.hideLoading()
    }

    private fun onSubmitSuccess(response: ResponseModel<Member>)
    {
        try
        {
            // A reply that arrives but reports failure shows its reason instead of the generic
            // network error toast.
            if (response.isSucceeded)
            {
                val member = response.data as Member?
                MemberManager.setMember(member)
                AppUtil.showToast(R.string.nickname_has_been_edited)

                // The callback receives null because the new member has already been stored in
                // MemberManager.
                val listener = completionListener
                listener?.onResult(null)
            }
            else
            {
                AppUtil.showToastText(response.reason)
            }
        }
        catch (e: Exception)
        {
            Logger2.d("init", e.message)
        }
    }

    /**
     * Errors from the request end here and leave the stored member unchanged.
     */
    private fun onSubmitError(error: Throwable)
    {
        AppUtil.logException(error)
        AppUtil.showToast(R.string.network_error_message)
    }

    private fun onCancelClick(view: View)
    {
        dismiss()
        if (nicknameListener != null)
        {
            val editText = findViewById<EditText>(ViewIds.et_nickname)!!
            nicknameListener!!.onNicknameSelected(editText.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        try
        {
            setContentView(R.layout.dialog_nickname_change)

            val confirmView = findViewById<TextView>(ViewIds.confirm_btn)!!
            confirmView.setOnClickListener { view: View -> this.onConfirmClick(view) }

            val cancelView = findViewById<TextView>(ViewIds.cancel_btn)!!
            cancelView.setOnClickListener { view: View -> this.onCancelClick(view) }
        }
        catch (e: Exception)
        {
            Logger2.d("init", e.message)
        }
    }

    fun setNicknameListener(listener: NicknameListener?): NicknameDialog
    {
        nicknameListener = listener
        return this
    }

    fun setCompletionListener(listener: Callback<*>?): NicknameDialog
    {
        completionListener = listener
        return this
    }

    /**
     * Interface NicknameListener
     *
     * Receives the text of the nickname field when the cancel button is clicked.
     */
    interface NicknameListener
    {
        fun onNicknameSelected(nickname: String)
    }
}
