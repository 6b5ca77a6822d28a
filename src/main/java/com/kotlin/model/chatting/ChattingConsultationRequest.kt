/*
 * Builds a consultation request for the chat channel. The single snsId goes to kakaoId or lineId
 * depending on snsIdType, and the marketing fields are copied from MarketingParams when the object
 * is constructed.
 */
package com.kotlin.model.chatting

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.SnsIdType
import com.kotlin.model.consultation.ConsultationRequestInterface
import com.kotlin.util.MarketingParams

data class ChattingConsultationRequest(
    private var snsIdType: SnsIdType? = null,
    private val snsId: String,
    @Expose val memberName: String,
    @Expose val means: String = "CHAT",
) : ConsultationRequestInterface {
    /**
     * At most one of kakaoId and lineId is set. A null or other snsIdType leaves both null.
     */
    @Expose
    val kakaoId: String? = if (snsIdType == SnsIdType.KAKAO) snsId else null

    @Expose
    val lineId: String? = if (snsIdType == SnsIdType.LINE) snsId else null

    /**
     * Each marketing field calls getMarketingParams again when the object is built, so later
     * changes to the params are not reflected.
     */
    @Expose
    override val mediaType: String? = MarketingParams.getMarketingParams()["mediaType"] as String?

    @Expose
    override val mediaOriginId: String? = MarketingParams.getMarketingParams()["mediaOriginId"] as String?

    @Expose
    override val targetPageIds: String? = MarketingParams.getMarketingParams()["targetPageIds"] as String?
}
