/*
 * Maps groups to their ids in a new ArrayList, keeping the order and any duplicates.
 */
package app.operationgroup

import com.kotlin.operationgroup.model.OperationGroup

fun ArrayList<OperationGroup>.toIds() = this.map { it.id }.toCollection(ArrayList())
