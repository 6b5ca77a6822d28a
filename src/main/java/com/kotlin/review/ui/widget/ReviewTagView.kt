/*
 * A tag view that toggles on every tap: its selected state flips, and its balloon layout is
 * visible while selected and gone otherwise.
 */
package com.kotlin.review.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds

class ReviewTagView : FrameLayout
{
	constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)
	{
		LayoutInflater.from(context).inflate(R.layout.review_tag, this, true)
		setOnClickListener{ onTagClicked(this, it) }
	}

	constructor(context: Context) : this(context, null)

	/**
	 * タグのクリック
	 */
	private fun onTagClicked(tagView: ReviewTagView, view: View)
	{
		// A view starts unselected, so the first tap shows the balloon and the second hides it
		// again.
		tagView.isSelected = !tagView.isSelected
		tagView.findViewById<LinearLayout>(ViewIds.balloonLayout).run {
			visibility = if (tagView.isSelected) View.VISIBLE else View.GONE
		}
	}
}
