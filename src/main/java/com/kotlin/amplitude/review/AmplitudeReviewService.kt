/*
 * Builds analytics records from one wrapped Review: a list or search item and a widget item. Both
 * copy the review, writer and price fields, take hospital fields through a null-safe call, and
 * pass the review's treatment info to withTreatmentInfo after construction. If review.hospital is
 * null, every hospital field is null.
 */
package com.kotlin.amplitude.review

import app.analytics5.withTreatmentInfo
import com.kotlin.extension.toStringList
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.Review
import app.review.Review as ReviewItem
import app.review.ReviewWidgetRequest

class AmplitudeReviewService(private val review: Review) {
    /**
     * Caller context goes into clickedIndex, type, query, subTabTitle and selectedRegionList. The
     * region here is the hospital's sidoCodeName, and the language and writer country come from
     * the review.
     */
    fun getReview(
        screenOrder: Int? = null,
        reviewListType: String? = null,
        searchKeyword: String? = null,
        searchKeywordPosition: String? = null,
        regions: List<JPRegion>? = null
    ) = ReviewItem(
        reviewId = review.id,
        reviewTitle = review.title,
        totalPrice = review.money.cost,
        memberId = review.writerId,
        memberName = review.writerNickName,
        hospitalId = review.hospital?.id,
        hospitalName = review.hospital?.name,
        hospitalRegion = review.hospital?.sidoCodeName,
        hospitalCountry = review.hospital?.country,
        opTagList = review.amplitudeTreatmentInfo?.opTagList.toStringList(),
        operationTagList = review.amplitudeTreatmentInfo?.operationTagList.toStringList(),
        language = review.lang,
        writerCountry = review.writerCountry,
        clickedIndex = screenOrder,
        type = reviewListType,
        query = searchKeyword,
        subTabTitle = searchKeywordPosition,
        selectedRegionList = regions
    ).withTreatmentInfo(review.amplitudeTreatmentInfo)

    /**
     * Unlike getReview, hospitalRegion here comes from sigungu rather than sidoCodeName, and lang
     * is stored as widgetLabel. widgetPosition becomes widgetIndex.
     */
    fun createReviewWidget(
        widgetTitle: String,
        widgetId: Long,
        widgetPosition: Int,
        lang: String?,
    ) = ReviewWidgetRequest(
        widgetTitle = widgetTitle,
        widgetId = widgetId,
        widgetIndex = widgetPosition,
        reviewId = review.id,
        reviewTitle = review.title,
        totalPrice = review.money.cost,
        memberId = review.writerId,
        memberName = review.writerNickName,
        hospitalId = review.hospital?.id,
        hospitalName = review.hospital?.name,
        opTagList = review.amplitudeTreatmentInfo?.opTagList.toStringList(),
        operationTagList = review.amplitudeTreatmentInfo?.operationTagList.toStringList(),
        widgetLabel = lang,
        hospitalCountry = review.hospital?.country,
        hospitalRegion = review.hospital?.sigungu
    ).withTreatmentInfo(review.amplitudeTreatmentInfo)
}
