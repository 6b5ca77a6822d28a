/*
 * Holds one event listing as read by Gson, which uses the @Expose fields and the @SerializedName
 * keys, and carries it between Android components as a Parcelable. Display values such as images,
 * costs, rating visibility, consultation buttons, the member count and badge lookups are
 * recomputed on every call from the stored fields. Some of them also read remote config or the
 * current member. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, with a 0/1 presence flag before each nullable value and a size before each list.
 * hasWishEvent is the only mutable field.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.amplitude.event.AmplitudeEventService
import com.kotlin.analytics.remoteconfig.ThreeWayAbVariant
import com.kotlin.braze.event.BrazeEventService
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.event.japan.data.model.response.Price
import com.kotlin.event.normal.data.model.EventBadge
import com.kotlin.event.normal.data.model.EventBadgeType
import com.kotlin.model.event.ConsultationButtons
import com.kotlin.model.event.Cost
import com.kotlin.model.event.EventPreviousConsultation
import com.kotlin.model.hospital.EventHospital
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import app.analytics2.RemoteConfigStore
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * As a data class, equals, hashCode and copy cover every constructor property, private ones
 * included, so flipping hasWishEvent changes equality and hash of the same instance.
 */
data class Event(
    @Expose
    val id: Long,
    @Expose
    val adId : Long?,
    @Expose
    val serviceOfferType : String?,
    @Expose
    private val titleImage: String?,
    @Expose
    private val cardImage: String?,
    @Expose
    val title: String,
    @Expose
    @SerializedName("cost")
    private val costValue: Int,
    @Expose
    @SerializedName("discountedCost")
    private val discountedCostValue: Int,
    @Expose
    private val originalMoney: Money?,         // 基準値（原価）
    @Expose
    private val discountedMoney: Money?,       // 実際の値段（割引後）
    @Expose
    val eventPrice: Price?,
    @Expose
    val contents: String?,
    @Expose
    val rating: Float,
    @Expose
    val ratingCount: Long,
    @SerializedName("pageType")
    @Expose
    val eventType: EventType,
    @Expose
    val summary: String?,
    @Expose
    val ratingShow: Boolean?,
    @SerializedName("hasZzimed")
    @Expose
    var hasWishEvent: Boolean,
    @Expose
    val hospitalInfo: EventHospital,
    @Expose
    val operationType: OperationType?,
    @Expose
    private val canChatConsultation: Boolean,
    @Expose
    private val canPhoneConsultation: Boolean,
    @Expose
    private val canNormalConsultation: Boolean,
    @SerializedName("canReservation")
    @Expose
    val canRealtimeConsultation: Boolean,
    @Expose
    val consultationFee: Int,
    @Expose
    private val consCount: Int,
    @Expose
    val recentConsultationMemberCount: Int,
    @Expose
    val recentOperatedMemberCount: Int,
    @Expose
    val startTime: Long,
    @Expose
    val endTime: Long,
    @Expose
    val viewCount: Long,
    @Expose
    val hasConsultation: Boolean,
    @Expose
    val myLastConsultationId: Long,
    @Expose
    val isClosed: Boolean,
    @Expose
    val isPurchasable: Boolean,
    @Expose
    val showVatBadge: Boolean,
    @Expose
    val showAnesthesiaFollowUpServiceBadge: Boolean,  // 麻酔通信サービスバッチ
    @Expose
    val hotRating: Float,
    @Expose
    val badgeList: ArrayList<EventBadge>?,
    @Expose
    val version: Int,
    @Expose
    val hospitalCountry: String?,
    @Expose
    val isNew: Boolean,
    @Expose
    val treatmentCategoryTagList: ArrayList<Tag>?,
    @Expose
    val treatmentList: ArrayList<Treatment>?,
    @Expose
    val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?,
    @Expose
    val canTreatmentPurchase: Boolean,
    @Expose
    val bundleIds: ArrayList<Long>?,
    @Expose
    val previousConsultation: EventPreviousConsultation?,
    @Expose
    val isRecommendedNewLocal: Boolean,
) : Parcelable, CallRequestInterface {

    // Builds a new Image on each call from the raw string; a null titleImage is handed to Image
    // unchanged.
    fun getTitleImage(): Image {
        return Image(titleImage)
    }

    // Same as getTitleImage but for cardImage; no instance is cached.
    fun getCardImage(): Image {
        return Image(cardImage)
    }

    // A new service bound to this instance is created on every read of the property, so repeated
    // reads do not share state.
    val amplitudeService: AmplitudeEventService
        get() = AmplitudeEventService(this)

    val brazeService: BrazeEventService
        get() = BrazeEventService(this)

    // Exact comparison with 0f, so any nonzero value, negative included, counts as having a
    // rating.
    fun hasRating(): Boolean {
        return rating != 0f
    }

    // 日本の病院はリモート設定で評価の表示を切り替える
    fun showRating(): Boolean {
        // Uses hospitalInfo.country, not the hospitalCountry field; for a "JP" hospital both a
        // nonzero rating and the remote flag are required, elsewhere the remote flag is never
        // read.
        return if (hospitalInfo.country == Locale.JAPAN.country) {
            rating != 0f && RemoteConfigStore.showEvaluation
        } else {
            rating != 0f
        }
    }

    // Only a version of exactly 2 returns true; every other value returns false.
    fun isJpEvent(): Boolean {
        return version == 2
    }

    // Discounted value goes first and original second, both widened from Int; for example
    // costValue 30000 and discountedCostValue 19900 give Cost(19900, 30000, eventType), with the
    // currency left to Cost's default.
    val cost: Cost
        get() = Cost(discountedCostValue.toLong(), costValue.toLong(), eventType = eventType)

    // Both Money values must be present to use them; if either is null, both amounts come from the
    // Int fields, so the two sources are never mixed, and the currency is taken from originalMoney
    // only.
    fun  getCostWithMoney() : Cost{
        return if (discountedMoney != null && originalMoney != null)  {
            Cost(discountedMoney.amount, originalMoney.amount, originalMoney.currency, eventType)
        } else {
            Cost(discountedCostValue.toLong(), costValue.toLong(), eventType = eventType)
        }
    }

    // Mutates this instance in place; holders of the same reference see the change, while a copy
    // rebuilt earlier from a parcel keeps the old value.
    fun invertWishEvent() {
        hasWishEvent = !hasWishEvent
    }

    // Filtering and ordering of the buttons are left to ConsultationButtons.getList; this method
    // only gathers the inputs on each call.
    fun getConsultationBtnList(): ArrayList<RequestConsultationType> {
        // The user is read at call time. A null user yields isKorean = false.
        val user = MemberManager.getUser()
        // Arguments are positional and the phone flag comes before the chat flag, the reverse of
        // their declaration order, so swapping them would silently exchange the two buttons.
        val buttons =
            ConsultationButtons(
                canPhoneConsultation,
                canChatConsultation,
                canNormalConsultation,
                canRealtimeConsultation,
                hospitalInfo.authTenderView,
                isClosed = isClosed,
                isKorean = user != null && user.isKorean
            )
        return buttons.getList()
    }

    // ABテストのグループによって表示する人数を切り替える
    fun getConsultationCnt(): Int {
        // Read on each call, so the number can change when remote config changes; the when has no
        // else branch, so every ThreeWayAbVariant value needs its own branch here, e.g. CONTROL
        // returns consCount.
        return when (RemoteConfigStore.memberCountShowGroup) {
            ThreeWayAbVariant.CONTROL -> consCount
            ThreeWayAbVariant.A -> recentConsultationMemberCount
            ThreeWayAbVariant.B -> recentOperatedMemberCount
        }
    }

    // イベントバッチ(同日予約)のみを取得
    fun getReserveEnable(): EventBadge? {
        // Returns the first matching badge, or null when badgeList is null or holds no such badge;
        // later duplicates are ignored.
        return badgeList?.find { it.badgeType == EventBadgeType.SAME_DAY_SURGEON_RESERVE }
    }

    // ダウンタイムの値を取得
    fun getEventDownTime(): String? {
        // The elvis return yields null both for a null badgeList and for a list without a
        // DOWN_TIME badge.
        val targetBadge =
            this.badgeList?.find { it.badgeType == EventBadgeType.DOWN_TIME } ?: return null
        // Removes every occurrence of the literal label without trimming, e.g. "3日(ダウンタイム)"
        // becomes "3日"; a badge with a null value gives null.
        return targetBadge.value?.replace("(ダウンタイム)", "")
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the parcel format; every change must be mirrored field by field in
    // createFromParcel or all later reads shift.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // Nullable scalars use a flag: 0 alone for null, or 1 followed by the value.
        if (adId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(adId)
        }
        // Parcel.writeString accepts null, so nullable strings need no flag; the reader gets null
        // back from readString.
        out.writeString(serviceOfferType)
        out.writeString(titleImage)
        out.writeString(cardImage)
        out.writeString(title)
        out.writeInt(costValue)
        out.writeInt(discountedCostValue)
        if (originalMoney == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            originalMoney.writeToParcel(out, flags)
        }
        if (discountedMoney == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            discountedMoney.writeToParcel(out, flags)
        }
        if (eventPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eventPrice.writeToParcel(out, flags)
        }
        out.writeString(contents)
        out.writeFloat(rating)
        out.writeLong(ratingCount)
        // Enums travel by name, and the reader's valueOf throws if the name is unknown to the
        // reading side.
        out.writeString(eventType.name)
        out.writeString(summary)
        // Two ints keep null, false and true distinct: the presence flag, then 1 or 0.
        if (ratingShow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (ratingShow) 1 else 0)
        }
        out.writeInt(if (hasWishEvent) 1 else 0)
        // Written with no presence flag, so the reader calls EventHospital.CREATOR directly;
        // hospitalInfo must be non-null here.
        hospitalInfo.writeToParcel(out, flags)
        if (operationType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(operationType.name)
        }
        out.writeInt(if (canChatConsultation) 1 else 0)
        out.writeInt(if (canPhoneConsultation) 1 else 0)
        out.writeInt(if (canNormalConsultation) 1 else 0)
        out.writeInt(if (canRealtimeConsultation) 1 else 0)
        out.writeInt(consultationFee)
        out.writeInt(consCount)
        out.writeInt(recentConsultationMemberCount)
        out.writeInt(recentOperatedMemberCount)
        out.writeLong(startTime)
        out.writeLong(endTime)
        out.writeLong(viewCount)
        out.writeInt(if (hasConsultation) 1 else 0)
        out.writeLong(myLastConsultationId)
        out.writeInt(if (isClosed) 1 else 0)
        out.writeInt(if (isPurchasable) 1 else 0)
        out.writeInt(if (showVatBadge) 1 else 0)
        out.writeInt(if (showAnesthesiaFollowUpServiceBadge) 1 else 0)
        out.writeFloat(hotRating)
        // Lists write a flag, the size, then each item; two badges give 1, 2, badge, badge, and an
        // empty list gives 1, 0 and comes back empty rather than null.
        if (badgeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeList.size)
            for (badgeListItem in badgeList) {
                badgeListItem.writeToParcel(out, flags)
            }
        }
        out.writeInt(version)
        out.writeString(hospitalCountry)
        out.writeInt(if (isNew) 1 else 0)
        if (treatmentCategoryTagList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(treatmentCategoryTagList.size)
            for (tag in treatmentCategoryTagList) {
                tag.writeToParcel(out, flags)
            }
        }
        if (treatmentList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(treatmentList.size)
            for (treatment in treatmentList) {
                treatment.writeToParcel(out, flags)
            }
        }
        if (amplitudeTreatmentInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            amplitudeTreatmentInfo.writeToParcel(out, flags)
        }
        out.writeInt(if (canTreatmentPurchase) 1 else 0)
        // Ids are written as raw longs after the size, with no per-item flag.
        if (bundleIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bundleIds.size)
            for (bundleIdsItem in bundleIds) {
                out.writeLong(bundleIdsItem)
            }
        }
        // Written through its own writeToParcel but read back with the parcelize creator, so both
        // sides of EventPreviousConsultation must agree on its format.
        if (previousConsultation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            previousConsultation.writeToParcel(out, flags)
        }
        // Last field written; anything appended here must also be appended at the end of
        // createFromParcel.
        out.writeInt(if (isRecommendedNewLocal) 1 else 0)
    }


    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
    // lookups expect.
    companion object CREATOR : Parcelable.Creator<Event> {
        /**
         * Named arguments are evaluated in source order, so the reads below follow the write
         * order; each readInt() == 0 consumes a presence flag before the value it guards.
         */
        override fun createFromParcel(`in`: Parcel): Event? {
            return Event(
                id = `in`.readLong(),
                adId = if (`in`.readInt() == 0) {
                            null
                        } else {
                            `in`.readLong()
                        },
                serviceOfferType = `in`.readString(),
                titleImage = `in`.readString(),
                cardImage = `in`.readString(),
                title = `in`.readString()!!,
                costValue = `in`.readInt(),
                discountedCostValue = `in`.readInt(),
                originalMoney = if (`in`.readInt() == 0) {
                    null
                } else {
                    Money.CREATOR.createFromParcel(`in`)
                },
                discountedMoney = if (`in`.readInt() == 0) {
                    null
                } else {
                    Money.CREATOR.createFromParcel(`in`)
                },
                eventPrice = if (`in`.readInt() == 0) {
                    null
                } else {
                    Price.CREATOR.createFromParcel(`in`)
                },
                contents = `in`.readString(),
                rating = `in`.readFloat(),
                ratingCount = `in`.readLong(),
                eventType = EventType.valueOf(`in`.readString()!!),
                summary = `in`.readString(),
                ratingShow = if (`in`.readInt() == 0) {
                    null
                } else {
                    // Any nonzero stored int reads as true.
                    `in`.readInt() != 0
                },
                hasWishEvent = `in`.readInt() != 0,
                hospitalInfo = EventHospital.CREATOR.createFromParcel(`in`),
                operationType =
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            OperationType.valueOf(`in`.readString()!!)
                        },
                canChatConsultation = `in`.readInt() != 0,
                canPhoneConsultation = `in`.readInt() != 0,
                canNormalConsultation = `in`.readInt() != 0,
                canRealtimeConsultation = `in`.readInt() != 0,
                consultationFee = `in`.readInt(),
                consCount = `in`.readInt(),
                recentConsultationMemberCount = `in`.readInt(),
                recentOperatedMemberCount = `in`.readInt(),
                startTime = `in`.readLong(),
                endTime = `in`.readLong(),
                viewCount = `in`.readLong(),
                hasConsultation = `in`.readInt() != 0,
                myLastConsultationId = `in`.readLong(),
                isClosed = `in`.readInt() != 0,
                isPurchasable = `in`.readInt() != 0,
                showVatBadge = `in`.readInt() != 0,
                showAnesthesiaFollowUpServiceBadge = `in`.readInt() != 0,
                hotRating = `in`.readFloat(),
                badgeList =  if (`in`.readInt() == 0) {
                    null
                } else {
                    // The size read first is the pre-sized capacity and the loop count; a size of
                    // 0 yields an empty list without further reads.
                    var badgeCount: Int = `in`.readInt()
                    val _this_badgeList = ArrayList<EventBadge>(badgeCount)
                    // Counts down to zero, so a size of 3 reads exactly three badges.
                    while ((badgeCount > 0)) {
                        `_this_badgeList`.add(EventBadge.CREATOR.createFromParcel(`in`))
                        badgeCount--
                    }
                    `_this_badgeList`
                },
                version = `in`.readInt(),
                hospitalCountry = `in`.readString(),
                isNew = `in`.readInt() != 0,
                treatmentCategoryTagList = if (`in`.readInt() == 0) {
                    null
                } else {
                    var tagLength: Int = `in`.readInt()
                    val _this_treatmentCategoryTagList = ArrayList<Tag>(tagLength)
                    while ((tagLength > 0)) {
                        `_this_treatmentCategoryTagList`.add(
                            Tag.CREATOR.createFromParcel(`in`)
                        )
                        tagLength--
                    }
                    `_this_treatmentCategoryTagList`
                },
                treatmentList= if (`in`.readInt() == 0) {
                    null
                } else {
                    // Same size-then-items layout as the badge list, using Treatment's creator for
                    // each item.
                    var treatmentLength: Int = `in`.readInt()
                    val _this_treatmentList = ArrayList<Treatment>(treatmentLength)
                    while ((treatmentLength > 0)) {
                        `_this_treatmentList`.add(
                            Treatment.CREATOR.createFromParcel(`in`)
                        )
                        treatmentLength--
                    }
                    `_this_treatmentList`
                },
                amplitudeTreatmentInfo= if (`in`.readInt() == 0) {
                    null
                } else {
                    AmplitudeTreatmentInfo.CREATOR.createFromParcel(`in`)
                },
                canTreatmentPurchase = `in`.readInt() != 0,
                bundleIds = if (`in`.readInt() == 0) {
                    null
                } else {
                    // Reads idLength raw longs, matching the unflagged longs written for
                    // bundleIds.
                    var idLength: Int = `in`.readInt()
                    val _this_bundleIds = ArrayList<Long>(idLength)
                    while ((idLength > 0)) {
                        `_this_bundleIds`.add(`in`.readLong())
                        idLength--
                    }
                    `_this_bundleIds`
                },
                previousConsultation = if (`in`.readInt() == 0) {
                    null
                } else {
                    // Uses the parcelize creator for EventPreviousConsultation instead of a
                    // hand-written CREATOR.
                    parcelableCreator<EventPreviousConsultation>().createFromParcel(`in`)
                },
                isRecommendedNewLocal = `in`.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the framework fills in.
         */
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
