/*
 * View contract for the email mismatch result screen, with close, retry and new-user actions
 * exposed as Rx streams.
 */
package app.signup.view

import app.view.contract.BaseView
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import io.reactivex.Observable

interface EmailResultView : BaseView {

    fun setResultType(type: EmailNotEqualActivityResultType)

    fun inflateCloseMenu()

    /**
     * This one may return null, unlike the other streams.
     */
    fun closeEvents(): Observable<Unit>?

    fun emailRetryEvents(): Observable<Unit>

    fun newUserEvents(): Observable<Unit>

}
