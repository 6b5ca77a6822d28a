/*
 * Implements the member repository by passing each call to the member API, running the request on
 * the IO scheduler and delivering its result on the Android main thread. Device-based calls read
 * the device id and Widevine id when the function is called, before anyone subscribes. SNS sign-up
 * validation runs two API requests together and pairs their results.
 */
package app.member

import com.kotlin.http.MemberApi
import com.kotlin.model.ConfigModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.SignInRequest
import com.kotlin.model.SignUpValidateRequest
import com.kotlin.model.UserTypeCheckResultModel
import com.kotlin.model.login.SignUpValidate
import com.kotlin.model.member.MemberInfo
import com.kotlin.util.DeviceInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MemberRepositoryImpl(
    private val memberService: MemberApi
) : BaseMemberRepository() {

    override fun fetchConfig(): Single<ResponseModel<ConfigModel>> = memberService
        .getAppVersion()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun checkUserType(): Single<UserTypeCheckResultModel> = memberService
        .getDeviceMember(DeviceInfo.getDeviceId(), DeviceInfo.getOrCreateWidevineId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Requires validateRequest.snsEmail to be non-null, because it is read while the Single is
     * built. A null throws at once and does not reach the Single's error path. If either request
     * fails, the zipped Single emits that error and no pair.
     */
    override fun validateSnsSignUp(
        validateRequest: SignUpValidateRequest
    ): Single<Pair<UserTypeCheckResultModel, ResponseModel<Boolean>>> = Single.zip(
        memberService.getDeviceMember(DeviceInfo.getDeviceId(), DeviceInfo.getOrCreateWidevineId()),
        memberService.checkEmailLoginable(validateRequest.snsEmail!!, validateRequest.authType),
        this::combineUserTypeAndValidation
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun signIn(request: SignInRequest): Single<ResponseModel<MemberInfo>> = memberService
        .signIn(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun signUpValidate(request: SignUpValidateRequest): Single<ResponseModel<SignUpValidate>> =
        memberService.validateSignUp(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Combiner for zip: the user-type result goes first and the validation result second.
     */
    private fun combineUserTypeAndValidation(
        userTypeResponse: UserTypeCheckResultModel,
        validationResponse: ResponseModel<Boolean>
    ): Pair<UserTypeCheckResultModel, ResponseModel<Boolean>> = userTypeResponse to validationResponse
}
