package com.kotlin.member.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.PictureSelectionDialog
import app.dialogs.ProfilePictureSelectionDialog
import event.ButtonHolder
import app.event.TargetedEventBus
import com.bumptech.glide.Glide
import com.kotlin.model.MemberManager
import com.valravo.sister.AbsImageChooseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.extension.copyToTempFile
import com.kotlin.http.ApiServices
import com.kotlin.model.Image
import com.kotlin.mypage.ui.activity.MyPageActivity
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ImageUploader
import java.io.File
import permissions.dispatcher.PermissionRequest

/**
 * 마이페이지 -> 프로필 설정: the signed-in member's picture and nickname (shared elements of
 * AppRouter.openMyPageSettings). A new picture comes from the camera or gallery, or from the default
 * pictures, which DefaultImagePickerDialog posts tagged with this class's simple name.
 */
class MyPageSettingActivity : AbsImageChooseActivity() {

    private var defaultImageDisposable: Disposable? = null
    private val uploads = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_page_setting_activity)
        val member = MemberManager.safeGetUser()
        findViewById<TextView>(ViewIds.nickname).text = member?.getNickName()
        showProfileImage(member?.profileImage)
        findViewById<ImageView>(ViewIds.profileImage).setOnClickListener { requestCameraPermission() }
        defaultImageDisposable = TargetedEventBus.getObservable(this, MyPageSettingActivity::class.java.simpleName)
            .subscribe { (it as? ButtonHolder)?.let { holder -> showProfileImage(holder.url); putProfileImage(holder.url) } }
    }

    override fun onDestroy() {
        defaultImageDisposable?.dispose()
        uploads.dispose()
        super.onDestroy()
    }

    fun onEditImageClicked() {
        ProfilePictureSelectionDialog(this, REQUEST_GALLERY, REQUEST_CAMERA).apply {
            setOwnerActivity(this@MyPageSettingActivity)
            // The camera writes the whole picture to this MediaStore row, which onActivityResult reads for REQUEST_CAMERA.
            setImageUriListener(object : PictureSelectionDialog.ImageUriListener {
                override fun onImageUriReady(imageUri: Uri?) { tempImageUri = imageUri }
            })
        }.show()
    }

    fun showPhotoOptions() = showImageSourceDialog()

    fun proceedPermissionRequest(request: PermissionRequest) = handlePermissionRequest(request)

    override fun onImageReady(uri: Uri) {
        showProfileImage(uri.toString())
        val path = uri.path?.takeIf { File(it).exists() } ?: uri.copyToTempFile()?.path ?: return
        // The picked photo goes up as the app's photo screens send theirs (ImageUploader, UploadApi), and the address
        // the server gives becomes the member's profile image.
        val uploader = ImageUploader(this)
        uploads.add(uploader.uploadImages(listOf(Image(path = path))).toList()
            .flatMap { parts -> ApiServices.fileService.uploadFileRx(uploader.createTypeBody(ImageUploadType.PROFILE), parts.toTypedArray()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it.data.firstOrNull()?.let(::putProfileImage) }, { DeepLinkHandler.showMessageRes(R.string.network_error_message) }))
    }

    /** Makes the picture at [url] the signed-in member's profile image (UserService.putMember). */
    private fun putProfileImage(url: String?) {
        val member = MemberManager.safeGetUser() ?: return
        uploads.add(ApiServices.instance.oldUserService().putMember(member.id, mapOf("profileImage" to url))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MemberManager.setMember(it.data)
                MyPageActivity.setNeedRefresh(true)
            }, { DeepLinkHandler.showMessageRes(R.string.network_error_message) }))
    }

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
