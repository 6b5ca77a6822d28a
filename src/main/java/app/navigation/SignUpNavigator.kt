/*
 * Routes sign-up and login flows to their screens, casting the stored context to Activity on every
 * call. The migration email notice and the SNS email mismatch screens start for a result with
 * private companion request codes. Both migration notices replace the default transition with
 * activity_stay on both sides. goUserProfileSetting chooses between the Japan and default
 * profile-setting activities and attaches sign-up data only when it is given.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valravo.sister.R
import com.kotlin.activity.MigrationEmailNotiActivity
import com.kotlin.activity.MigrationNoEmailNotiActivity
import com.kotlin.activity.ProfileSettingActivity
import com.kotlin.activity.login.EmailSignEmailInputActivity
import com.kotlin.activity.login.SnsEmailNotEqualActivity
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.login.ui.JapanLoginActivity
import com.kotlin.model.Member
import com.kotlin.profile.ui.activity.JapanProfileSettingActivity
import com.kotlin.util.LocaleUtils
import app.analytics2.RemoteConfigStore

/**
 * 회원가입, 로그인 관련 화면 전환을 담당하는 Navigator 클래스
 */
class SignUpNavigator(private val context: Context) {
    /**
     * 이메일 회원가입 - 이메일 입력 화면
     */
    fun openEmailSignInput() {
        val intent = Intent(context, EmailSignEmailInputActivity::class.java)
        (context as Activity).startActivity(intent)
    }

    /**
     * 일본 로그인 화면
     */
    fun openJapanLogin() {
        val intent = Intent(context, JapanLoginActivity::class.java)
        (context as Activity).startActivity(intent)
    }

    /**
     * 이전 계정 존재 이메일 알림 화면
     * @param userList 계정 리스트
     */
    fun openMigrationEmailNoti(userList: String) {
        val intent = Intent(context, MigrationEmailNotiActivity::class.java)
        intent.putExtra("KEY_USER_LIST", userList)
        (context as Activity).startActivityForResult(intent, REQUEST_MIGRATION_EMAIL_NOTI)
        (context as Activity).overridePendingTransition(R.anim.activity_stay, R.anim.activity_stay)
    }

    /**
     * 이전 계정 미존재 이메일 알림 화면
     */
    fun openMigrationNoEmailNoti() {
        // Unlike the email variant, this screen requests no result, though it applies the same
        // stay animation.
        val intent = Intent(context, MigrationNoEmailNotiActivity::class.java)
        (context as Activity).startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.activity_stay, R.anim.activity_stay)
    }

    /**
     * SNS 이메일 불일치 화면
     */
    fun openSnsEmailNotEqual() {
        // This is started for a result with a code that has no public getter, so only code that
        // can see the constant can match the result.
        val intent = Intent(context, SnsEmailNotEqualActivity::class.java)
        (context as Activity).startActivityForResult(intent, REQUEST_SNS_EMAIL_NOT_EQUAL)
    }

    /**
     * 프로필 설정 화면
     * @param signUpParam 회원가입 데이터
     * @param oldUserData 이전 사용자 데이터
     */
    fun goUserProfileSetting(signUpParam: BaseSignUpParam? = null, oldUserData: Member? = null) {
        // The Japan screen is chosen only when both checks are true. For example, a Japan locale
        // with the remote-config flag false still gets ProfileSettingActivity.
        val intent = if (LocaleUtils.isJapan() && RemoteConfigStore.isAbJoinType()) {
            Intent(context, JapanProfileSettingActivity::class.java)
        } else {
            Intent(context, ProfileSettingActivity::class.java)
        }
        // Null arguments leave their keys absent rather than storing null extras.
        if (signUpParam != null) {
            intent.putExtra("KEY_SIGN_UP_PARAM", signUpParam)
        }
        if (oldUserData != null) {
            intent.putExtra("KEY_OLD_USER_DATA", oldUserData)
        }
        (context as Activity).startActivity(intent)
    }

    /**
     * The companion is declared after the methods, but Kotlin resolves the constants regardless of
     * order. Both codes are private and have no getters.
     */
    companion object {
        private const val REQUEST_MIGRATION_EMAIL_NOTI = 17943
        private const val REQUEST_SNS_EMAIL_NOT_EQUAL = 29311
    }
}
