/*
 * Shows a sign-up reward image taken from the remote-config payload and closes when the title text
 * is tapped. All setup happens in init, so the binding from BindingDialog must already exist when
 * this constructor body runs.
 */
package com.kotlin.dialog

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.kotlin.base.ui.BindingDialog
import app.analytics2.RemoteConfigStore
import app.databinding.RatioImageBinding

class SignUpRewardDialog(context: Context): BindingDialog<RatioImageBinding>(context) {
    init {
        binding.titleText.setOnClickListener { onCloseClicked(this, it) }

        /* 이미지를 표시하는 로직이 구현되어 있음. */
        val model = RemoteConfigStore.signUpRewardPopUpPayload
        // A missing payload passes a null URL to Glide, so no banner is fetched.
        loadImage(model?.bannerImageUrl)

        makeBackgroundTransparent()
        setBackPressEnabled(true)
        // Back press can close it; outside taps cannot.
        setTouchOutsideCancelable(false)
    }

    private fun onCloseClicked(dialog: SignUpRewardDialog, view: View?) {
        dialog.dismiss()
    }

    private fun loadImage(imgUrl: String?) {
        Glide.with(context)
            .load(imgUrl)
            .into(binding.ratioImage)
    }

    override fun getLayoutResId() = R.layout.dialog_sign_up_point_pop_up
}
