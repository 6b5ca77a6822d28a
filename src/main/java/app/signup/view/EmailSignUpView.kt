/*
 * View contract for the email sign-up result screen: it takes the result type and close menu, and
 * its close, retry, new-user and customer-service taps arrive as Rx streams.
 */
package app.signup.view

import app.view.contract.BaseView
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import io.reactivex.Observable

interface EmailSignUpView : BaseView {

    fun openChannelTalkLogin()

    fun inflateCloseMenu()

    fun customerServiceEvents(): Observable<Unit>

    fun closeEvents(): Observable<Unit>?

    fun emailRetryEvents(): Observable<Unit>

    fun newUserEvents(): Observable<Unit>

    fun setResultType(type: EmailNotEqualActivityResultType)

}
