/*
 * Retrofit interface whose single GET call returns a Single that emits the operation-group list
 * response once.
 */
package app.operationgroup

import com.kotlin.model.ResponseListModel
import com.kotlin.operationgroup.model.OperationGroup

import io.reactivex.Single

import retrofit2.http.GET

interface OperationGroupService {

    @GET("tag/operation_groups")
    fun fetchOperationGroups(): Single<ResponseListModel<OperationGroup>>

}
