/*
 * Declares what a member info screen offers its presenter: current form values such as district
 * code, selected ids, locale, consent request, text content and images; Observable streams of
 * text, user, foreign-user, image, selection and general state changes; and commands to show
 * dialogs and categories, pick or capture images, check camera permission, set section visibility
 * and finish with a consultation id. Age and gender are read through a Korean or non-Korean branch
 * chosen by the caller.
 */
package app.member.view

import android.net.Uri
import app.view.contract.BaseView
import app.view.contract.SnsView
import com.kotlin.enumeration.Gender
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.model.event.OperationMainCategory
import com.kotlin.model.member.MemberMarketingConsentRequest
import io.reactivex.Observable
import java.util.Locale

interface MemberInfoView : BaseView, SnsView {
    fun setRequestEnabled(isEnabled: Boolean)
    val districtCode: String?
    fun getAgeFor(isKorean: Boolean): Int
    val selectedIds: ArrayList<Long>
    fun pickImageFromGallery()
    fun showCategories(data: ArrayList<OperationMainCategory>)
    val locale: Locale
    fun textChanges(): Observable<CharSequence>
    fun userChanges(): Observable<Any>
    fun foreignUserChanges(): Observable<Any>
    fun showListDialog(window: DialogSimpleListWindow)
    fun bindListeners()
    fun setForeignUserVisibility(visibility: Int)
    val consentRequest: MemberMarketingConsentRequest?
    fun showDialog2(window: DialogSimpleWindow)
    fun isConsentAccepted(): Boolean
    fun getGenderFor(isKorean: Boolean): Gender
    val content: String?
    val images: ArrayList<Image>
    fun addImage(image: Image)
    fun imageChanges(): Observable<ArrayList<Image>>
    val stateChanges: Observable<Unit>
    fun setConsentHospitalName(name: String?)
    fun selectionChanges(): Observable<ArrayList<Long>>
    fun finishWithConsultationId(consultationId: Long)
    fun checkCameraPermission()
    fun setUserVisibility(visibility: Int)
    fun openImageCapture(imageUri: Uri)
    fun removeImage(image: Image)
}
