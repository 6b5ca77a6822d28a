/*
 * Abstract suspending contract for one doctor's data; DoctorRepositoryImpl supplies the calls, and
 * callers must invoke each method from a coroutine or another suspend function.
 */
package app.doctor

import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.repository.BaseRepository

abstract class DoctorRepository : BaseRepository() {

    abstract suspend fun getDoctor(doctorId: Long): ResponseModel<Doctor>

    abstract suspend fun getNewReviews(doctorId: Long, lastId: Long): ResponseListModel<Review>

    abstract suspend fun getDoctorVideos(doctorId: Long): ResponseListModel<VideoModel>

}
