/*
 * Builds RecyclerView item decorations for list screens, each from caller-supplied view type IDs,
 * so the same helpers can serve different adapters. Every factory chains rules onto a
 * ConditionalDividerDecoration builder and returns the built decoration. Each rule pairs an offset
 * Rect or a divider drawable with a predicate over the RecyclerView, the adapter position and that
 * item's view type. No state is kept between calls, so each call returns a fresh decoration that
 * the caller attaches to its own list.
 */
package com.kotlin.fenvevex.util

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.model.Resource
import com.kotlin.util.ScreenUtil
import com.kotlin.viewutil.ConditionalDividerDecoration
import app.animation.RecyclerUtils

object DividerDecorations {

    /**
     * 病院の画面で淡灰色のカラーを使用したDividerを作成します。
     *
     * @param searchHelperViewType 検索ヘルパーのViewType
     * @param communityViewType コミュニティのViewType
     * @param surveyViewType アンケートのViewType
     * @return [RecyclerView.ItemDecoration] - DividerDecoration
     */
    fun createLightGrayDivider(
        searchHelperViewType: Int,
        communityViewType: Int,
        surveyViewType: Int
    ): RecyclerView.ItemDecoration {
        // The search helper gets a 12dp bottom gap only, since Rect takes left, top, right,
        // bottom. A community or survey item gets a divider only when the next position has the
        // same type, so dividers fall between neighbours of one kind. For example, types
        // [community, community, survey] give position 0 a divider and position 1 none. The
        // drawable is read at build time, and the !! throws if Resource returns null.
        return ConditionalDividerDecoration.newBuilder() // 検索ヘルパーとの間のスペース
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dpToPx(12))) { _: RecyclerView, position: Int, viewType: Int -> viewType == searchHelperViewType }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_lightgray_dp8)!!) { rv: RecyclerView, position: Int, viewType: Int ->
                (viewType == communityViewType
                        && RecyclerUtils.getItemViewType(rv, position + 1) == communityViewType)
            }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_lightgray_dp8)!!) { rv: RecyclerView, position: Int, viewType: Int ->
                (viewType == surveyViewType
                        && RecyclerUtils.getItemViewType(rv, position + 1) == surveyViewType)
            }.build()
    }

    /**
     * 横方向のマージンを持つItemDecorationを作成します。
     *
     * @param searchHelperViewType 検索ヘルパーのViewType
     * @param doctorViewType ドクターのViewType
     * @param reservedViewType 予約のViewType
     * @return オフセットの装飾
     */
    fun createSideMarginDecoration(
        searchHelperViewType: Int,
        doctorViewType: Int,
        reservedViewType: Int
    ): RecyclerView.ItemDecoration {
        // Search helper rows get 16dp below, and doctor rows get 16dp on both left and right with
        // no vertical gap. These are fixed offsets, so neither predicate reads the RecyclerView or
        // the position. Rows of any other view type match neither rule.
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dp16)) { _: RecyclerView, position: Int, viewType: Int -> viewType == searchHelperViewType }
            .addOffsets(Rect(ScreenUtil.dp16, 0, ScreenUtil.dp16, 0)) { _: RecyclerView, position: Int, viewType: Int -> viewType == doctorViewType }
            .build()
    }

    /**
     * 5種類のViewTypeに対して適用されるオフセットの装飾を作成します。
     *
     *
     * @param searchHelperViewType 検索ヘルパーのViewType
     * @param eventViewType イベントのViewType
     * @param japanEventViewType 日本向けのイベントのViewType
     * @param eventTitleViewType イベントのタイトルのViewType
     * @param surveyViewType アンケートのViewType
     * @return オフセットの装飾
     */
    fun createFiveTypeSpacing(
        searchHelperViewType: Int,
        eventViewType: Int,
        japanEventViewType: Int,
        eventTitleViewType: Int,
        surveyViewType: Int
    ): RecyclerView.ItemDecoration {
        // すべてのViewTypeで共通のスペース
        val fifteenDp = ScreenUtil.dp16

        // Event, Japan event, event title and survey rows share one inset: 16dp left, right and
        // bottom, and nothing on top. Stacked rows of these types are therefore separated by one
        // 16dp gap each. The search helper keeps only its 16dp bottom gap.
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, fifteenDp)) { _: RecyclerView, position: Int, viewType: Int ->
                viewType == searchHelperViewType
            }
            .addOffsets(Rect(fifteenDp, 0, fifteenDp, fifteenDp)) { _: RecyclerView, position: Int, viewType: Int ->
                viewType == eventViewType
            }
            .addOffsets(Rect(fifteenDp, 0, fifteenDp, fifteenDp)) { _: RecyclerView, position: Int, viewType: Int ->
                viewType == japanEventViewType
            }
            .addOffsets(Rect(fifteenDp, 0, fifteenDp, fifteenDp)) { _: RecyclerView, position: Int, viewType: Int ->
                viewType == eventTitleViewType
            }
            .addOffsets(Rect(fifteenDp, 0, fifteenDp, fifteenDp)) { _: RecyclerView, position: Int, viewType: Int ->
                viewType == surveyViewType
            }
            .build()
    }

    /**
     * 縦方向のオフセットの装飾を作成します。
     *
     * @param titleViewType タイトルのViewType
     * @param searchHelperViewType 検索ヘルパーのViewType
     * @param hospitalViewType 病院のViewType
     * @param surveyViewType アンケートのViewType
     * @return オフセットの装飾
     */
    fun createVerticalSpacing(
        titleViewType: Int,
        searchHelperViewType: Int,
        hospitalViewType: Int,
        surveyViewType: Int
    ): RecyclerView.ItemDecoration {
        // Title rows get 16dp above and below. The search helper gets 16dp below only. Hospital
        // and survey rows are matched with an all-zero Rect, so they add no spacing.
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, ScreenUtil.dp16, 0, ScreenUtil.dp16)) { _: RecyclerView, position: Int, viewType: Int -> viewType == titleViewType }
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dp16)) { _: RecyclerView, position: Int, viewType: Int -> viewType == searchHelperViewType }
            .addOffsets(Rect(0, 0, 0, 0)) { _: RecyclerView, position: Int, viewType: Int ->
                viewType == hospitalViewType || viewType == surveyViewType
            }
            .build()
    }

    /**
     * 検索画面で灰色のカラーを使用したDividerを作成します。
     *
     * @param searchHelperViewType 検索ヘルパーのViewType
     * @param reviewViewType レビューのViewType
     * @param surveyViewType アンケートのViewType
     * @return [RecyclerView.ItemDecoration] - DividerDecoration
     */
    fun createGrayDivider(
        searchHelperViewType: Int,
        reviewViewType: Int,
        surveyViewType: Int
    ): RecyclerView.ItemDecoration {
        // Same layout as the light-gray builder: a 12dp gap under the search helper, then gray
        // dividers. A review or survey row gets a divider only when the next position holds the
        // same type. Thus the last row of a run, and a row followed by another type, get none.
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dpToPx(12))) { _: RecyclerView, position: Int, viewType: Int -> viewType == searchHelperViewType }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_gray)!!) { rv: RecyclerView, position: Int, viewType: Int ->
                viewType == reviewViewType
                        && RecyclerUtils.getItemViewType(rv, position + 1) == reviewViewType
            }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_gray)!!) { rv: RecyclerView, position: Int, viewType: Int ->
                viewType == surveyViewType
                        && RecyclerUtils.getItemViewType(rv, position + 1) == surveyViewType
            }
            .build()
    }
}
