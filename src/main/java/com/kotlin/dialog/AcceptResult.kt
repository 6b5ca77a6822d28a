/*
 * Carries a dialog's accept outcome: the dialog, whether all essential items were checked, and an
 * optional marketing consent request.
 */
package com.kotlin.dialog

import android.content.DialogInterface
import com.kotlin.model.member.MemberMarketingConsentRequest

data class AcceptResult(
    val dialogInterface: DialogInterface,
    val essentialAllChecked: Boolean,
    val checkedMarketingTypes: MemberMarketingConsentRequest?,
)
