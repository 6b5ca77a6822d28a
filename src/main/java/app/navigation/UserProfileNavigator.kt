/*
 * Opens the member authentication screen and a member's profile screen from a given Context. The
 * profile method can add a shared-element transition from a supplied view, which needs the context
 * to be an Activity.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.kotlin.activity.UserProfileActivity
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.member.ui.UserAuthActivity
import kotlin.Pair

class UserProfileNavigator(
    private val context: Context
) {
    fun goUserAuth(
        baseSignUpParam: BaseSignUpParam?,
    ) {
        // The signUpParam extra is added only for a non-null param.
        Intent(context, UserAuthActivity::class.java)
            .apply { if (baseSignUpParam != null) putExtra("signUpParam", baseSignUpParam) }
            .also(context::startActivity)
    }

    fun goUserProfile(
        memberId: Long,
        sharedElement: Pair<View?, String?>? = null,
        tabType: UserProfileTabType = UserProfileTabType.getFirstTab(memberId)
    ) {
        val intent = Intent(context, UserProfileActivity::class.java)
            .apply {
                putExtra("memberId", memberId)
                putExtra("userProfileTabType", tabType)
            }

        // Shared element transition only when a view is given
        if (sharedElement?.first != null) {
            val transitionName = sharedElement.second
            val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context as Activity,
                sharedElement.first!!,
                "user_profile_image"
            )
            intent.putExtra("KEY_SHARED_ELEMENT_IMAGE", transitionName)
            // The options bundle must go with this call for the transition to run.
            context.startActivity(intent, activityOptions.toBundle())
        } else {
            context.startActivity(intent)
        }
    }
}
