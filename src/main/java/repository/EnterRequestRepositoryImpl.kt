/*
 * Adapts HospitalEnterRequestApi to EnterRequestRepository. Each method forwards its argument
 * unchanged to one service call and applies the same scheduler pair, so work is subscribed on the
 * io scheduler and results or errors reach the Android main thread. Nothing is cached or shared
 * between calls besides the injected service.
 */
package repository

import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.http.HospitalEnterRequestApi
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

public class EnterRequestRepositoryImpl constructor(private val service: HospitalEnterRequestApi) : EnterRequestRepository() {

    /**
     * subscribeOn sets where the service call is subscribed; observeOn moves results and errors to
     * AndroidSchedulers.mainThread().
     */
    override fun getEnterRequestHospital(id: Long): Single<ResponseModel<EnterRequestHospital>> {
        return service.getEnterRequestHospital(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getEnterRequestHospitalList(key: String): Single<ResponseListModel<EnterRequestHospital>> {
        return service.getEnterRequestHospitals(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The repository's put is served by the service's likeEnterRequestHospital, and the nullable
     * id passes straight through.
     */
    override fun putEnterRequestHospital(id: Long?): Single<ResponseModel<Unit?>> {
        return service.likeEnterRequestHospital(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
