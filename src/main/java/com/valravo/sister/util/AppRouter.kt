/*
 * Collects screen navigation in one place: an AppRouter instance builds one feature navigator or
 * launcher per area from the context it is given, while the companion object holds static helpers.
 * Most helpers follow one path: build an Intent for a target activity or system action, add only
 * the extras the caller supplied, then call startActivity or startActivityForResult. Some screens
 * get data outside the Intent, through PendingDataStore, NavigationActivity's pending fragment or
 * ObjectCache, and that state is set before the start call. Helpers that wait for a result or
 * override the transition cast the context to Activity or BaseActivity, so callers must pass such
 * a context and match the request code in their result handler.
 */
package com.valravo.sister.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.valravo.sister.BaseActivity
import com.valravo.sister.NavigationActivity
import com.valravo.sister.R
import com.valravo.sister.WebLocalActivity
import com.valravo.sister.fragment.HospitalSelectFragment
import com.kotlin.activity.BlindGuideActivity
import com.kotlin.activity.BlindRestoreRequestActivity
import com.kotlin.activity.DoctorListActivity
import com.kotlin.activity.EnterDetailAlvoNixActivity
import com.kotlin.activity.GangUnTVActivity
import com.kotlin.activity.GoogleMapsActivity
import com.kotlin.activity.HospitalListActivity
import com.kotlin.activity.MainActivity
import com.kotlin.activity.MarketingFunnelSelectionActivity
import com.kotlin.activity.MemberWithdrawalActivity
import com.kotlin.activity.MessageBlockManageActivity
import com.kotlin.activity.MessageDetailActivity
import com.kotlin.activity.MigrationEmailNotiActivity
import com.kotlin.activity.MigrationNoEmailNotiActivity
import com.kotlin.activity.NaverMapActivity
import com.kotlin.activity.NoticeListActivity
import com.kotlin.activity.NotificationActivity
import com.kotlin.activity.PermissionActivity
import com.kotlin.activity.PersonalInfoSettingActivity
import com.kotlin.activity.PhotoViewActivity
import com.kotlin.activity.ProfileSettingActivity
import com.kotlin.activity.UserAuthActivity
import com.kotlin.activity.UserMessageInfoActivity
import com.kotlin.activity.WriteReviewActivity
import com.kotlin.activity.login.EmailNotEqualActivity
import com.kotlin.activity.login.EmailSignEmailInputActivity
import com.kotlin.activity.login.EmailSignInActivity
import com.kotlin.activity.login.EmailSignUpActivity
import com.kotlin.activity.login.PasswordResetActivity
import com.kotlin.activity.login.SNSLoginActivity
import com.kotlin.activity.login.SnsEmailNotEqualActivity
import com.kotlin.activity.login.TemporalPasswordActivity
import com.kotlin.activity.login.TemporalPasswordCompleteActivity
import com.kotlin.activity.review.ReviewDetailActivity
import com.kotlin.community.CommunityNavigator
import com.kotlin.community.ui.activity.CommunityDetailActivity
import com.kotlin.doctor.ui.DoctorDetailActivity
import com.kotlin.doctor.ui.fragment.DoctorSearchFragment
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.DeepLinkType
import com.kotlin.event.interested.ui.activity.InterestedEventActivity
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.fragment.NotificationDetailFragment
import com.kotlin.fragment.UserInterestedPartFragment
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalDetailLauncher
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.member.ui.activity.MyPageSettingActivity
import com.kotlin.member.ui.fragment.SettingFragment
import com.kotlin.model.BlindInfo
import com.kotlin.model.Member
import com.kotlin.model.Photo
import com.kotlin.model.Review
import com.kotlin.model.doctor.Doctor
import com.kotlin.notice.data.model.response.Notice
import com.kotlin.noticepopup.activity.NoticePopupActivity
import com.kotlin.profile.ui.activity.JapanProfileSettingActivity
import com.kotlin.splash.ui.activity.SplashActivity
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.util.PendingDataStore
import com.kotlin.util.ScreenTracker
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.ui.activity.WebViewActivity
import com.naver.maps.geometry.LatLng
import consultation.navigation.ConsultationNavigator
import app.hospital.navigation.EventNavigator
import app.navigation4.MyPageLauncher
import app.navigation.DeveloperModeNavigator
import app.navigation.EvaluationNavigator
import app.navigation.HospitalDetailNavigator
import app.navigation.HospitalRequestNavigator
import app.navigation.NationalitySelectionNavigator
import app.navigation.OperationTagNavigator
import app.navigation.ReviewDetailNavigator
import app.navigation.SearchNavigator
import app.navigation.SelectAreaOfConcernNavigator
import app.navigation.SignUpNavigator
import app.navigation.UserProfileNavigator
import app.navigation.WebViewLauncher
import purchase.navigation.PurchaseNavigator
import app.analytics2.RemoteConfigStore

/**
 * 기능별 네비게이터와 앱 전역 화면 이동 헬퍼를 모아 둔 클래스입니다.
 */
class AppRouter(context: Context) {
    // <editor-fold desc="app:consultation navigator">
    @JvmField
    val consultationNavigator = ConsultationNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:evaluation navigator">
    @JvmField
    val evaluationNavigator = EvaluationNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:userprofile navigator">
    @JvmField
    val userProfileNavigator = UserProfileNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:nationalityselection navigator">
    val nationalitySelectionNavigator = NationalitySelectionNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:search navigator">
    @JvmField
    val searchNavigator = SearchNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:event navigator">
    @JvmField
    val eventNavigator2 = EventNavigator2(context)
    // </editor-fold>

    // <editor-fold desc="app:hospital event navigator">
    @JvmField
    val eventNavigator = EventNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:optag navigator">
    val opTagNavigator = OperationTagNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:reviewdetail navigator">
    val reviewDetailNavigator = ReviewDetailNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:hospitaldetail navigator">
    @JvmField
    val hospitalDetailNavigator = HospitalDetailNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:hospitaldetail launcher (delegate)">
    @JvmField
    val hospitalDetailLauncher = HospitalDetailLauncher(context)
    // </editor-fold>

    // <editor-fold desc="app:selectareaofconcern navigator">
    @JvmField
    val selectAreaOfConcernNavigator = SelectAreaOfConcernNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:webview launcher">
    @JvmField
    val webViewLauncher = WebViewLauncher(context)
    // </editor-fold>

    // <editor-fold desc="app:hospitalrequest navigator">
    @JvmField
    val hospitalRequestNavigator = HospitalRequestNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:signup navigator">
    val signUpNavigator = SignUpNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:developermode navigator">
    val developerModeNavigator = DeveloperModeNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:community navigator">
    val communityNavigator = CommunityNavigator(context)
    // </editor-fold>

    // <editor-fold desc="app:mypage launcher">
    @JvmField
    val myPageLauncher = MyPageLauncher(context)
    // </editor-fold>

    // <editor-fold desc="app:purchase navigator">
    init {
        // 인스턴스는 보관하지 않고 생성만 한다
        PurchaseNavigator(context)
    }
    // </editor-fold>

    companion object {
        // <editor-fold desc="BlindInfo">
        fun openBlindGuide(context: Context, memberID: Long, data: BlindInfo?) {
            // Opens the blind guide. The writer id always travels in the Intent, while the
            // optional BlindInfo is handed over separately.
            val i = Intent(context, BlindGuideActivity::class.java)
            i.putExtra("KEY_WRITER_ID", memberID)
            if (data != null) {
                // BlindInfo goes into PendingDataStore keyed by BlindGuideActivity's class, not
                // into the Intent. When data is null nothing is stored, and the screen gets only
                // the writer id.
                PendingDataStore.putPendingData(BlindGuideActivity::class.java, data)
            }
            // Starting only after the store step means the pending data is already in place when
            // the activity is launched.
            context.startActivity(i)
        }

        fun openBlindRestoreRequest(context: Context, blindRequestId: Long) {
            // Requires an Activity context, because it is cast for startActivityForResult. The
            // result comes back to that activity's onActivityResult under request code 1000.
            val i = Intent(context, BlindRestoreRequestActivity::class.java)
            i.putExtra("KEY_BLIND_REQUEST_ID", blindRequestId)
            (context as Activity).startActivityForResult(i, 1000)
        }
        // </editor-fold>

        // <editor-fold desc="Review">
        fun openReviewDetail(context: Context, reviewId: Long) {
            // Plain review open: no comment keyboard, no save flag and no comment to scroll to.
            openReviewDetailWithOptions(context, reviewId, false, false, null)
        }

        fun openReviewDetailFromReview(context: Context, data: Review, isShowKeyBoard: Boolean) {
            // Takes the id from the Review object; only the keyboard flag is left to the caller.
            openReviewDetailWithOptions(context, data.id, isShowKeyBoard, false, null)
        }

        /**
         * Both review-detail helpers above funnel into this method, so the set of extras
         * ReviewDetailActivity receives from this class is defined here.
         */
        fun openReviewDetailWithOptions(
            context: Context,
            reviewId: Long,
            isShowKeyBoard: Boolean,
            isSaveReview: Boolean,
            scrollToCommentId: Long?
        ) {
            val i = Intent(context, ReviewDetailActivity::class.java)
            i.putExtra("REVIEW_ID", reviewId)
            i.putExtra("SHOW_COMMENT_KEYBOARD", isShowKeyBoard)
            i.putExtra("SAVE_REVIEW", isSaveReview)
            // The previous screen name is read from ScreenTracker at the moment this is called. It
            // reflects the screen that was current at launch, not a later one.
            i.putExtra("PREVIOUS_SCREEN_NAME", ScreenTracker.getCurrentScreen())

            // scrollToCommentId가 있으면 추가
            if (scrollToCommentId != null && scrollToCommentId > 0) {
                // The extra is added only for positive ids. For example, 42 adds
                // SCROLL_TO_COMMENT_ID=42, while null, 0 or -1 leave it absent, so the receiver
                // sees no scroll target.
                i.putExtra("SCROLL_TO_COMMENT_ID", scrollToCommentId)
            }
            context.startActivity(i)
        }

        fun startWriteReview(context: Context) {
            // Delegates to launchWriteReview, which also applies the slide-in transition when the
            // context is a BaseActivity.
            launchWriteReview(context)
        }
        // </editor-fold>

        // <editor-fold desc="SignUp">
        fun openEmailSignIn(
            context: Context,
            email: String,
            isV1User: Boolean
        ) {
            val intent = Intent(context, EmailSignInActivity::class.java)
            // Sign-in and sign-up both pass the email under "keyEmail". Sign-in also passes
            // whether the account is a V1 user.
            intent.putExtra("keyEmail", email)
            intent.putExtra("keyIsV1User", isV1User)
            context.startActivity(intent)
        }

        fun openEmailSignUp(
            context: Context,
            email: String,
            isForceSign: Boolean
        ) {
            // 입력한 이메일로 가입하기
            val intent = Intent(context, EmailSignUpActivity::class.java)
            intent.putExtra("keyEmail", email)
            // The force-sign flag travels alongside the entered email, so the sign-up screen
            // receives both together.
            intent.putExtra("keyForceSign", isForceSign)
            context.startActivity(intent)
        }

        fun openProfileSetting(
            context: Context,
            param: BaseSignUpParam?,
            oldUserData: Member?
        ) {
            // The Japan-specific screen is chosen only when both the locale check and the
            // remote-config join-type flag are true. For example, a Japan locale with the flag off
            // still opens ProfileSettingActivity.
            val intent: Intent = if (LocaleUtils.isJapan() && RemoteConfigStore.isAbJoinType()) {
                Intent(context, JapanProfileSettingActivity::class.java)
            } else {
                Intent(context, ProfileSettingActivity::class.java)
            }
            // Both extras are optional. A null param or old member record is simply not put, so
            // the target screen has to cope with either being absent.
            if (param != null) {
                intent.putExtra("KEY_SIGN_UP_PARAM", param)
            }

            if (oldUserData != null) {
                intent.putExtra("KEY_OLD_USER_DATA", oldUserData)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun openUserAuthForResult(context: Context, type: ActivityType?) {
            val i = Intent(context, UserAuthActivity::class.java)
            // Unlike openPersonalInfoSetting, the type is put even when it is null.
            i.putExtra("beforeActivityType", type)
            (context as Activity).startActivityForResult(i, 29323)
        }

        /**
         * Uses the same screen and request code 29323 as openUserAuthForResult. A result handler
         * therefore cannot tell the two launches apart by code; only the hideConsent extra
         * differs.
         */
        fun openUserAuthHideConsent(context: Context, beforeActivityType: ActivityType?) {
            val i = Intent(context, UserAuthActivity::class.java)
            i.putExtra("beforeActivityType", beforeActivityType)
            i.putExtra("hideConsent", true)
            (context as Activity).startActivityForResult(i, 29323)
        }

        fun openPersonalInfoSetting(context: Context, activityType: ActivityType?) {
            val i = Intent(context, PersonalInfoSettingActivity::class.java)
            // beforeActivityType is added only when it is non-null, so the screen sees either a
            // real type or no extra at all.
            if (activityType != null) {
                i.putExtra("beforeActivityType", activityType)
            }
            context.startActivity(i)
        }
        // </editor-fold>

        // <editor-fold desc="Hospital">
        fun openHospitalList(context: Context) {
            context.startActivity(Intent(context, HospitalListActivity::class.java))
        }

        /**
         * Because the fragment starts the activity, the result is delivered to the fragment's
         * onActivityResult under request code 12121, not to its host activity.
         */
        fun startAlvoNixForResult(fragment: Fragment, reviewId: Long?) {
            val context = fragment.requireContext()
            fragment.startActivityForResult(
                buildAlvoNixIntent(context, reviewId),
                12121
            )
            // The transition override follows the start call and runs only when the host context
            // is a BaseActivity; other hosts get the default animation.
            if (context is BaseActivity) {
                context.overridePendingTransition(R.anim.activity_in, R.anim.activity_stay)
            }
        }

        /**
         * Opens the hospital picker hosted in NavigationActivity. The result returns to the
         * fragment under request code 37521.
         */
        fun startHospitalSearchForResult(fragment: Fragment) {
            val context = fragment.requireContext()
            fragment.startActivityForResult(
                buildHospitalSearchIntent(context),
                37521
            )
        }

        /**
         * Works like hospital search but opens the doctor search for the given category, and the
         * result returns under request code 37492.
         */
        fun startDoctorSearchForResult(fragment: Fragment, categoryId: Long?) {
            val context = fragment.requireContext()
            fragment.startActivityForResult(
                buildDoctorSearchIntent(context, categoryId),
                37492
            )
        }

        fun openDoctorList(context: Context, hospitalId: Long?) {
            val i = Intent(context, DoctorListActivity::class.java)
            // hospitalId is put even when it is null, so the receiver has to handle a missing
            // hospital.
            i.putExtra("hospitalId", hospitalId)
            context.startActivity(i)
        }

        fun openDoctorDetailById(context: Context, doctorId: Long) {
            val i = Intent(context, DoctorDetailActivity::class.java)
            // Both doctor-detail helpers put the id under "keyDoctorId"; the Doctor overload only
            // reads doctor.id.
            i.putExtra("keyDoctorId", doctorId)
            context.startActivity(i)
        }

        fun openDoctorDetail(context: Context, doctor: Doctor) {
            val i = Intent(context, DoctorDetailActivity::class.java)
            i.putExtra("keyDoctorId", doctor.id)
            context.startActivity(i)
        }
        // </editor-fold>

        // <editor-fold desc="Member">
        fun openMessageBlockManage(context: Context) {
            context.startActivity(Intent(context, MessageBlockManageActivity::class.java))
        }

        fun openMemberWithdrawal(context: Context) {
            context.startActivity(Intent(context, MemberWithdrawalActivity::class.java))
        }

        fun openMessageDetail(context: Context, recipientMemberId: Long, memberModel: Member?) {
            // The Runnable is built and run at once on the calling thread, so this behaves exactly
            // like calling launchMessageDetail directly.
            Runnable { launchMessageDetail(context, recipientMemberId, memberModel) }.run()
        }

        fun openUserMessageInfo(context: Context, messageRoomId: Long?, recipientMemberId: String?) {
            // If either value is null, the method returns without starting anything and gives the
            // caller no signal.
            if (messageRoomId == null || recipientMemberId == null) return

            val i = Intent(context, UserMessageInfoActivity::class.java)
            i.putExtra(UserMessageInfoActivity.EXTRA_MEMBER_ID, messageRoomId)
            i.putExtra(
                UserMessageInfoActivity.EXTRA_MESSAGE_ROOM_ID,
                recipientMemberId
            )
            context.startActivity(i)
        }

        fun openPasswordReset(context: Context, email: String?, currentPassword: String?) {
            val i = Intent(context, PasswordResetActivity::class.java)
            // Each credential is added only when StringUtils2.hasText accepts it. The screen
            // therefore gets either a usable value or no extra.
            if (StringUtils2.hasText(email)) {
                i.putExtra("KEY_EMAIL", email)
            }
            if (StringUtils2.hasText(currentPassword)) {
                i.putExtra("KEY_CURRENT_PASSWORD", currentPassword)
            }
            context.startActivity(i)
        }

        fun openMemberSettings(context: Context) {
            // The settings screen is hosted in NavigationActivity and named by SettingFragment's
            // class name in the "class" extra. By contrast, openNotificationFragment passes a
            // fragment instance through setPendingFragment.
            val i = Intent(context, NavigationActivity::class.java)
            i.putExtra(
                "class",
                SettingFragment::class.java.getName()
            )
            // The title is resolved from string resources with the caller's context, so it follows
            // that context's locale.
            i.putExtra("title", context.getString(R.string.action_settings))
            context.startActivity(i)
        }
        // </editor-fold>

        // <editor-fold desc="Admin">
        fun openMigrationNoEmailNoti(context: Context) {
            val i = Intent(context, MigrationNoEmailNotiActivity::class.java)
            // The context must be a BaseActivity. The same stay animation is applied for enter and
            // exit right after the start call.
            context.startActivity(i)
            (context as BaseActivity).overridePendingTransition(R.anim.activity_stay, R.anim.activity_stay)
        }

        fun openMigrationEmailNoti(context: Context, userList: String) {
            val i = Intent(context, MigrationEmailNotiActivity::class.java)
            i.putExtra("KEY_USER_LIST", userList)
            (context as BaseActivity).startActivityForResult(i, 17943)
            // The earlier `as BaseActivity` cast smart-casts context, so overridePendingTransition
            // is reached here without a second cast.
            context.overridePendingTransition(R.anim.activity_stay, R.anim.activity_stay)
        }
        // </editor-fold>

        // <editor-fold desc="SNS">
        fun openSnsEmailNotEqual(context: Context) {
            (context as BaseActivity).startActivityForResult(
                Intent(context, SnsEmailNotEqualActivity::class.java),
                29311
            )
        }
        // </editor-fold>

        // <editor-fold desc="Navigation">
        fun openNavigationFragment(context: Context) {
            val i = Intent(context, NavigationActivity::class.java)
            // The fragment reaches NavigationActivity through a static setter rather than an
            // extra. It is set before startActivity, so it is already stored when the activity is
            // created.
            NavigationActivity.setPendingFragment(UserInterestedPartFragment())
            context.startActivity(i)
        }

        fun openStoreListing(context: Context) {
            val i = Intent(Intent.ACTION_VIEW)
            // Builds a market: URI with the app's package id. ACTION_VIEW lets the system pick an
            // app that handles that scheme.
            i.setData(Uri.parse("market://details?id=com.valravo.sister"))
            context.startActivity(i)
        }
        // </editor-fold>

        // <editor-fold desc="Notification">
        fun openNotifications(context: Context) {
            context.startActivity(Intent(context, NotificationActivity::class.java))
        }

        /**
         * fragment 기반 알림 상세 화면 열기
         */
        fun openNotificationFragment(context: Context, notificationId: Long?) {
            val i = Intent(context, NavigationActivity::class.java)
            val fragment = NotificationDetailFragment()
            // The notification id, which may be null, is set on the fragment instance itself,
            // because the fragment travels through setPendingFragment rather than through the
            // Intent.
            fragment.setNotificationId(notificationId)
            NavigationActivity.setPendingFragment(fragment)
            i.putExtra("title", context.getString(R.string.notification_title))
            context.startActivity(i)
        }

        fun openAppNotificationSettings(context: Context) {
            val intent = Intent()
            // Android 8.0 (O) and later use the platform action constant and EXTRA_APP_PACKAGE.
            // Older builds get the action as a literal string, with "app_package" and "app_uid"
            // extras instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("app_package", context.getPackageName())
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            // FLAG_ACTIVITY_NEW_TASK allows the settings screen to be started from a non-Activity
            // context, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        // </editor-fold>

        // <editor-fold desc="Community">
        fun openCommunityDetail(context: Context, articleId: Long?, commentId: Long?, showKeyBoard: Boolean) {
            // This public wrapper always passes a concrete true or false to the private helper,
            // whose keyboard parameter is nullable.
            startCommunityDetail(context, articleId, commentId, showKeyBoard)
        }
        // </editor-fold>

        // <editor-fold desc="BaseActivity">
        fun openImageCapture(context: Context, uri: Uri?) {
            val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .apply {
                    // The camera app writes the photo to the given uri, and the grant flags give
                    // it read and write access to that uri for this request.
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Requires an Activity context. The result comes back under request code 1941,
                    // and the image itself is written to the passed uri.
                    putExtra("android.intent.extra.screenOrientation", 1)
                }
            (context as Activity).startActivityForResult(i, 1941)
        }

        fun pickImageFromGallery(context: Context) {
            // ACTION_PICK on the external images URI opens a gallery picker, and EXTRA_LOCAL_ONLY
            // asks for items already on the device. The result returns under request code 9834 to
            // the Activity this context is cast to.
            val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            i.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            (context as Activity).startActivityForResult(i, 9834)
        }
        // </editor-fold>

        // <editor-fold desc="Event;">
        fun openInterestedEvents(context: Context) {
            // The result returns to the calling activity under request code 37500, so that
            // activity's onActivityResult must match this code.
            val i = Intent(context, InterestedEventActivity::class.java)
            (context as Activity).startActivityForResult(
                i,
                37500
            )
        }
        // </editor-fold>

        // <editor-fold desc="Temporal Password">
        fun openTemporalPassword(context: Context) {
            context.startActivity(Intent(context, TemporalPasswordActivity::class.java))
        }

        fun openTemporalPasswordComplete(context: Context) {
            context.startActivity(
                Intent(
                    context, TemporalPasswordCompleteActivity::class.java
                )
            )
        }
        // </editor-fold>

        // <editor-fold desc="Profile">
        fun openMyPageSettings(context: Context, vararg sharedElement: View?) {
            val i = Intent(context, MyPageSettingActivity::class.java)
            // With no views passed, a plain start is used. Otherwise the context must be an
            // Activity for the scene transition.
            if (sharedElement.isNotEmpty()) {
                val activity = context as Activity
                // null 이 아닌 뷰만 transitionName 과 짝지어 공유 요소로 사용
                val pairs = sharedElement.mapNotNull { view ->
                    view?.let { Pair<View, String>(it, it.transitionName) }
                }.toTypedArray()
                // Each non-null view is paired with its own transitionName. For example, (avatar,
                // null, name) yields two pairs; if every view is null, the array is empty and the
                // options carry no shared elements.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    *pairs
                )
                context.startActivity(i, options.toBundle())
            } else {
                context.startActivity(i)
            }
        }
        // </editor-fold>

        // <editor-fold desc="WebView">
        fun openWebView(context: Context, webViewParam: WebViewParam) {
            val i = Intent(context, WebViewActivity::class.java)
            // The param is keyed by WebViewParam's fully qualified class name, so the receiver
            // must read it with that exact key.
            i.putExtra(WebViewParam::class.java.name, webViewParam)
            context.startActivity(i)
        }
        // </editor-fold>

        // <editor-fold desc="Photo">
        fun openPhotoViewerUrl(context: Context, url: String?) {
            // PhotoViewActivity accepts three input shapes: "url" alone, "photos" with "url", or a
            // string "list" with "url". Every extra is put even when it is null.
            val i = Intent(context, PhotoViewActivity::class.java)
            i.putExtra("url", url)
            context.startActivity(i)
        }

        @JvmStatic
        fun openPhotoViewerPhotos(context: Context, photos: ArrayList<Photo>?, url: String?) {
            val i = Intent(context, PhotoViewActivity::class.java)
            i.putExtra("photos", photos)
            i.putExtra("url", url)
            context.startActivity(i)
        }

        /** [openPhotoViewerPhotos] under the name the photo item binding calls. */
        @JvmStatic
        fun openPhotoViewer(context: Context, photos: ArrayList<Photo>?, url: String?) =
            openPhotoViewerPhotos(context, photos, url)

        fun openPhotoViewerList(context: Context, list: ArrayList<String>?, url: String?) {
            val i = Intent(context, PhotoViewActivity::class.java)
            // Plain string addresses go under "list", separate from the Photo objects that
            // openPhotoViewerPhotos sends under "photos".
            i.putExtra("list", list)
            i.putExtra("url", url)
            context.startActivity(i)
        }
        // </editor-fold>

        // <editor-fold desc="App">
        fun dialPhone(context: Context, tel: String) {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call, so no call permission is involved. The number is appended to "tel:" exactly as
            // given.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)))
        }

        fun openMarketingFunnel(context: Context) {
            context.startActivity(Intent(context, MarketingFunnelSelectionActivity::class.java))
        }

        fun openSplash(context: Context) {
            // Needs a BaseActivity context, because the stay transition is applied through a cast
            // right after the start call.
            context.startActivity(Intent(context, SplashActivity::class.java))
            (context as BaseActivity).overridePendingTransition(R.anim.activity_stay, R.anim.activity_stay)
        }

        fun openDeepLink(context: Context, sNotiDeeplink: String?) {
            val i = Intent(context, MainActivity::class.java)
            // A null or empty link leaves the Intent without data, so MainActivity gets only the
            // INTERNAL type. For example, "" adds no data.
            if (sNotiDeeplink != null && sNotiDeeplink.length > 0) {
                i.setData(Uri.parse(sNotiDeeplink))
            }

            // SINGLE_TOP together with CLEAR_TOP removes activities above an existing
            // MainActivity. That instance then gets this Intent through onNewIntent instead of a
            // new instance being created.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.putExtra("deepLinkType", DeepLinkType.INTERNAL)
            context.startActivity(i)
        }

        @JvmStatic
        fun openMainClearTask(context: Context) {
            val i = Intent(context, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the task before MainActivity
            // starts, so back navigation cannot return to earlier screens.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(i)
        }

        fun openMainClearTop(context: Context) {
            val i = Intent(context, MainActivity::class.java)
            // CLEAR_TOP alone clears the screens above an existing MainActivity. Without
            // SINGLE_TOP, a standard launch-mode MainActivity is recreated rather than receiving
            // onNewIntent.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(i)
        }

        @JvmStatic
        fun openAppDetailsSettings(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: URI scopes the system app-details screen to this app's own package.
            intent.setData(Uri.parse("package:" + context.getPackageName()))
            context.startActivity(intent)
        }

        /**
         * web url 연결 핸들러
         */
        fun openWebUrl(context: Context, externalUrl: String?) {
            // The URL string is parsed as given and handed to whatever app handles ACTION_VIEW for
            // it.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)))
        }

        fun openWebLocal(
            context: Context,
            title: String,
            htmlString: String
        ) {
            // Any exception while building or starting the Intent is logged through
            // DeepLinkHandler and not rethrown. Callers therefore cannot tell whether the screen
            // opened.
            try {
                val intent = Intent(context, WebLocalActivity::class.java)
                intent.putExtra("KEY_DEFAULT_TITLE", title)
                intent.putExtra("key_html_content", htmlString)
                context.startActivity(intent)
            } catch (e: Exception) {
                DeepLinkHandler.logException(e)
            }
        }

        fun openGoogleMaps(
            context: Context,
            hospitalName: String?,
            latLng: com.google.android.gms.maps.model.LatLng?
        ) {
            // The Google and Naver map screens use the same "hospitalName" and "latLng" keys but
            // different LatLng classes. Each receiver must read the type that matches its own map
            // library.
            val i = Intent(context, GoogleMapsActivity::class.java)
            i.putExtra("hospitalName", hospitalName)
            i.putExtra("latLng", latLng)
            context.startActivity(i)
        }

        fun openNaverMap(context: Context, hospitalName: String?, latLng: LatLng?) {
            val i = Intent(context, NaverMapActivity::class.java)
            i.putExtra("hospitalName", hospitalName)
            i.putExtra("latLng", latLng)
            context.startActivity(i)
        }

        fun openGangUnTV(context: Context) {
            context.startActivity(Intent(context, GangUnTVActivity::class.java))
        }

        fun openPermission(context: Context) {
            val i = Intent(context, PermissionActivity::class.java)
            // Uses the same SINGLE_TOP plus CLEAR_TOP combination as openDeepLink, so an existing
            // PermissionActivity in the task is reused rather than stacked again.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(i)
        }
        // </editor-fold>

        // <editor-fold desc="Login">
        fun openEmailSignEmailInput(context: Context) {
            // 이메일 입력하기
            context.startActivity(Intent(context, EmailSignEmailInputActivity::class.java))
        }

        fun openSnsLogin(context: Context) {
            context.startActivity(Intent(context, SNSLoginActivity::class.java))
        }

        /**
         * Shares request code 29311 with openSnsEmailNotEqual, so the calling activity cannot tell
         * by code alone which of the two screens returned.
         */
        fun openEmailNotEqual(context: Context) {
            (context as BaseActivity).startActivityForResult(
                Intent(context, EmailNotEqualActivity::class.java),
                29311
            )
        }
        // </editor-fold>

        // <editor-fold desc="Notice">
        fun openNoticeList(context: Context) {
            context.startActivity(Intent(context, NoticeListActivity::class.java))
        }

        fun openNoticePopup(context: Context, notices: List<Notice>) {
            val i = Intent(context, NoticePopupActivity::class.java)
            // The Intent carries whatever ObjectCache.put returns for the list, not the list
            // itself. NoticePopupActivity has to look the notices up through that value.
            i.putExtra("notice", ObjectCache.put(notices))
            context.startActivity(i)
        }
        // </editor-fold>

        private fun startCommunityDetail(context: Context, articleId: Long?, commentId: Long?, showKeyBoard: Boolean?) {
            val intent = Intent(context, CommunityDetailActivity::class.java)
                .apply {
                    // Each id is added only when it is non-null. For example, articleId=10 with
                    // commentId=null adds only KEY_DOCUMENT_ID.
                    articleId?.let {
                        putExtra("KEY_DOCUMENT_ID", it)
                    }
                    commentId?.let {
                        putExtra("KEY_SCROLL_TO_COMMENT_ID", it)
                    }
                    // Only an explicit true adds the keyboard extra; false and null both leave it
                    // absent.
                    if(showKeyBoard == true) putExtra("KEY_SHOW_KEYBOARD", true)
                }
            context.startActivity(intent)
        }

        private fun launchWriteReview(context: Context) {
            val i = Intent(context, WriteReviewActivity::class.java)
            context.startActivity(i)
            if (context is BaseActivity) {
                // Same ordering rule as startAlvoNixForResult: the override must follow the
                // start call, and it is skipped for non-BaseActivity contexts.
                context.overridePendingTransition(R.anim.activity_in, R.anim.activity_stay)
            }
        }

        /**
         * Besides returning the Intent, this sets NavigationActivity's pending fragment as a side
         * effect. That is why building and starting happen back to back in
         * startDoctorSearchForResult.
         */
        private fun buildDoctorSearchIntent(context: Context, categoryId: Long?): Intent {
            val intent = Intent(context, NavigationActivity::class.java)
            val fragment = DoctorSearchFragment()
            // The category id is passed to the fragment as is, including null.
            fragment.setCategoryId(categoryId)
            NavigationActivity.setPendingFragment(fragment)
            intent.putExtra("title", context.getString(R.string.doctor_name_search))
            return intent
        }

        private fun buildHospitalSearchIntent(context: Context): Intent {
            val intent = Intent(context, NavigationActivity::class.java)
            // Follows the same pattern as buildDoctorSearchIntent, with a HospitalSelectFragment
            // that takes no arguments.
            NavigationActivity.setPendingFragment(HospitalSelectFragment())
            intent.putExtra("title", context.getString(R.string.hospital_name_search))
            return intent
        }

        private fun buildAlvoNixIntent(context: Context, reviewId: Long?): Intent {
            val i = Intent(context, EnterDetailAlvoNixActivity::class.java)
            // The target review id is put even when it is null.
            i.putExtra("KEY_TARGET_REVIEW_ID", reviewId)
            return i
        }

        private fun launchMessageDetail(
            context: Context,
            recipientMemberId: Long,
            memberModel: Member?
        ) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra(
                "extraKeyRecipientMemberId",
                recipientMemberId
            )
            // The member model is optional; when it is null, MessageDetailActivity gets only the
            // recipient id.
            if (memberModel != null) {
                intent.putExtra(
                    "extraKeyrecipientMemberModel",
                    memberModel
                )
            }
            context.startActivity(intent)
        }
    }
}
