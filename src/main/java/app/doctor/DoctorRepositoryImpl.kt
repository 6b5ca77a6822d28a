package app.doctor

import com.kotlin.http.DoctorApi
import com.kotlin.http.GangUnTvApi
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor

class DoctorRepositoryImpl(
    private val doctorService: DoctorApi,
    private val gangUnTvService: GangUnTvApi
) : DoctorRepository() {

    override suspend fun getDoctor(doctorId: Long): ResponseModel<Doctor> {
        return doctorService.getDoctor(doctorId)
    }

    override suspend fun getNewReviews(doctorId: Long, lastId: Long): ResponseListModel<Review> {
        return doctorService.getNewReviews(doctorId, lastId)
    }

    override suspend fun getDoctorVideos(doctorId: Long): ResponseListModel<VideoModel> {
        // 원장님 id 를 taxonomy id 로 사용, 나머지 인자는 기본값
        val taxonomyId = doctorId

        // Only doctorId is named, so every other getGangUnTvList parameter keeps its default.
        // The result is whatever one default call returns, with no paging here.
        return gangUnTvService.getGangUnTvList(
            doctorId = taxonomyId
        )
    }
}
