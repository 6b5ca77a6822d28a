/*
 * Defines the review operations the app uses: fetching a page of a hospital's reviews either as an
 * Rx Single or through a suspend call, and toggling like and save on one review, each returning a
 * Review wrapped in a response model.
 */
package review.repository

import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.repository.BaseRepository
import io.reactivex.Single

abstract class ReviewRepository : BaseRepository() {

    abstract fun getHospitalReviews(
        hospitalId: Long,
        pagingModel: PagingModel
    ): Single<ResponseListModel<Review>>

    /**
     * The coroutine variant returns a nullable result instead of a Single, so callers must handle
     * null.
     */
    abstract suspend fun getHospitalReviewsPage(
        hospitalId: Long,
        pagingModel: PagingModel
    ): ResponseListModel<Review>?

    abstract fun likeReview(reviewId: Long): Single<ResponseModel<Review>>

    abstract fun unlikeReview(reviewId: Long): Single<ResponseModel<Review>>

    abstract fun saveReview(reviewId: Long): Single<ResponseModel<Review>>

    abstract fun unsaveReview(reviewId: Long): Single<ResponseModel<Review>>

}
