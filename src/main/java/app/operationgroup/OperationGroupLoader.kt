/*
 * Fetches operation groups on each loadOperationGroups call and stores the latest successful
 * result in one list shared by the whole class, which filterByIds then reads. Nothing is returned
 * to the caller, so lookups see an empty list until a load has completed.
 */
package app.operationgroup

import com.kotlin.extension.subscribeSuccess
import com.kotlin.model.ResponseListModel
import com.kotlin.operationgroup.model.OperationGroup

class OperationGroupLoader(private val service: OperationGroupService) {

    fun loadOperationGroups() {
        // Results are delivered on the main thread
        service.fetchOperationGroups()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeSuccess(GroupsLoadedHandler)
    }

    private object GroupsLoadedHandler : (ResponseListModel<OperationGroup>) -> Unit {
        override fun invoke(response: ResponseListModel<OperationGroup>) {
            // Replaces the contents of the shared list with the loaded groups.
            operationGroups.clear()
            operationGroups.addAll(response.data)
        }
    }

    companion object {
        private val operationGroups = arrayListOf<OperationGroup>()

        /**
         * Keeps the loaded groups whose id appears in ids, in loaded order rather than ids order,
         * without repeats: loaded ids 3,1,2 with ids [2,3,2] gives group 3 then group 2.
         */
        fun filterByIds(ids: ArrayList<Int>): ArrayList<OperationGroup> {
            return operationGroups.filter { ids.any { id -> id == it.id } }.toCollection(ArrayList())
        }
    }
}
