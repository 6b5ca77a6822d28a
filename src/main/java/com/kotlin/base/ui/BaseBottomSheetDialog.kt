package com.kotlin.base.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valravo.sister.util.AppRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.base.coroutine.execute
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberMarketingConsentRequest
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * BaseBottomSheetDialog
 */
abstract class BaseBottomSheetDialog<T : ViewDataBinding>(context: Context, @StyleRes themeResId: Int = 0) :
    BottomSheetDialog(context, themeResId) {
    /**
     * disposables
     * @see[CompositeDisposable]
     */
    protected val disposables = CompositeDisposable()

    /**
     * supervisorJob
     * supervisor job 1개, exception 이 나더라도 멈추지 않도록 job
     * 여러개의 코루틴을 start 할 때, 일반적인 job은 하나라도 fail 되면 sibling 을 다 cancle 하지만,
     * supervisor job 은 해당 job 만 fail 로 process 가 진행되도록 한다.
     */
    protected val supervisorJob = SupervisorJob()

    /**
     * scope
     * @see[CoroutineScope]
     */
    protected val scope by lazy {
        // Lazy, so the scope and its handler are created on first use only.
        CoroutineScope(Dispatchers.Main.immediate + supervisorJob + getExceptionHandler())
    }

    /**
     * binding
     * @see[T]
     */
    protected val binding: T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, null, false)

    /**
     * binding is declared above, so it is ready when this block runs.
     */
    init {
        // binding is built during construction, before subclass fields are set, so layoutResId
        // must be a getter that returns a constant rather than a stored field.
        setContentView(binding.root)
        AppRouter(context)
    }

    /**
     * layoutResId
     * Layout resource int
     */
    @get:LayoutRes
    abstract val layoutResId: Int

    /**
     * applyPeekHeightOnShow
     * behaviour.setPeekHeight() 를 자동으로 설정해준다.
     */
    protected fun applyPeekHeightOnShow(content: View) {
        // This replaces any earlier show listener. On show the content has been laid out, so its
        // height is measured.
        setOnShowListener { dialog ->
            val parentView = content.parent as View
            // The content's parent is the sheet view that the behavior is attached to.
            BottomSheetBehavior.from(parentView).peekHeight = content.height
        }
    }

    /**
     * pendingJob
     * 설정이 된 pendingJob 이 있을 경우, join() 으로 끝나기를 기다린다.
     */
    private var pendingJob: Job? = null

    /**
     * consentJob
     * 사전 동의 작업
     */
    private var consentJob: Job? = null

    /**
     * updateMarketingConsent()
     * @param marketingRequestValue: MemberMarketingConsentRequest
     *
     * 마케팅 동의 여부를 서버에 반영하고, 응답으로 받은 member 를 MemberManager 에 저장한다.
     * pendingJob 이 끝나기를 기다린다.
     */
    protected fun updateMarketingConsent(marketingRequestValue: MemberMarketingConsentRequest?) {
        // A null request or no signed-in user sends nothing.
        marketingRequestValue ?: return
        val m = MemberManager.safeGetUser() ?: return
        // Only the latest request is kept; an earlier one still in flight is cancelled.
        consentJob?.cancel()
        consentJob = scope.launch {
            // The update waits for pendingJob first, if one is set.
            pendingJob?.join()
            val result = execute {
                ApiServices.userService.updateMarketingConsentSuspend(
                    m.id,
                    marketingRequestValue
                )
            }
            // A null result or missing data leaves the stored member unchanged.
            result?.let { model ->
                model.data?.let { member -> MemberManager.setMember(member) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Subscriptions end when the dialog leaves the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
