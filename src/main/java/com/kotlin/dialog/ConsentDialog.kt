/*
 * Shows a consent bottom sheet that can only be created through its Builder, with an optional
 * icon, title, description and button label over a member-acceptance view chosen by locale.
 * onCreate binds those values and sets acceptanceView. onAttachedToWindow mirrors acceptance
 * changes onto the consent button's selected state, and build subscribes to consent button clicks.
 * Each click becomes an AcceptResult; the Builder dismisses the dialog and calls its completion
 * callback only when every essential term is checked, and otherwise shows a prompt message.
 */
package com.kotlin.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred

import app.databinding.MemberAcceptanceBinding6

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.base.ui.BaseBottomSheetDialog
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class ConsentDialog private constructor(
    context: Context,
    private val acceptType: MemberAcceptanceType,
    @LayoutRes private val headerIconRes: Int?,
    private val titleText: String?,
    private val descText: String?,
    private val completeBtnText: String?
) : BaseBottomSheetDialog<MemberAcceptanceBinding6>(context, R.style.BottomSheetTransparentRounded) {

    override val layoutResId: Int get() = R.layout.consent_dialog
    /**
     * Assigned in onCreate and read by onAttachedToWindow and by every click, so it must be set
     * before either runs or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var acceptanceView: AbsMemberAcceptanceView

    private fun isConsentChecked(): Boolean {
        return acceptanceView.isAllAccepted
    }

    private fun onExitClick(view: View) = dismiss()

    /**
     * Each emission is mapped to the current isAllAccepted value instead of its payload, so the
     * button's selected state follows whether everything is accepted. The subscription goes into
     * the inherited disposables.
     */
    private fun observeAcceptance(observable: Observable<Unit>) {
        val disposable = observable.map { isConsentChecked() }
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { findViewById<Button>(ViewIds.consentBtn)!!.isSelected = it }
        disposables.add(disposable)
    }

    fun consentClicks(): Observable<AcceptResult> {
        // acceptanceView is read at click time, so the result reflects the checkboxes as they are
        // when the button is pressed.
        return findViewById<Button>(ViewIds.consentBtn)!!.clicks().map {
            AcceptResult(
                this@ConsentDialog,
                acceptanceView.isAllAccepted,
                acceptanceView.consentRequest
            )
        }
    }

    override fun onAttachedToWindow() {
        // In the dialog's show sequence this runs after onCreate, so acceptanceView is already
        // set.
        observeAcceptance(acceptanceView.observeAcceptance())
        super.onAttachedToWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout variables: count takes the icon, title the title, subtitle the description,
        // message the button label.
        binding.setAcceptanceType(acceptType)
        binding.setCount(headerIconRes)
        binding.setTitle(titleText)
        binding.setSubtitle(descText)
        // A null button label falls back to the consent_done_text string.
        binding.setMessage(
            completeBtnText ?: context.getString(R.string.consent_done_text))
        // When LocaleUtils.isKorea() is true the MemberAcceptanceView is used, otherwise the
        // ForeignMemberAcceptanceView; both are used only through AbsMemberAcceptanceView.
        acceptanceView = if (LocaleUtils.isKorea()) {
            findViewById<MemberAcceptanceView>(ViewIds.memberAcceptanceView)!!
        } else findViewById<ForeignMemberAcceptanceView>(ViewIds.foreignMemberAcceptanceView)!!
        findViewById<ImageView>(ViewIds.exit)!!.setOnClickListener {
            onExitClick(it)
        }
        // Once laid out, expand the sheet to the full content height
        binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself on the first layout, so later layout passes don't
                // overwrite peekHeight.
                v!!.removeOnLayoutChangeListener(this)
                behavior.peekHeight = v.height
            }
        })

    }

    @StabilityInferred(parameters = 0)
    class Builder(private val context: Context) {

        @LayoutRes
        private var iconRes: Int? = null
        private var titleText: String? = null
        private var descText: String? = null
        private var completeBtnText: String? = null
        /**
         * Defaults to JOIN when setAcceptType is never called; the text fields stay null unless
         * set.
         */
        private var acceptType: MemberAcceptanceType = MemberAcceptanceType.JOIN
        private var onCompleteClick: ((AcceptResult) -> Unit)? = null
        fun setAcceptType(acceptType: MemberAcceptanceType): Builder {
            this.acceptType = acceptType
            return this
        }

        fun setIconRes(@LayoutRes icon: Int): Builder {
            iconRes = icon
            return this
        }

        fun setTitle(titleString: String): Builder {
            titleText = titleString
            return this
        }

        fun setDescription(descString: String): Builder {
            descText = descString
            return this
        }

        fun setCompleteBtnText(completeBtnName: String): Builder {
            completeBtnText = completeBtnName
            return this
        }

        fun setOnCompleteClick(onClick: (AcceptResult) -> Unit): Builder {
            onCompleteClick = onClick
            return this
        }

        /**
         * The dialog is dismissed before the callback runs. When essentialAllChecked is false, the
         * dialog stays open and the callback is skipped.
         */
        private fun onConsentResult(dialog: ConsentDialog, it: AcceptResult) {
            if (it.essentialAllChecked) {
                dialog.dismiss()
                onCompleteClick?.invoke(it)
            } else {
                DeepLinkHandler.showMessageRes(R.string.please_consent_essential_terms)
            }
        }

        /**
         * throttleFirst passes one click and drops the rest for 300 ms: clicks at 0, 120 and 350
         * ms deliver the ones at 0 and 350.
         */
        fun build(): ConsentDialog {
            return ConsentDialog(
                context, acceptType, iconRes, titleText, descText, completeBtnText
            ).also { dialog ->
                dialog.consentClicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { onConsentResult(dialog, it) }
            }
        }

        /**
         * Builds, shows and returns the dialog, so callers can keep a handle to dismiss it.
         */
        fun show(): ConsentDialog {
            val dialog = this.build()
            dialog.show()
            return dialog
        }

    }
}
