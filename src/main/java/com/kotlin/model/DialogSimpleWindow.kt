/*
 * Holds the settings for a simple dialog: an icon, a plain or spannable title, a description,
 * positive and cancel button texts and listeners, cancelability and a dismiss listener.
 */
package com.kotlin.model

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.view.View

data class DialogSimpleWindow(
	var iconResId: Int = 0,
	var title: String = "",
	val titleBuilder: SpannableStringBuilder = SpannableStringBuilder(),
	var description: String = "",

	var positiveTxt: String = "",
	var positiveClickListener: View.OnClickListener? = null,
	var cancelTxt: String = "",
	var cancelClickListener: View.OnClickListener? = null,
	var cancelable: Boolean = true,
	var onDismissListener: DialogInterface.OnDismissListener? = null
) {
	/**
	 * Builds a description-only dialog with iconResId 0, empty texts, no cancel listener and
	 * cancelable true.
	 */
	constructor(description: String, positiveClickListener: View.OnClickListener?) : this(0, "", SpannableStringBuilder(), description, "", positiveClickListener, "", null, true, null)

	/**
	 * Adds a title and cancel text to the description form, but cancelClickListener stays null.
	 */
	constructor(title: String, description: String, positiveClickListener: View.OnClickListener?, cancelTxt: String)
			: this(0, title, SpannableStringBuilder(), description, "", positiveClickListener, cancelTxt, null, true, null)
}
