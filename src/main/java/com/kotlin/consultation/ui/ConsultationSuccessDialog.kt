/*
 * Shown after a consultation succeeds, this dialog has an optional marketing banner and three
 * actions. Tapping the banner opens a fixed deep link and then calls hideMarketingBanner. The
 * close button only dismisses the dialog. The third button opens the consultation status screen
 * and then dismisses the dialog.
 */
package com.kotlin.consultation.ui

import android.content.Context
import android.view.View

import com.valravo.sister.R
import com.kotlin.base.ui.BindingDialog
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.MarketingBanner
import app.databinding.ImageCardBinding

class ConsultationSuccessDialog(context: Context) :
    BindingDialog<ImageCardBinding>(context) {

    override fun getLayoutResId(): Int = R.layout.dialog_consultation_success

    init {
        // hide banner image if no marketing needed
        binding.bannerImage.visibility =
            if (MarketingBanner.isMarketingBannerNeeded()) View.VISIBLE else View.GONE
        // The title binding receives the string resource that holds the banner image URL.
        binding.setTitle(context.getString(R.string.consultation_marketing_banner_image_url))
        binding.setFirstClickListener { onBannerClick(context, it) }
        binding.setSecondClickListener { onCloseClick(this, it) }
        binding.setThirdClickListener { onDontShowClick(this, it) }
    }

    private fun onBannerClick(context: Context, view: View) {
        DeepLinkHandler.openDeepLink(context, "exampleapp:///post/125")
        // The banner is marked hidden only after the deep link has been launched.
        MarketingBanner.hideMarketingBanner()
    }

    private fun onCloseClick(context: ConsultationSuccessDialog, view: View) {
        context.dismiss()
    }

    private fun onDontShowClick(context: ConsultationSuccessDialog, view: View) {
        // Opens the consultation status screen first and only then dismisses the dialog.
        context.navi.consultationNavigator.goConsultationStatus()
        context.dismiss()
    }
}
