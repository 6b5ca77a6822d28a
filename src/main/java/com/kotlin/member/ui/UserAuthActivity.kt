/*
 * Hosts the user authentication screen. On creation it reads an optional email sign-up parameter
 * from the launching intent and hands it to a Koin-provided UserAuthViewModel. Each navigation
 * event from the view model is forwarded to the global navigation delegate, after which the
 * UserAuthView's pass code state is reset. The view model is then bound to the layout binding.
 */
package com.kotlin.member.ui

import android.os.Bundle
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.member.ui.widget.UserAuthView
import com.kotlin.member.viewmodel.UserAuthViewModel
import app.databinding.MemberAuthBinding as UserAuthBinding
import app.state2.Navigation as NavigationModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UserAuthActivity : BaseActivity<UserAuthBinding>() {
    override val layoutResId: Int
        get() = R.layout.activity_user_auth_new

    override val activityType: ActivityType
        get() = ActivityType.USER_AUTH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        bindViewModel()
    }

    private val signUpParam: EmailSignUpParam?
        private get() = intent.getParcelableExtra<EmailSignUpParam>("signUpParam")

    private fun bindViewModel() {
        val binding: UserAuthBinding = binding
        val vm: UserAuthViewModel = getViewModel()
        // Assigned before navigation is observed and before the view model is bound to the layout.
        vm.signUpParam = signUpParam
        vm.observeNavigation(this, object : Function1<NavigationModel, Unit> {
            override fun invoke(it: NavigationModel) {
                globalNavigationDelegate.navigate(it.type, it.data)
                // Runs after every navigation event, and requires the layout to contain a
                // UserAuthView with this id.
                findViewById<UserAuthView>(ViewIds.userAuthView).resetPassCodeState()
            }
        })
        binding.setViewModel(vm)
    }
}
