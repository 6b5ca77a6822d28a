/*
 * Declares the member data operations as abstract functions that each return an RxJava Single, so
 * callers subscribe to get one result or an error. Concrete subclasses supply the network calls
 * and their threading.
 */
package app.member

import com.kotlin.model.ConfigModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.SignInRequest
import com.kotlin.model.SignUpValidateRequest
import com.kotlin.model.UserTypeCheckResultModel
import com.kotlin.model.login.SignUpValidate
import com.kotlin.model.member.MemberInfo
import com.kotlin.repository.BaseRepository
import io.reactivex.Single

/**
 * 회원 저장소.
 */
abstract class BaseMemberRepository : BaseRepository() {
    abstract fun fetchConfig(): Single<ResponseModel<ConfigModel>>
    abstract fun checkUserType(): Single<UserTypeCheckResultModel>
    /**
     * Pairs the device's user-type result with the result of the SNS sign-up check.
     */
    abstract fun validateSnsSignUp(
        validateRequest: SignUpValidateRequest
    ): Single<Pair<UserTypeCheckResultModel, ResponseModel<Boolean>>>
    abstract fun signIn(request: SignInRequest): Single<ResponseModel<MemberInfo>>
    abstract fun signUpValidate(request: SignUpValidateRequest): Single<ResponseModel<SignUpValidate>>
}
