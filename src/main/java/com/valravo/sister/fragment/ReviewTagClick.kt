/*
 * Turns a tap on one of a review's tags into an instant total search tagged with the review-tag
 * link origin. Instances are themselves (Review?, Int) -> Unit functions, so they can be passed as
 * a tag-click callback; invoke just delegates to onTagClick.
 */
package com.valravo.sister.fragment

import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.model.Review
import com.kotlin.search.model.SearchIntentParam

class ReviewTagClick(
    private val fragment: ReviewListFragment
) : (Review?, Int) -> Unit {
    override fun invoke(review: Review?, tagPosition: Int) {
        onTagClick(review, tagPosition)
    }

    fun onTagClick(review: Review?, tagPosition: Int) {
        if (review == null) return
        // tagPosition must index this same list, built with the argument true.
        val treatment = review.getOperationListWithFreeTag(true)

        // A null review or an out-of-range position, such as 3 on a three-tag list, ends the click
        // with no navigation.
        if (tagPosition < 0 || tagPosition >= treatment.size) return

        val selectedTreatment = treatment[tagPosition]

        // Known treatments search by id, free-text tags search by keyword
        if (selectedTreatment.id > 0L) {
            fragment.navigation.searchNavigator.goTotalSearch(
                SearchIntentParam()
                    .withSearchInstantly(true)
                    .withTreatmentList(listOf(selectedTreatment))
                    .withSearchOrigin(SearchOrigin.LINK_REVIEW_TAG)
            )
        } else {
            fragment.navigation.searchNavigator.goTotalSearch(
                SearchIntentParam()
                    .withSearchInstantly(true)
                    .withKeyword(selectedTreatment.name)
                    .withSearchOrigin(SearchOrigin.LINK_REVIEW_TAG)
            )
        }
    }
}
