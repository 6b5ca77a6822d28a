/*
 * Holds one purchase for Braze. BrazeTracker.logPurchase sends id, currency and realPoint as the
 * purchase itself, and sends the map from toBrazeProperties as that purchase's properties.
 */
package analytics

import com.appboy.models.outgoing.AppboyProperties
import java.math.BigDecimal

data class BrazePurchase(
    val id: String,
    val currency: String,
    val realPoint: BigDecimal,
    val hospitalId: Long,
    val hospitalName: String?,
    val hospitalCountry: String?,
    val purchaseType: String?,
    val operationType: String?,
    val originId: Long,
    val origin: String?,
    val treatmentCategoryTagList: String?,
    val treatmentList: String?
) : BrazeModel() {

    /**
     * Builds a new property map with nine entries keyed by BrazePropertyKey names. id, currency
     * and realPoint are left out, since logPurchase passes them as separate arguments. Nullable
     * strings go to setStringProperty unchanged.
     */
    fun toBrazeProperties(): AppboyProperties {
        val properties = AppboyProperties()
        properties.setLongProperty(BrazePropertyKey.hospital_id, hospitalId)
        properties.setStringProperty(BrazePropertyKey.hospital_name, hospitalName)
        properties.setStringProperty(BrazePropertyKey.hospital_country, hospitalCountry)
        properties.setStringProperty(BrazePropertyKey.purchase_type, purchaseType)
        properties.setStringProperty(BrazePropertyKey.operation_type, operationType)
        properties.setStringProperty(BrazePropertyKey.origin, origin)
        properties.setLongProperty(BrazePropertyKey.origin_id, originId)
        properties.setStringProperty(BrazePropertyKey.treatment_category_tag_list, treatmentCategoryTagList)
        properties.setStringProperty(BrazePropertyKey.treatment_list, treatmentList)
        return properties
    }
}
