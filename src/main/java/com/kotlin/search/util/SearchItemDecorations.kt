/*
 * Builds RecyclerView item decorations for search screens, each function turning the caller's
 * view-type ids into a ConditionalDividerDecoration. Each rule pairs either a Rect of pixel
 * offsets or a divider drawable with a predicate. The predicate receives the RecyclerView, the
 * adapter position and that item's view type. Some predicates look one position back or ahead
 * through RecyclerUtils.getItemViewType. The functions share no state, and each call yields a new
 * decoration whose pixel sizes are read from ScreenUtil at call time.
 */
package com.kotlin.search.util

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.model.Resource
import com.kotlin.util.ScreenUtil
import com.kotlin.viewutil.ConditionalDividerDecoration
import app.animation.RecyclerUtils

/**
 * 검색 화면 RecyclerView ItemDecoration 모음.
 * ConditionalDividerDecoration 기반의 좌표와 드로어블만 사용해 레이아웃을 정의한다.
 */
object SearchItemDecorations {

    /**
     * Rules are registered in order, and several can match one item. A title at position 0 matches
     * both the dp8-top rule and the later dp16-top rule. A title at position 1 after the
     * total-count row matches both the pos > 0 rule and the dp16 rule, so the builder decides how
     * matches combine.
     */
    fun searchResultDecoration(
        viewTotalResultCount: Int,
        viewTypeEvent: Int,
        viewTypeJapanEvent: Int,
        viewTypeTitle: Int,
        viewTypeSeeMore: Int,
        viewTypeOperationSummary: Int,
        viewTypeTreatmentSummary: Int,
        viewTypeHospital: Int,
        viewTypeJapanHospital: Int,
        viewTypeCommunity: Int,
        viewTypeDoctor: Int,
        @Suppress("UNUSED_PARAMETER") unusedViewType: Int,
        viewTypeReview: Int,
        viewTypeEval: Int
    ): RecyclerView.ItemDecoration {
        // Converted once per call and captured by the lambdas below. Rect takes left, top, right
        // and bottom, so Rect(0, dp32, 0, dp16) means 32dp above and 16dp below.
        val dp6 = ScreenUtil.dpToPx(6)
        val dp10 = ScreenUtil.dpToPx(10)
        val dp16 = ScreenUtil.dp16
        val dp20 = ScreenUtil.dpToPx(20)
        val dp22 = ScreenUtil.dpToPx(22)
        val dp24 = ScreenUtil.dpToPx(24)
        val dp26 = ScreenUtil.dpToPx(26)
        val dp32 = ScreenUtil.dpToPx(32)
        // The community divider is drawn only when the next item is also a community row, so the
        // last row of a run gets none. The final rule puts 26dp above a hospital, Japan hospital
        // or doctor row that follows any of those three types. The !! throws if the drawable
        // lookup returns null.
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, dp32, 0, dp16)) { _, pos, type ->
                type == viewTypeTitle && pos > 0
            }
            .addOffsets(Rect(0, ScreenUtil.dp8, 0, dp16)) { _, pos, type ->
                type == viewTypeTitle && pos == 0
            }
            .addOffsets(Rect(0, dp16, 0, dp16)) { rv, pos, type ->
                val prevType = RecyclerUtils.getItemViewType(rv, pos - 1)
                // Looks back one position, so a title directly under the total-count row at
                // position 1 gets a 16dp top instead of the 32dp gap used for later section
                // titles.
                type == viewTypeTitle && pos == 1 && prevType == viewTotalResultCount
            }
            .addOffsets(Rect(0, ScreenUtil.dp8, 0, 0)) { _, _, type ->
                type == viewTypeSeeMore
            }
            .addOffsets(Rect(0, dp24, 0, 0)) { rv, pos, type ->
                val prevType = RecyclerUtils.getItemViewType(rv, pos - 1)
                // Gives a 24dp top gap to a see-more row that follows a community, hospital, Japan
                // hospital or doctor row. Such a row also matches the plain dp8 see-more rule.
                type == viewTypeSeeMore && (prevType == viewTypeCommunity || prevType == viewTypeHospital ||
                    prevType == viewTypeJapanHospital || prevType == viewTypeDoctor)
            }
            .addOffsets(Rect(0, ScreenUtil.dp8, 0, 0)) { _, _, type ->
                type == viewTypeOperationSummary
            }
            .addOffsets(Rect(dp16, ScreenUtil.dp8, dp16, 0)) { _, _, type ->
                type == viewTypeTreatmentSummary
            }
            .addOffsets(Rect(0, 0, 0, dp22)) { _, _, type ->
                type == viewTypeReview || type == viewTypeEval
            }
            .addOffsets(Rect(dp16, 0, dp16, dp16)) { _, _, type ->
                type == viewTypeEvent || type == viewTypeJapanEvent
            }
            .addOffsets(Rect(0, dp16, 0, dp16)) { _, pos, type ->
                type == viewTypeTitle && pos == 0
            }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_d8_margin_top16_bottom16)!!) { rv, pos, type ->
                type == viewTypeCommunity && RecyclerUtils.getItemViewType(rv, pos + 1) == viewTypeCommunity
            }
            .addOffsets(Rect(0, dp26, 0, 0)) { rv, pos, type ->
                val prevType = RecyclerUtils.getItemViewType(rv, pos - 1)
                (type == viewTypeHospital || type == viewTypeJapanHospital || type == viewTypeDoctor) &&
                    (prevType == viewTypeHospital || prevType == viewTypeJapanHospital || prevType == viewTypeDoctor)
            }
            .build()

    }

    /**
     * Adds 12dp below search-helper rows. It draws the light gray divider between consecutive
     * community rows and between consecutive survey rows, but not after the last of a run, because
     * each rule checks pos + 1.
     */
    fun lightGrayDivider(
        viewTypeSearchHelper: Int,
        viewTypeCommunity: Int,
        viewTypeSurvey: Int
    ): RecyclerView.ItemDecoration {
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dpToPx(12))) { _, _, type -> type == viewTypeSearchHelper }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_lightgray_dp8)!!) { rv, pos, type ->
                type == viewTypeCommunity && RecyclerUtils.getItemViewType(rv, pos + 1) == viewTypeCommunity
            }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_lightgray_dp8)!!) { rv, pos, type ->
                type == viewTypeSurvey && RecyclerUtils.getItemViewType(rv, pos + 1) == viewTypeSurvey
            }
            .build()
    }

    /**
     * Helper rows get 16dp below, and doctor rows get 16dp on the left and right with no vertical
     * offset.
     */
    fun horizontalMarginDecoration(
        viewTypeSearchHelper: Int,
        viewTypeDoctor: Int,
        @Suppress("UNUSED_PARAMETER") unusedViewType: Int
    ): RecyclerView.ItemDecoration {
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dp16)) { _, _, type -> type == viewTypeSearchHelper }
            .addOffsets(Rect(ScreenUtil.dp16, 0, ScreenUtil.dp16, 0)) { _, _, type -> type == viewTypeDoctor }
            .build()
    }

    /**
     * Only search-helper rows are matched, giving them 12dp below; no rule covers any other type.
     */
    fun topMarginDecoration(
        viewTypeSearchHelper: Int,
        @Suppress("UNUSED_PARAMETER") unusedViewType: Int
    ): RecyclerView.ItemDecoration {
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dpToPx(12))) { _, _, type -> type == viewTypeSearchHelper }
            .build()
    }

    /**
     * Event, Japan event and event-title rows each get the same 16dp left, right and bottom inset
     * through three separate rules, while helper rows get only 16dp below.
     */
    fun horizontalInsetDecoration(
        viewTypeSearchHelper: Int,
        viewTypeEvent: Int,
        viewTypeJapanEvent: Int,
        viewTypeEventTitle: Int
    ): RecyclerView.ItemDecoration {
        val dp16 = ScreenUtil.dp16
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, dp16)) { _, _, type -> type == viewTypeSearchHelper }
            .addOffsets(Rect(dp16, 0, dp16, dp16)) { _, _, type -> type == viewTypeEvent }
            .addOffsets(Rect(dp16, 0, dp16, dp16)) { _, _, type -> type == viewTypeJapanEvent }
            .addOffsets(Rect(dp16, 0, dp16, dp16)) { _, _, type -> type == viewTypeEventTitle }
            .build()
    }

    /**
     * Titles get 16dp above and below, and helper rows get 16dp below. Hospital and survey rows
     * are matched with an all-zero Rect.
     */
    fun verticalInsetDecoration(
        viewTypeTitle: Int,
        viewTypeSearchHelper: Int,
        viewTypeHospital: Int,
        viewTypeSurvey: Int
    ): RecyclerView.ItemDecoration {
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, ScreenUtil.dp16, 0, ScreenUtil.dp16)) { _, _, type -> type == viewTypeTitle }
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dp16)) { _, _, type -> type == viewTypeSearchHelper }
            .addOffsets(Rect(0, 0, 0, 0)) { _, _, type -> type == viewTypeHospital || type == viewTypeSurvey }
            .build()
    }

    /**
     * Same shape as lightGrayDivider but with the gray drawable, dividing consecutive review rows
     * and consecutive survey rows.
     */
    fun grayDivider(
        viewTypeSearchHelper: Int,
        viewTypeReview: Int,
        viewTypeSurvey: Int
    ): RecyclerView.ItemDecoration {
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dpToPx(12))) { _, _, type -> type == viewTypeSearchHelper }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_gray)!!) { rv, pos, type ->
                type == viewTypeReview && RecyclerUtils.getItemViewType(rv, pos + 1) == viewTypeReview
            }
            .addBottomDivider(Resource.getDrawable(R.drawable.divider_gray)!!) { rv, pos, type ->
                type == viewTypeSurvey && RecyclerUtils.getItemViewType(rv, pos + 1) == viewTypeSurvey
            }
            .build()
    }
}
