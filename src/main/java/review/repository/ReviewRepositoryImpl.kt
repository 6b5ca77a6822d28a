/*
 * Implements the review repository by forwarding each call to ReviewService. The Single-based
 * methods subscribe on the IO scheduler and deliver results on the Android main thread, so
 * subscribers can update views directly. The suspend method returns the service result unchanged
 * and does no thread switching of its own.
 */
package review.repository

import io.reactivex.android.schedulers.AndroidSchedulers
import com.kotlin.http.ReviewService
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ReviewRepositoryImpl(val service: ReviewService) : ReviewRepository() {

    override fun getHospitalReviews(
        hospitalId: Long,
        pagingModel: PagingModel
    ): Single<ResponseListModel<Review>> {
        // The paging model is turned into a map of query values, and true is passed as the second
        // service argument for every review fetch here.
        return service.getHospitalReviews(hospitalId, true, pagingModel.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun getHospitalReviewsPage(
        hospitalId: Long,
        pagingModel: PagingModel
    ): ResponseListModel<Review>? {
        // Uses the same arguments as the Rx fetch, so both paths request identical pages.
        return service.fetchHospitalReviews(hospitalId, true, pagingModel.toMap())
    }

    override fun likeReview(reviewId: Long): Single<ResponseModel<Review>> {
        // Like, unlike, save and unsave each map to one service call and use the same scheduler
        // pair.
        return service.thumbUpReview(reviewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun unlikeReview(reviewId: Long): Single<ResponseModel<Review>> {
        return service.cancelReviewThumbUp(reviewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveReview(reviewId: Long): Single<ResponseModel<Review>> {
        return service.subscribeReview(reviewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun unsaveReview(reviewId: Long): Single<ResponseModel<Review>> {
        return service.cancelReviewSubscription(reviewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
