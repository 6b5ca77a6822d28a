package com.kotlin.member.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.ProfilePictureSelectionDialog
import event.ButtonHolder
import app.event.TargetedEventBus
import com.bumptech.glide.Glide
import com.kotlin.model.MemberManager
import com.valravo.sister.AbsImageChooseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import io.reactivex.disposables.Disposable
import permissions.dispatcher.PermissionRequest

/**
 * 마이페이지 -> 프로필 설정: the signed-in member's picture and nickname (shared elements of
 * AppRouter.openMyPageSettings). A new picture comes from the camera or gallery, or from the default
 * pictures, which DefaultImagePickerDialog posts tagged with this class's simple name.
 */
class MyPageSettingActivity : AbsImageChooseActivity() {

    private var defaultImageDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_page_setting_activity)
        val member = MemberManager.safeGetUser()
        findViewById<TextView>(ViewIds.nickname).text = member?.getNickName()
        showProfileImage(member?.profileImage)
        findViewById<ImageView>(ViewIds.profileImage).setOnClickListener { requestCameraPermission() }
        defaultImageDisposable = TargetedEventBus.getObservable(this, MyPageSettingActivity::class.java.simpleName)
            .subscribe { (it as? ButtonHolder)?.let { holder -> showProfileImage(holder.url) } }
    }

    override fun onDestroy() {
        defaultImageDisposable?.dispose()
        super.onDestroy()
    }

    fun onEditImageClicked() {
        ProfilePictureSelectionDialog(this, REQUEST_GALLERY, REQUEST_CAMERA).apply { setOwnerActivity(this@MyPageSettingActivity) }.show()
    }

    fun showPhotoOptions() = showImageSourceDialog()

    fun proceedPermissionRequest(request: PermissionRequest) = handlePermissionRequest(request)

    override fun onImageReady(uri: Uri) = showProfileImage(uri.toString())

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun showProfileImage(url: String?) {
        Glide.with(this).load(url).into(findViewById(ViewIds.profileImage))
    }

    companion object {
        // AbsImageChooseActivity hands a single picked image (1000) or a camera capture (1001) to
        // onImageReady.
        private const val REQUEST_GALLERY = 1000
        private const val REQUEST_CAMERA = 1001
    }
}
