/*
 * A header view with an operation tag list and three sort labels, which reports the chosen sort
 * order to a single callback. The constructor inflates the layout, passes the excluded tag ids to
 * the tag list and wires each sort label to its own handler. Each handler sets the tapped label
 * bold and the other two regular, sends the matching SortType to sortListener if one is set, then
 * logs an analytics event. Tag filter clicks go straight to the tag list's own listener, so
 * sortListener is the only state this class keeps.
 */
package com.kotlin.review.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.kotlin.tag.ui.widget.OperationTagHorizontalListView
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import callback.Callback
import app.tags.ImageTagGroup
import sort.SortType

class ReviewFilterSortHeader : RelativeLayout
{
	// Stays null until setOnClickSortListener is called. The handlers use a safe call, so earlier
	// taps still restyle the labels and log analytics but report nothing.
	private var sortListener: Callback<SortType>? = null

	constructor(context: Context, exceptTagIds: List<Long>? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
	{
		// With attachToRoot true, the inflated views become children of this header, so the
		// lookups below only resolve after this call.
		LayoutInflater.from(context).inflate(R.layout.review_filter_sort_header, this, true)

		// bind
		findViewById<OperationTagHorizontalListView>(ViewIds.operation_tag_list).run {
			// exceptTagIds is handed over unchanged, including null.
			initTabData(exceptTagIds)
		}
		// Each lambda passes this header and the context explicitly, and `it` is the tapped view,
		// which the handlers do not read.
		findViewById<TextView>(ViewIds.sort_ratings).setOnClickListener { onSortRatingsClick(this, context, it) }
		findViewById<TextView>(ViewIds.sort_create_time).setOnClickListener { onSortCreateTimeClick(this, context, it) }
		findViewById<TextView>(ViewIds.sort_update).setOnClickListener { onSortUpdateClick(this, context, it) }
	}

	// Same as the main constructor with no excluded tags and no attributes.
	constructor(context: Context) : this(context, null, null, 0)

	/**
	 * 業務タグフィルタークリックリスナを設定します。
	 * @param onClickOpTagFilterListener 業務タグフィルタークリックリスナ
	 */
	fun setOnClickOpTagFilterListener(onClickOpTagFilterListener: Callback<ImageTagGroup>)
	{
		// The listener is forwarded to the tag list on each call, and this header keeps no
		// reference to it.
		findViewById<OperationTagHorizontalListView>(ViewIds.operation_tag_list).run {
			setOnClickTagListener(onClickOpTagFilterListener)
		}
	}

	/**
	 * 並び順が切り替えられた時のリスナを設定します。
	 * @param listener リスナ
	 */
	fun setOnClickSortListener(listener: Callback<SortType>)
	{
		// Only one listener is held, so a later call replaces the earlier one.
		sortListener = listener
	}

	/**
	 * 並び順・評価順がクリックされた時のリスナ
	 * @param view ビュー
	 */
	private fun onSortRatingsClick(header: ReviewFilterSortHeader, context: Context, view: View)
	{
		// All three labels are restyled on every tap, so exactly one of them shows the bold font
		// afterwards.
		header.findViewById<TextView>(ViewIds.sort_ratings).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
		}
		header.findViewById<TextView>(ViewIds.sort_create_time).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
		}
		header.findViewById<TextView>(ViewIds.sort_update).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
		}
		// The callback runs before the analytics event, so the event is sent only after the
		// callback returns. Tapping the ratings label sends hotRating.
		sortListener?.onResult(SortType.hotRating)
		// The event label is built from the text the view shows at that moment.
		Analytics.sendEvent(CommunityEventLabels.sortSearchFilterDone, ClickEventLabels.buttonPressed, "정렬선택 : ${header.findViewById<TextView>(ViewIds.sort_ratings).text}")
	}

	/**
	 * 並び順・作成日時順がクリックされた時のリスナ
	 * @param view ビュー
	 */
	private fun onSortCreateTimeClick(header: ReviewFilterSortHeader, context: Context, view: View)
	{
		header.findViewById<TextView>(ViewIds.sort_ratings).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
		}
		header.findViewById<TextView>(ViewIds.sort_create_time).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
		}
		header.findViewById<TextView>(ViewIds.sort_update).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
		}
		// Tapping the creation-time label sends createTime.
		sortListener?.onResult(SortType.createTime)
		Analytics.sendEvent(CommunityEventLabels.sortSearchFilterDone, ClickEventLabels.buttonPressed, "정렬선택 : ${header.findViewById<TextView>(ViewIds.sort_create_time).text}")
	}

	/**
	 * 並び順・更新順がクリックされた時のリスナ
	 * @param view ビュー
	 */
	private fun onSortUpdateClick(header: ReviewFilterSortHeader, context: Context, view: View)
	{
		header.findViewById<TextView>(ViewIds.sort_ratings).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
		}
		header.findViewById<TextView>(ViewIds.sort_create_time).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
		}
		header.findViewById<TextView>(ViewIds.sort_update).run {
			typeface = ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
		}
		// Tapping the update label sends SortType.rcmdRating.
		sortListener?.onResult(SortType.rcmdRating)
		Analytics.sendEvent(CommunityEventLabels.sortSearchFilterDone, ClickEventLabels.buttonPressed, "정렬선택 : ${header.findViewById<TextView>(ViewIds.sort_update).text}")
	}

}
