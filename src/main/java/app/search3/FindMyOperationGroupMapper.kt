/*
 * Converts a search-model operation group into the analytics payload. It keeps only the first name
 * and first id, and passes the optional search query through as the label.
 */
package app.search3

class FindMyOperationGroupMapper(private val findMyOperationGroup: com.kotlin.search.model.FindMyOperationGroup) {
    fun getFindMyOperationGroup(searchQuery: String? = null): FindMyOperationGroup {
        // Only the first group's name is kept. An empty group list gives an empty string rather
        // than failing.
        val operationGroupName = findMyOperationGroup.getOperationGroups().map { it.name }.getOrNull(0) ?: ""
        // The id comes from a separate list at index 0, so an empty list gives 0. For example,
        // names [] with ids [7] yields name "" and id 7.
        val operationGroupId = findMyOperationGroup.operationGroupIds.getOrNull(0) ?: 0

        return FindMyOperationGroup(
            operationGroupName = operationGroupName,
            operationGroupId = operationGroupId,
            part = findMyOperationGroup.part,
            partId = findMyOperationGroup.partId,
            concern = findMyOperationGroup.concern,
            concernId = findMyOperationGroup.concernId,
            label = searchQuery
        )
    }
}
