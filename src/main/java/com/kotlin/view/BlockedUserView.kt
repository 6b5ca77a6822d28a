/*
 * A list row for a blocked user, showing the avatar, nickname, level and a button to release the
 * block. `setData` fills these views and installs two click handlers: the caller's handler on the
 * release button, and navigation to the user's profile on the whole row. Each constructor inflates
 * the same layout itself.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.bindViewView
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.model.Member
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class BlockedUserView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.blocked_user_view, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.blocked_user_view, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.blocked_user_view, this, true)
    }

    private val userImage by bindViewView<CircleImageView>(R.id.user_image)
    private val userNickname by bindViewView<TextView>(R.id.user_nickname)
    private val userLevel by bindViewView<TextView>(R.id.level)
    private val blockReleaseBtn by bindViewView<View>(R.id.block_release_btn)

    fun setData(member: Member?, onClickBlockRelease: OnClickListener) {
        member ?: return

        // The medium-scaled image is the main request. The original profile URL is loaded as a
        // thumbnail and is shown until the scaled image arrives.
        Glide.with(context)
                .load(ImageScaleType.medium.toScaledUrl(member.profileImage))
                .thumbnail(Glide.with(context).load(member.profileImage))
                .into(userImage)

        userNickname.text = member.getNickName()
        // A fixed locale keeps number formatting independent of the device locale. For example,
        // level 7 gives "Lv.7".
        userLevel.text = String.format(Locale.KOREA, "Lv.%d", member.level)
        // Each call replaces the button's and the row's earlier listeners, so a reused row always
        // acts on the member it was last given.
        blockReleaseBtn.setOnClickListener {
            onClickBlockRelease.onClick(it)
        }

        setOnClickListener {
            // The avatar view is passed together with its URL, so the profile screen receives
            // both.
            navigator.userProfileNavigator.goUserProfile(member.id, userImage to member.profileImage)
        }

    }

    /**
     * The router is built from the view's context during construction, before any constructor body
     * runs, and the row click handler uses it.
     */
    private val navigator: AppRouter = AppRouter(context)
}
