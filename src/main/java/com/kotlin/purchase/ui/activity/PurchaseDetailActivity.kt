/*
 * Shows a purchase detail screen whose view model is built from a purchase creation request taken
 * from the launching intent. onCreate creates the navigator first and then touches the lazy view
 * model, so the view model is only built once the intent can be read. Navigation events from the
 * view model go to the navigator, the screen observes the view model's finish events, and the
 * layout binding receives the view model.
 */
package com.kotlin.purchase.ui.activity

import android.os.Bundle
import android.os.Parcelable
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.purchase.data.model.request.PurchaseCreateRequest
import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel
import app.databinding.PurchaseBinding2 as ActivityPurchaseDetailBinding
import purchase.navigation.MainNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class PurchaseDetailActivity : BaseActivity<ActivityPurchaseDetailBinding>() {
    private lateinit var navigationDelegate: MainNavigator

    override val activityType: ActivityType = ActivityType.PURCHASE_DETAIL

    private val viewModel: PurchaseDetailViewModel by lazy {
        getViewModel<PurchaseDetailViewModel> { parametersOf(getPurchaseCreateRequest()) }
    }

    /**
     * Returns null when the extra is absent or holds another Parcelable type, and that null is
     * still passed to the view model as its parameter.
     */
    private fun getPurchaseCreateRequest(): PurchaseCreateRequest? {
        val request: Parcelable? = intent.getParcelableExtra("purchaseCreateRequest")
        return request as? PurchaseCreateRequest
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationDelegate = MainNavigator(this)

        viewModel.observeNavigation(this) { navigationDelegate.dispatch(it.type, it.data) }
        viewModel.observeFinishActivity(this)

        binding.setViewModel(viewModel)
    }

    override val layoutResId get() = R.layout.activity_purchase_detail

}
