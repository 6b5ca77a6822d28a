/*
 * A HomeModel item pairing a title, label, action button title and summary with a list of
 * TreatmentPageRelation entries.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.HomeModel
import java.util.ArrayList

data class WidgetFavoriteTreatment(
    override val id: Long,
    override val title: String,
    override val label: String?,
    val actionButtonTitle: String?,
    val summary: String?,
    val treatmentPageRelations: ArrayList<TreatmentPageRelation>
) : HomeModel {
    /**
     * Set this before use, since reading it while unset throws.
     */
    override lateinit var widgetType: WidgetType
}
