/*
 * Declares the Single-returning operations on enter-request hospitals: fetch one by id, fetch a
 * list by key, and put by id.
 */
package repository

import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.repository.BaseRepository
import io.reactivex.Single

public abstract class EnterRequestRepository : BaseRepository() {

    /**
     * Unlike the lookup by id, this id may be null.
     */
    abstract fun putEnterRequestHospital(id: Long?): Single<ResponseModel<Unit?>>
    abstract fun getEnterRequestHospital(id: Long): Single<ResponseModel<EnterRequestHospital>>
    abstract fun getEnterRequestHospitalList(key: String): Single<ResponseListModel<EnterRequestHospital>>

}
