/*
 * Hosts a request form whose view getters, change streams and click handlers all feed a
 * RealModelRequestPresenter, which drives the screen through the overridden MemberInfoView
 * methods. onCreate inflates the data-bound layout and hides both acceptance views when the
 * hideConsent extra is true. It then picks the domestic or foreign consent view from the signed-in
 * user's isKorean flag, and builds and starts the presenter with the hospitalName and realmodelId
 * extras. Most getters call findViewById on every access, so each value reflects the current UI
 * state rather than a cached copy. Permission callbacks, activity results and lifecycle events go
 * to the presenter, and a finished request returns the consultation id to the caller.
 */
package com.kotlin.activity.event

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.activity.AbsUserAuthWithSnsIdActivity
import com.kotlin.dialog.SimpleListDialog
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.Gender
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.event.OperationMainCategory
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.presenter.event.RealModelRequestPresenter
import com.kotlin.util.ImageUploader
import com.kotlin.util.PhotoManager
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView
import com.kotlin.view.realmodel.RealModelRequestContentView
import com.kotlin.view.realmodel.RealModelRequestForeignUserView
import com.kotlin.view.realmodel.RealModelRequestOperationMainCategoryView
import com.kotlin.view.realmodel.RealModelRequestPhotoView
import com.kotlin.view.realmodel.RealModelRequestUserView
import com.phillipcalvin.iconbutton.IconButton
import app.databinding.RealModelRequestBinding
import app.member.view.MemberInfoView
import io.reactivex.Observable
import ui.permission.CameraPermissionHelper
import permissions.dispatcher.PermissionRequest
import java.util.Locale

class RealModelRequestActivity : AbsUserAuthWithSnsIdActivity(),
    MemberInfoView {

    private lateinit var presenter: RealModelRequestPresenter

    /**
     * Read from the launching intent on every access, so it is null whenever the hospitalName
     * extra is absent.
     */
    private val hospitalName
        get() = intent.getStringExtra("hospitalName")

    /**
     * Falls back to 0 when the extra is missing; the key is spelled realmodelId, so callers must
     * use exactly that spelling.
     */
    private val realModelId
        get() = intent.getLongExtra("realmodelId", 0)

    /**
     * Assigned once in onCreate to either the domestic or the foreign consent view; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var consentView: AbsMemberAcceptanceView

    /**
     * Attached as a function reference in bindListeners; the clicked view is ignored and all
     * handling goes to the presenter.
     */
    private fun onRequestClick(view: View) {
        presenter.onRequestAction()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class handles the result first, then CameraPermissionHelper receives the same
        // request code and grant results.
        with(CameraPermissionHelper) { onRequestPermissionsResult(requestCode, grantResults) }
    }

    override fun setRequestEnabled(isEnabled: Boolean) {
        // Selection state, not isEnabled, marks the button active, so the click listener stays
        // attached and onRequestAction is still reached while the button is unselected.
        findViewById<IconButton>(ViewIds.realModelRequestBtn).setSelected(isEnabled)
    }

    fun onCameraPermissionNeverAskAgain() {
        presenter.onPermissionNeverAskAgain()
    }

    override val districtCode: String?
        get() = findViewById<RealModelRequestUserView>(ViewIds.userView).districtCode

    /**
     * isKorean alone chooses the source: the domestic user view when true, the foreign user view
     * otherwise, whichever of them is currently visible.
     */
    override fun getAgeFor(isKorean: Boolean): Int {
        return if (isKorean) {
            findViewById<RealModelRequestUserView>(ViewIds.userView).age
        } else {
            findViewById<RealModelRequestForeignUserView>(ViewIds.foreignUserView).age
        }
    }

    override val selectedIds: ArrayList<Long>
        get() = findViewById<RealModelRequestOperationMainCategoryView>(ViewIds.operationView).selectedList

    fun onCameraPermissionGranted() {
        presenter.onPermissionGranted()
    }

    fun showCameraPermissionRationale(request: PermissionRequest) {
        presenter.onShowRationale(request)
    }

    override fun pickImageFromGallery() {
        AppRouter.pickImageFromGallery(this)
    }

    override fun showCategories(data: java.util.ArrayList<OperationMainCategory>) {
        findViewById<RealModelRequestOperationMainCategoryView>(ViewIds.operationView).setData(data)
    }

    /**
     * Always taken from the foreign user view's country field; unlike age and gender, there is no
     * isKorean branch here.
     */
    override val locale: Locale
        get() = findViewById<RealModelRequestForeignUserView>(ViewIds.foreignUserView).country


    override fun textChanges(): Observable<CharSequence> {
        return findViewById<RealModelRequestContentView>(ViewIds.contentView).contentChanges
    }

    override fun userChanges(): Observable<Any> {
        return findViewById<RealModelRequestUserView>(ViewIds.userView).changeObservable
    }

    override fun foreignUserChanges(): Observable<Any> {
        return findViewById<RealModelRequestForeignUserView>(ViewIds.foreignUserView).changeObservable
    }

    override fun showListDialog(window: DialogSimpleListWindow) {
        SimpleListDialog(this, window).show()
    }

    /**
     * presenter is dereferenced here, so this can only run after onCreate has assigned it.
     */
    override fun bindListeners() {
        findViewById<RealModelRequestPhotoView>(ViewIds.photoView).setOnItemAddListener(presenter.onImageAddAction)
        findViewById<RealModelRequestPhotoView>(ViewIds.photoView).setOnItemDeleteListener(presenter.onImageDeleteAction)
        findViewById<IconButton>(ViewIds.realModelRequestBtn).setOnClickListener(::onRequestClick)
    }

    override fun setForeignUserVisibility(visibility: Int) {
        findViewById<RealModelRequestForeignUserView>(ViewIds.foreignUserView).visibility = visibility
    }

    /**
     * Passes through whatever the consent view chosen in onCreate returns, including null.
     */
    override val consentRequest: MemberMarketingConsentRequest?
        get() = consentView.consentRequest

    override fun showDialog2(window: DialogSimpleWindow) {
        SimpleMessageDialog(this, window).show()
    }

    override fun isConsentAccepted(): Boolean {
        return consentView.isAllAccepted
    }

    override fun getGenderFor(isKorean: Boolean): Gender {
        return if (isKorean) {
            findViewById<RealModelRequestUserView>(ViewIds.userView).gender
        } else {
            findViewById<RealModelRequestForeignUserView>(ViewIds.foreignUserView).gender
        }
    }

    override val content: String?
        get() = findViewById<RealModelRequestContentView>(ViewIds.contentView).contentText

    override val images: ArrayList<Image>
        get() = findViewById<RealModelRequestPhotoView>(ViewIds.photoView).getPhotoList()

    override fun addImage(image: Image) {
        findViewById<RealModelRequestPhotoView>(ViewIds.photoView).addPhoto(image)
    }

    override fun imageChanges(): Observable<java.util.ArrayList<Image>> {
        return findViewById<RealModelRequestPhotoView>(ViewIds.photoView).photoDataChanges
    }

    /**
     * Backed only by the consent view chosen in onCreate; changes in the other consent form are
     * never observed.
     */
    override val stateChanges: Observable<Unit>
        get() = consentView.observeAcceptance()

    override fun setConsentHospitalName(name: String?) {
        consentView.hospitalName = name
    }

    override fun selectionChanges(): Observable<java.util.ArrayList<Long>> {
        return findViewById<RealModelRequestOperationMainCategoryView>(ViewIds.operationView).adapterDataChanges
    }

    override fun finishWithConsultationId(consultationId: Long) {
        // The result Intent carries only consultationId, and setResult runs before finish so the
        // caller receives RESULT_OK together with it.
        Intent().apply {
            putExtra("consultationId", consultationId)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    override fun checkCameraPermission() {
        with(CameraPermissionHelper) { requestCameraPermission() }
    }

    override fun setUserVisibility(visibility: Int) {
        findViewById<RealModelRequestUserView>(ViewIds.userView).visibility = visibility
    }

    override fun onDestroy() {
        // The presenter is stopped before the base class tears the activity down.
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<RealModelRequestBinding>(
            this,
            R.layout.activity_real_model_request
        )
        // Defaults to false, so the consent forms stay visible unless the caller opts out; the
        // same flag is pushed into the binding as acceptState.
        val hideConsent = intent.getBooleanExtra("hideConsent", false)
        binding.setAcceptState(hideConsent)
        binding.memberAcceptanceView.visibility = if (hideConsent) View.GONE else View.VISIBLE
        binding.foreignAcceptanceView.visibility = if (hideConsent) View.GONE else View.VISIBLE

        // Korean members get the domestic consent form, others the foreign one
        val user = MemberManager.user!!
        // The choice is made once per onCreate, so a later change to the user's isKorean flag does
        // not swap the consent view.
        consentView = if (user.isKorean) {
            findViewById<MemberAcceptanceView>(ViewIds.privacyConsentView)
        } else {
            findViewById<ForeignMemberAcceptanceView>(ViewIds.foreignPrivacyConsentView)
        }
        // The presenter is built only after consentView is assigned. consentRequest, stateChanges,
        // isConsentAccepted and setConsentHospitalName all dereference it.
        presenter = RealModelRequestPresenter(
            this,
            ImageUploader(this),
            PhotoManager(),
            hospitalName,
            realModelId
        )
        // Started last, so consentView and every view accessor are ready for any callback the
        // presenter makes.
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onPermissionDenied()
    }

    override fun openImageCapture(imageUri: Uri) {
        AppRouter.openImageCapture(this, imageUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unfiltered, so the presenter must match request codes itself.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun removeImage(image: Image) {
        findViewById<RealModelRequestPhotoView>(ViewIds.photoView).removePhoto(image)
    }
}
