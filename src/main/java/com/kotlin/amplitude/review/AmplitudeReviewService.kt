package com.kotlin.amplitude.review

import analytics.withTreatmentInfo
import com.kotlin.extension.toStringList
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.Review
import review.ReviewItem
import app.review.ReviewWidgetRequest

class AmplitudeReviewService(private val review: Review) {
    /**
     * Hospital fields are null when the review has no hospital; withTreatmentInfo then adds the
     * review's treatment info.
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
        reviewPrice = review.money.cost,
        writerId = review.writerId,
        writerNickname = review.writerNickName,
        hospitalId = review.hospital?.id,
        hospitalName = review.hospital?.name,
        hospitalSidoCode = review.hospital?.sidoCodeName,
        hospitalCountry = review.hospital?.country,
        freeTagSelected = review.amplitudeTreatmentInfo?.opTagList.toStringList(),
        treatmentCategoryTagSelected = review.amplitudeTreatmentInfo?.operationTagList.toStringList(),
        lang = review.lang,
        writerCountry = review.writerCountry,
        screenOrder = screenOrder,
        reviewListType = reviewListType,
        searchKeyword = searchKeyword,
        searchKeywordPosition = searchKeywordPosition,
        selectedRegion = regions
    ).withTreatmentInfo(review.amplitudeTreatmentInfo)

    /**
     * Unlike getReview, lang comes from the caller and not the review, and the hospital's sigungu
     * is sent in place of its sido code.
     */
    fun createReviewWidget(
        widgetTitle: String,
        widgetId: Long,
        widgetPosition: Int,
        lang: String?,
    ) = ReviewWidgetRequest(
        widgetName = widgetTitle,
        widgetId = widgetId,
        widgetPosition = widgetPosition,
        reviewId = review.id,
        reviewTitle = review.title,
        reviewPrice = review.money.cost,
        writerId = review.writerId,
        writerNickname = review.writerNickName,
        hospitalId = review.hospital?.id,
        hospitalName = review.hospital?.name,
        freeTagSelected = review.amplitudeTreatmentInfo?.opTagList.toStringList(),
        treatmentCategoryTagSelected = review.amplitudeTreatmentInfo?.operationTagList.toStringList(),
        lang = lang,
        hospitalCountry = review.hospital?.country,
        hospitalSigungu = review.hospital?.sigungu
    ).withTreatmentInfo(review.amplitudeTreatmentInfo)
}
