package com.kotlin.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.kotlin.viewmodels.MemberProfileViewModel
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds

/**
 * A member's profile (UserProfileNavigator.goUserProfile): picture and nickname of the member in
 * the "memberId" extra, loaded by MemberProfileViewModel.
 */
class UserProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_profile_activity)
        val memberId = intent.getLongExtra("memberId", 0L)
        val viewModel = ViewModelProvider(this, MemberProfileViewModel.MemberProfileViewModelFactory(memberId))
            .get(MemberProfileViewModel::class.java)
        viewModel.memberData.observe(this) { member ->
            findViewById<TextView>(ViewIds.nickname).text = member.getNickName()
            Glide.with(this).load(member.profileImage).into(findViewById<ImageView>(ViewIds.profileImage))
        }
    }
}
