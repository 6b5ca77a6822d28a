/*
 * Hosts the normal payment flow: onCreate reads the purchase, pay method and point from the intent
 * and gets PaymentHostViewModel from Koin with them. It then routes the view model's finish,
 * navigation and toast events to this activity. Iamport is initialised with this activity in
 * onCreate and closed in onDestroy, so its lifetime follows the activity.
 */
package com.kotlin.payment.normal.ui.activity

import android.os.Bundle
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.payment.iamport.util.IamportManager
import com.kotlin.payment.normal.viewmodel.PaymentHostViewModel
import com.kotlin.purchase.data.model.response.Purchase
import app.databinding.PaymentNormalBinding
import purchase.navigation.MainNavigator as ActionNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/** 일반 결제 Host Activity. */
class PaymentHostActivity : BaseActivity<PaymentNormalBinding>() {

    /**
     * Read from the intent on each access, and a missing PURCHASE extra throws
     * NullPointerException; a missing pay method becomes CARD and a missing point becomes 0.
     */
    private val purchase: Purchase get() = intent.getParcelableExtra("PURCHASE")!!
    private val payMethodCode: String get() = intent.getStringExtra("PAY_METHOD_CODE") ?: "CARD"
    private val point: Int get() = intent.getIntExtra("POINT", 0)

    private lateinit var navigationDelegate: ActionNavigator

    override val layoutResId get() = R.layout.activity_payment_host

    override val activityType: ActivityType get() {
        return ActivityType.PAYMENT_HOST
    }

    override fun onBackPressed() {
        // Only a progressVisibility of exactly 0 opens main with clear top; a null view model or
        // value goes to the default back handling.
        val isNormalState = binding.viewModel?.progressVisibility?.value == 0
        when {
            isNormalState -> AppRouter.openMainClearTop(this)
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationDelegate = ActionNavigator(this)
        IamportManager.init(this)
        val viewModel = getViewModel<PaymentHostViewModel> { parametersOf(purchase, payMethodCode, point) }
        viewModel.observeFinishActivity(this)
        viewModel.observeNavigation(this) {
            navigationDelegate.dispatch(it.type, it.data)
        }
        viewModel.observeToast(this)
        binding.viewModel = viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        IamportManager.close()
    }
}
