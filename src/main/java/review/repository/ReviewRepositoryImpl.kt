package review.repository

import mainthread.MainScheduler
import com.kotlin.http.ReviewService
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import io.reactivex.Single
import iothread.IoScheduler

class ReviewRepositoryImpl(val service: ReviewService) : ReviewRepository() {

    override fun getHospitalReviews(
        hospitalId: Long,
        pagingModel: PagingModel
    ): Single<ResponseListModel<Review>> {
        // The constant true goes to the service on both review-list paths. Work runs on the IO
        // scheduler and results arrive on the main thread.
        return service.getHospitalReviews(hospitalId, true, pagingModel.toMap())
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    override suspend fun getHospitalReviewsPage(
        hospitalId: Long,
        pagingModel: PagingModel
    ): ResponseListModel<Review>? {
        // No schedulers here. The call runs in the caller's coroutine context, so the caller picks
        // the dispatcher.
        return service.getHospitalReviewsPage(hospitalId, true, pagingModel.toMap())
    }

    override fun likeReview(reviewId: Long): Single<ResponseModel<Review>?> {
        // Same threading as getHospitalReviews: the request runs on IO and the result is delivered
        // on the main thread.
        return service.like(reviewId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    override fun unlikeReview(reviewId: Long): Single<ResponseModel<Review>?> {
        // Same threading as likeReview.
        return service.unlike(reviewId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    override fun saveReview(reviewId: Long): Single<ResponseModel<Review>?> {
        // Same threading as likeReview.
        return service.save(reviewId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    override fun unsaveReview(reviewId: Long): Single<ResponseModel<Review>?> {
        // Same threading as likeReview.
        return service.unSave(reviewId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

}
