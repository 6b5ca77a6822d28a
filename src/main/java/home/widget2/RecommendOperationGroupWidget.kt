/*
 * Home widget holding operation groups plus an optional WidgetKind, and exposing the groups'
 * names.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetKind
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.HomeModel
import com.kotlin.operationgroup.model.OperationGroup
import java.util.ArrayList

data class RecommendOperationGroupWidget(override val id: Long, override val title: String, override val label: String? = null,
                                         val entityType: WidgetKind? = null,
                                         val operationGroupList: ArrayList<OperationGroup>) : HomeModel {
    override lateinit var widgetType: WidgetType

    fun getOperationGroupNames(): List<String?> {
        // Result keeps the list's order and size, so position i matches operationGroupList[i];
        // null names stay null and an empty list gives an empty result.
        return operationGroupList.map { it.name }
    }

    override fun toString(): String {
        return "WidgetRecommendOperationGroups(id=$id, title=$title, label=$label, entityType=$entityType, operationGroupList=$operationGroupList)"
    }
}
