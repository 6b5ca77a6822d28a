/*
 * Models one event as parsed from JSON by Gson, with the content template list routed through
 * ContentTemplateTypeAdapter. Derived properties look at the templates first and fall back to the
 * top-level downtimeTag and sameDaySurgeonReserve fields. isPurchasable combines those two
 * results. The nudge texts read the shared RemoteConfigStore.eventReservationBottomNudgeText
 * setting and use getPrivateField to look up the event field it names. hasReachedLimit compares
 * that value with the setting's targetCount.
 */
package com.kotlin.event.japan.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.EventType
import com.kotlin.extension.getPrivateField
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.model.event.Cost
import app.event2.EventCardModel
import app.analytics.JapanEventMapper
import java.text.NumberFormat
import model.ContentTemplate
import model.EventDownTime
import model.EventEquipment
import model.EventSameDayReserve
import model.Images
import model.ScheduleDate
import model.TagInfo
import app.analytics2.RemoteConfigStore

/**
 * hasWishEvent is the only var, so it can change after parsing, while data class equality and copy
 * still cover every constructor field.
 */
data class JapanEvent(
    @Expose val id: Long,
    @Expose val status: Long,
    @Expose val title: String,
    @Expose val eventImages: Images?,
    @Expose val eventScheduleDate: ScheduleDate?,
    @Expose val eventTagInfos: TagInfo?,
    @Expose val eventPrice: Price?,
    @Expose val eventHospitalInfos:Hospital,
    @Expose val country: String,
    @Expose val rating: Float,
    @Expose val ratingCount: Long,
    @Expose val downtimeTag: EventDownTime?,
    @Expose val sameDaySurgeonReserve: EventSameDayReserve?,
    @SerializedName("pageType")
    @Expose val eventType: EventType,
    @JsonAdapter(ContentTemplateTypeAdapter::class)
    @Expose val eventContentTemplateList: List<ContentTemplate>?,
    @Expose val hospitalCountry: String?,
    @Expose val myLastConsultationId: Long,

    /**
     * This indicates whether the given event has been wished by the current user
     */
    @Expose @SerializedName("hasZzimed") var hasWishEvent: Boolean,

    @Expose val viewCount                  : Long,
    @Expose val consCount                  : Long,
    @Expose val recentConsultationMemberCount  : Long,
    @Expose val recentOperatedMemberCount    : Long,
)  {
    /**
     * Cost is built only when both original and discount money exist, and is null if either is
     * missing. It takes the discount amount first, then the original amount.
     */
    val cost: Cost?
        get() = if (eventPrice?.original != null && eventPrice.discount != null)
            Cost(eventPrice.discount.amount, eventPrice.original.amount, eventType = eventType)
        else null

    /** ダウンタイム表記。テンプレート内の値を優先し、なければ downtimeTag の値 */
    val displayText: String?
        get() = (eventContentTemplateList?.firstOrNull { it.content is EventDownTime }?.content as? EventDownTime)?.downtimeTag
            ?: downtimeTag?.downtimeTag

    /** テンプレートに EventEquipment が含まれるかどうか（リストがなければ null） */
    val hasSpecialTemplate: Boolean?
        get() = eventContentTemplateList?.any { it.content is EventEquipment }

    // 0でないかどうか
    // RemoteConfigStore.showEvaluationがtrueの場合のみ true
    fun hasRating() = rating != 0f && RemoteConfigStore.showEvaluation

    /** 現在の医師同日予約ステータスを取得  */
    val isSameDaySurgeonReserved: Boolean
        get() = eventContentTemplateList?.let { list ->
            list.any { it.content is EventSameDayReserve && (it.content as EventSameDayReserve).samedaySurgeonReserve == true }
        }
            ?: sameDaySurgeonReserve?.samedaySurgeonReserve ?: false

    /** EVENT タイプの場合、同日予約またはダウンタイム表記があるときのみ true */
    val isPurchasable: Boolean
        get() {
            return if (eventType == EventType.EVENT) {
                // isSameDaySurgeonReserved uses the template list alone whenever the list is
                // non-null, even if it is empty. It consults sameDaySurgeonReserve only when the
                // list is null. displayText falls back to downtimeTag whenever the first
                // EventDownTime template has no tag. Example: an EVENT with reserve false and a
                // blank displayText gives false.
                isSameDaySurgeonReserved || !displayText.isNullOrBlank()
            } else {
                true
            }
        }

    /**
     * リモート設定の対象プロパティの値が対象件数に達しているか？
     * 設定がない、またはテキストが空の場合は false を返す
     *
     * @return true: 対象件数に達しました
     */
    fun hasReachedLimit(): Boolean {
        // The setting and its default body text must both be present and non-blank, otherwise this
        // returns false without reading any field.
        if (RemoteConfigStore.eventReservationBottomNudgeText != null &&
            !RemoteConfigStore.eventReservationBottomNudgeText?.defaultText?.text?.localized.isNullOrBlank()
        ) {
            // The named field is read reflectively as Long, and a null result counts as 0.
            val currentProperty =
                getPrivateField<Long>(RemoteConfigStore.eventReservationBottomNudgeText!!.targetProperty) ?: 0L
            // Example: with targetCount 100, a field value of 120 returns true, while 99 falls
            // through to false.
            if (RemoteConfigStore.eventReservationBottomNudgeText!!.targetCount <= currentProperty) {
                return true
            }
        }
        return false
    }

    /**
     * 対象プロパティの値を使ったハイライト文言を取得
     * @return 上限に達した場合は整形済みの文言、それ以外は既定の文言。設定がない場合は空文字
     */
    val viewCountText: String
        get() {
            // This uses the same guard as hasReachedLimit, so it checks defaultText.text rather
            // than highlightText, and a blank body text yields an empty string here too.
            if (RemoteConfigStore.eventReservationBottomNudgeText != null &&
                !RemoteConfigStore.eventReservationBottomNudgeText?.defaultText?.text?.localized.isNullOrBlank()
            ) {
                // The number is grouped for the default locale, so 12345 may become 12,345.
                val currentProperty = NumberFormat.getInstance().format(
                    getPrivateField<Long>(RemoteConfigStore.eventReservationBottomNudgeText!!.targetProperty) ?: 0L
                )
                // hasReachedLimit reads the field again. When the limit is reached, the formatted
                // count fills the placeholder in formatText.highlightText; otherwise the default
                // highlight text is returned unchanged.
                return if (hasReachedLimit()) {
                    String.format(RemoteConfigStore.eventReservationBottomNudgeText!!.formatText.highlightText.localized, currentProperty)
                } else {
                    RemoteConfigStore.eventReservationBottomNudgeText!!.defaultText.highlightText.localized
                }
            }
            return ""
        }

    /**
     * 対象プロパティの値を使った本文の文言を取得
     * @return 上限に達した場合は整形済みの文言、それ以外は既定の文言。設定がない場合は空文字
     */
    val consCountText: String
        get() {
            if (RemoteConfigStore.eventReservationBottomNudgeText != null &&
                !RemoteConfigStore.eventReservationBottomNudgeText?.defaultText?.text?.localized.isNullOrBlank()
            ) {
                // get specific property value from this event
                val currentProperty = NumberFormat.getInstance().format(
                    getPrivateField<Long>(RemoteConfigStore.eventReservationBottomNudgeText!!.targetProperty) ?: 0L
                )
                // The rule is the same as in viewCountText, but it uses formatText.text and
                // defaultText.text, and the count comes from whatever field targetProperty names,
                // not from consCount.
                return if (hasReachedLimit()) {
                    String.format(RemoteConfigStore.eventReservationBottomNudgeText!!.formatText.text.localized, currentProperty)
                } else {
                    RemoteConfigStore.eventReservationBottomNudgeText!!.defaultText.text.localized
                }
            }
            return ""
        }

    /**
     * Both converters pass this instance itself to the target constructor.
     */
    fun toCardModel(): EventCardModel = EventCardModel(this)

    fun toDetailModel(): JapanEventMapper = JapanEventMapper(this)

}
