/*
 * Carries one home widget read from JSON, with fields mapped to keys by name except the card list.
 * Most fields are nullable, so keys missing from the JSON can leave them null, while the ids,
 * status and originCardId are non-nullable numbers.
 */
package home.widget2

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.home.data.model.enumeration.WidgetKind
import com.kotlin.home.data.model.enumeration.WidgetLayoutType

data class Widget(

        @Expose val id: Long,
        @Expose val status: Int,
        @Expose val title: String?,
        @Expose val widgetType: String?,
        @SerializedName("originCardList") @Expose val jsonElement: JsonElement?,

        @Expose val originCardId: Long,
        @Expose val firstCardImage: String?,
        @Expose val cardSearchType: String?,
        @Expose val badge: String?,
        @Expose val layoutType: WidgetLayoutType?,
        @Expose val summaryTitle: String?,
        @Expose val summary: String?,
        @Expose val moreApiFullUri: String?,
        @Expose val entityType: WidgetKind?,
        @Expose val hasRank: Boolean?,
        @Expose val label: String?,
        @Expose val actionButtonTitle: String?
)
