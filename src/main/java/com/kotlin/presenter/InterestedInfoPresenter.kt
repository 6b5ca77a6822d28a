/*
 * Drives a multi-step form for optional member info through the ProfileView contract. bindView
 * sets the page count, button label and progress visibility, then subscribes to next clicks, birth
 * year text and field changes. Those subscriptions are held in disposables until onDestroy clears
 * them. A next click validates the current page, builds a request for it and posts it. On success
 * the cached member is replaced, and the flow either advances a page or finishes with a message.
 * Step, page count and labels all derive from view.currentPage, view.activityType and the cached
 * user's hasFavoriteTreatment.
 */
package com.kotlin.presenter

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.view.View
import androidx.annotation.StringRes
import app.analytics2.FirebaseTracker
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import app.view.contract.ProfileView
import analytics.BrazeEventKey
import analytics.BrazeTracker
import com.valravo.sister.R
import com.kotlin.datalog.AnalyticsLogger
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.FbUserProperty
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberOptionalRequest
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import io.reactivex.Observable

class InterestedInfoPresenter(private val view: ProfileView) : BasePresenter() {
    /**
     * view.currentPage is compared against these step indexes: 0, 1 and 2.
     */
    private var firstStep = 0
    private val tagStep = 1
    private val lastStep = 2

    @StringRes
    private fun getStepTitle(currentPage: Int) = when (currentPage) {
        firstStep -> R.string.input_base_info
        tagStep -> R.string.interested_op_tag_setting
        else -> R.string.done
    }

    @StringRes
    private fun getButtonLabel(currentPage: Int, hasFavoriteTreatment: Boolean?) = when {
        currentPage == firstStep -> if (hasFavoriteTreatment != true) R.string.next else R.string.done
        currentPage != tagStep -> R.string.next
        else -> R.string.done
    }

    /**
     * Only an explicit true hides the progress indicator; both null and false leave it visible.
     */
    private fun getProgressVisibility(hasFavoriteTreatment: Boolean?) = when (hasFavoriteTreatment) {
        true -> View.GONE
        else -> View.VISIBLE
    }

    /**
     * The flow advances only while view.currentPage is below this value minus 1. Terms consent
     * gives 3, a favorite treatment gives 1, otherwise 2.
     */
    private fun getPageCount(type: ActivityType?, hasFavoriteTreatment: Boolean?): Int {
        return when {
            type == ActivityType.TERMS_CONSENT -> 3
            hasFavoriteTreatment == true -> 1
            else -> 2
        }
    }

    fun onStart() {
    }

    private fun postMemberOptionalInfo(memberOptionalRequest: MemberOptionalRequest) {
        // Without a logged-in user id the request is not sent at all, and no progress is shown.
        val memberId = MemberManager.safeGetUser()?.id ?: return
        disposables.add(
            ApiServices.userService.postOptionalMember(memberId, memberOptionalRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSubmitStart() }
                .doFinally { onSubmitEnd() }
                .subscribeSuccessOrElse({ memberResponseModel ->
                    val user = MemberManager.user
                    // The response replaces the cached member, but three fields are carried over
                    // from the current MemberManager.user. As a result, the page count computed
                    // below still sees the same hasFavoriteTreatment.
                    val member = memberResponseModel.data.copy(
                        hasFavoriteTreatment = user.hasFavoriteTreatment,
                        logAmplitudeDisabled = user.logAmplitudeDisabled,
                        favoriteTreatmentList = user.favoriteTreatmentList
                    )
                    MemberManager.setMember(member)
                    AnalyticsLogger.setUserProperties(member.id)
                    logUserProperties()
                    val pageCount = getPageCount(view.activityType, MemberManager.user.hasFavoriteTreatment)
                    // With 2 pages, step 0 moves on to step 1, and a submit at step 1 ends the flow
                    // with a success message.
                    if (view.currentPage < pageCount - 1) {
                        changeStep(true)
                        updateSubmitEnabled()
                        updateNextEnabled()
                    } else {
                        BrazeTracker.logEvent(BrazeEventKey.customized_info_set)
                        AmplitudeLogger.track(AmplitudeEvent.customized_info_set.name)
                        view.showMessageRes(R.string.complete_interested_part_input)
                        view.finishProfile()
                    }
                }, {
                    // Any failure shows a network error and closes the profile flow, whichever
                    // page it came from.
                    view.showMessageRes(R.string.network_error_message)
                    view.finishProfile()
                })
        )
    }

    private fun onSubmitStart() {
        view.showProgress("")
    }

    private fun onSubmitEnd() {
        view.hideLoading()
    }

    private fun updateSubmitEnabled() {
        view.setNextButtonSelected( validateStep() == ValidationResult.VALID)
    }

    /**
     * Birth year and region codes are set only when present; gender is always set. District and
     * sido code are comma-joined, so two codes give "a,b".
     */
    private fun logUserProperties() {
        view.birthYear?.let {
            FirebaseTracker.setUserProperty(FbUserProperty.birthYear, "$it")
        }
        val gender = view.gender
        FirebaseTracker.setUserProperty(FbUserProperty.sex, gender.name)
        view.codes?.let {
            FirebaseTracker.setUserProperty(FbUserProperty.district, it.joinToString(",") { it.codeName })
            FirebaseTracker.setUserProperty(FbUserProperty.sidoCode, it.joinToString(",") { it.code })
        }
    }

    private fun observeBirthYear(birthYearTextObservable: Observable<Int>) {
        disposables.add(
            birthYearTextObservable
                .subscribe(
                    { onBirthYearChanged(it) },
                    { handleError(it) }
                )
        )
    }

    private fun onBirthYearChanged(year: Int) {
        // Only four-digit input reacts. For example, 123 is ignored, while 1850 hides the keyboard
        // and shows an error if isValidBirthYear(1850) is false. The takeUnless call yields
        // non-null only when validity is false.
        if (year in 1000..9999) {
            view.hideSoftKeyboard()
            DateFormats.isValidBirthYear(year).takeUnless { it }?.let {
                view.showBirthYearError(DateFormats.getJoinableBirthYearErrorText(year, false))
            }
        }
    }

    private fun handleError(it: Throwable) {
        DeepLinkHandler.handleException(it)
    }

    private fun observeNextClicks(nextButtonClicks: Observable<Unit>) {
        disposables.add(
            nextButtonClicks.subscribe {
                onNextClicked()
            }
        )
    }

    private fun onNextClicked() {
        // On page 2, VALID still leads nowhere, because buildRequest returns null there and
        // nothing is posted.
        when (validateStep()) {
            ValidationResult.VALID -> buildRequest()?.let { postMemberOptionalInfo(it) }
            ValidationResult.BIRTH_YEAR_WRONG -> {
                // A missing birth year is checked as 0 here, matching validateStep.
                view.showBirthYearError(DateFormats.getJoinableBirthYearErrorText(view.birthYear ?: 0, false))
            }
            ValidationResult.LOCATION_EMPTY -> view.showMessageRes(R.string.toast_please_input_interested_location)
            ValidationResult.OP_TAG_EMPTY -> view.showMessageRes(R.string.toast_please_input_interested_optag)
        }
    }

    /**
     * Every merged stream only triggers a re-check of submit state, and the emitted values are
     * ignored.
     */
    private fun observeFieldChanges(vararg fieldChangedObservables: Observable<out Any>) {
        disposables.add(
            Observable.mergeArray(*fieldChangedObservables).subscribe {
                onFieldChanged()
            }
        )
    }

    private fun onFieldChanged() {
        updateSubmitEnabled()
    }

    private fun changeStep(isNext: Boolean) {
        // Forward movement stops one short of the page count; backward movement stops at
        // firstStep.
        if (isNext
            && view.currentPage < getPageCount(view.activityType, MemberManager.user.hasFavoriteTreatment) - 1
        ) {
            // setStepProgress is one-based, so moving to page 1 sets progress 2. The title and
            // label read view.currentPage after showPage, so they follow whatever page the view
            // reports at that point.
            val newPage = view.currentPage + 1
            view.showPage(newPage)
            view.setStepProgress(newPage + 1)
            @StringRes
            val titleStringRes = getStepTitle(view.currentPage)
            view.setToolbarTitle(titleStringRes)
            @StringRes
            val stringRes = getButtonLabel(view.currentPage, MemberManager.user.hasFavoriteTreatment)
            view.setNextButtonText(stringRes)
        } else if (!isNext && view.currentPage > firstStep) {
            val newPage = view.currentPage - 1
            view.showPage(newPage)
            view.setStepProgress(newPage + 1)
            @StringRes
            val titleStringRes = getStepTitle(view.currentPage)
            view.setToolbarTitle(titleStringRes)
            @StringRes
            val stringRes = getButtonLabel(view.currentPage, MemberManager.user.hasFavoriteTreatment)
            view.setNextButtonText(stringRes)
        }
    }

    /**
     * Page 0 sends gender, birth year and region codes; page 1 sends only tags, with the other
     * three fields null.
     */
    private fun buildRequest(): MemberOptionalRequest? = when (view.currentPage) {
        firstStep -> MemberOptionalRequest(
            view.gender,
            view.birthYear,
            view.codes?.map { it.code }
        )
        tagStep -> MemberOptionalRequest(
            null,
            null,
            null,
            view.tags.map { it.tag }
        )
        else -> null
    }

    private enum class ValidationResult {
        VALID,
        BIRTH_YEAR_WRONG,
        LOCATION_EMPTY,
        OP_TAG_EMPTY
    }

    /**
     * Birth year is checked before location, so when both are wrong only the birth year error is
     * reported. Pages past the tag step always count as valid.
     */
    private fun validateStep(): ValidationResult {
        return when (view.currentPage) {
            firstStep ->
                when {
                    !DateFormats.isValidBirthYear(view.birthYear ?: 0) ->
                        ValidationResult.BIRTH_YEAR_WRONG
                    view.codes.isNullOrEmpty() ->
                        ValidationResult.LOCATION_EMPTY
                    else ->
                        ValidationResult.VALID
                }
            tagStep ->
                when {
                    view.tags.isNullOrEmpty() -> ValidationResult.OP_TAG_EMPTY
                    else -> ValidationResult.VALID
                }
            else -> ValidationResult.VALID
        }
    }

    private fun updateNextEnabled() {
        // The next button is hidden only on the last step.
        view.setNextButtonVisible(view.currentPage != lastStep)
    }

    fun onBackPressed() {
        // Back on the first page closes the flow; on any later page it steps back and refreshes
        // the button states.
        if (view.currentPage == firstStep) {
            view.finishProfile()
        } else {
            changeStep(false)
            updateSubmitEnabled()
            updateNextEnabled()
        }
    }

    fun bindView() {
        // The page count is taken once here, from the cached user at bind time.
        view.setPageCount(getPageCount(view.activityType, MemberManager.user.hasFavoriteTreatment))
        @StringRes
        val stringRes = getButtonLabel(view.currentPage, MemberManager.user.hasFavoriteTreatment)
        view.setNextButtonText(stringRes)
        view.setProgressVisibility(getProgressVisibility(MemberManager.user.hasFavoriteTreatment))

        observeNextClicks(view.observeSave())
        view.setOnGoHomeClick {
            view.goHome()
        }

        // share() lets observeBirthYear and observeFieldChanges use one upstream subscription to
        // the birth year text instead of subscribing twice.
        val birthYearTextChanges = view
                .observeBirthYear()
                .share()

        observeBirthYear(birthYearTextChanges)

        observeFieldChanges(
            view.observeGender(),
            view.observeCodes(),
            view.observeTags(),
            birthYearTextChanges
        )
    }

    /**
     * Clearing disposables ends all subscriptions made in bindView and any request still in
     * flight.
     */
    fun onDestroy() {
        disposables.clear()
    }
}
