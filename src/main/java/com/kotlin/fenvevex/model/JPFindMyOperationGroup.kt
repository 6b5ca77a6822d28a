/*
 * A parcelable set of operation group ids, with an optional part and concern, each with a label
 * and id. getOperationGroups looks up the matching groups through OperationGroupLoader on every
 * call.
 */
package com.kotlin.fenvevex.model

import android.os.Parcelable
import com.kotlin.operationgroup.model.OperationGroup
import kotlinx.parcelize.Parcelize
import app.operationgroup.OperationGroupLoader

@Parcelize
data class JPFindMyOperationGroup(
    val operationGroupIds: ArrayList<Int>,
    val part: String? = null,
    val partId: Long? = null,
    val concern: String? = null,
    val concernId: Long? = null
) : Parcelable {
    fun getOperationGroups(): ArrayList<OperationGroup> = OperationGroupLoader.filterByIds(operationGroupIds)
}
