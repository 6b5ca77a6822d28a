/*
 * Shows one purchase's information and lets the user cancel it through a confirmation dialog. The
 * view model is built lazily from the purchase status and id read from the intent. onCreate wires
 * the view model's toast, navigation and dialog events to this activity, and each dialog event
 * opens the cancel prompt. Confirming the prompt runs the event's callback and records a canceled
 * purchase as the activity result.
 */
package com.kotlin.purchase.ui.activity

import android.content.Intent
import android.os.Bundle
import com.valravo.sister.R
import com.kotlin.base.observeDialog
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.Resource
import com.kotlin.model.consultation.Purchase
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus
import com.kotlin.purchase.viewmodel.PurchaseInfoViewModel
import app.databinding.PurchaseBinding4 as ActivityPurchaseInfoBinding
import dialog.ConfirmDialogBuilder
import purchase.navigation.MainNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import java.text.NumberFormat

class PurchaseInfoActivity : BaseActivity<ActivityPurchaseInfoBinding>() {
    private lateinit var purchaseNavi: MainNavigator

    override val activityType: ActivityType = ActivityType.PURCHASE_INFO

    private val viewModel by lazy {
        getViewModel<PurchaseInfoViewModel> {
            parametersOf(purchaseStatus, purchaseId)
        }
    }

    /**
     * Falls back to 0 when the intent carries no PURCHASE_ID.
     */
    private val purchaseId: Long
        get() = intent.getLongExtra("PURCHASE_ID", 0L)

    /**
     * The intent must carry this extra as a PurchaseStatus, because a missing value makes the
     * non-null cast throw when the view model is first built.
     */
    private val purchaseStatus: PurchaseStatus
        get() = intent.getSerializableExtra("purchaseStatus") as PurchaseStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        purchaseNavi = MainNavigator(this)

        viewModel.observeToast(this)
        viewModel.observeNavigation(this) { purchaseNavi.dispatch(it.type, it.data) }
        viewModel.observeDialog(this) { showCancelDialog(viewModel, it.callback) }

        binding.setViewModel(viewModel)
    }

    override val layoutResId get() = R.layout.activity_purchase_info

    /**
     * Does nothing while the view model holds no purchase. The refund uses the default locale's
     * grouping, so a sale price of 12000 becomes 12,000 in an English locale before it goes into
     * the won format string.
     */
    private fun showCancelDialog(viewModel: PurchaseInfoViewModel, callback: (() -> Unit)?) {
        viewModel.purchase.value?.run {
            val refund = Resource.getString(
                R.string.won_format,
                NumberFormat.getInstance().format(pricing.salePrice)
            )
            val method = payment!!.method
            val description = payment!!.description

            ConfirmDialogBuilder(this@PurchaseInfoActivity)
                .setTitle(Resource.getString(R.string.cancel_purchase_dialog_title))
                .setMessage(
                    String.format(
                        Resource.getString(R.string.cancel_purchase_dialog_description),
                        refund,
                        method,
                        description
                    )
                )
                .setPositiveText(Resource.getString(R.string.dialog_yes))
                .setNegativeText(Resource.getString(R.string.dialog_no))
                .setOnConfirmClickListener {
                    callback?.invoke()
                    // The labeled this is needed because inside run this is the purchase. The
                    // result pairs the activity's own id with CANCELED_ALL.
                    returnResult(
                        Purchase(this@PurchaseInfoActivity.purchaseId, PurchaseStatus.CANCELED_ALL)
                    )
                }
                .show()
        }
    }

    /**
     * setResult only records RESULT_OK with the purchase extra, and the caller receives it once
     * this activity finishes.
     */
    private fun returnResult(purchase: Purchase) {
        Intent().run {
            putExtra("purchase", purchase)
            this@PurchaseInfoActivity.setResult(RESULT_OK, this)
        }
    }

}
