/*
 * Holds one purchase read from JSON through Gson-exposed fields and turns its status, campaign and
 * unsealed flag into values a screen can bind directly: formatted dates, View visibility
 * constants, notice texts, colors and a background drawable. Nearly every display getter branches
 * the same way, treating CANCELED_ALL and CANCELED_PARTIAL as one canceled case and any other
 * status as completed. Parcelable is implemented by hand, so writeToParcel and PurchaseCreator
 * must walk the fields in the same order, with a 0/1 flag before each nullable nested object and a
 * count before each list.
 */
package com.kotlin.purchase.data.model.response

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus
import com.kotlin.util.DateFormats
import kotlinx.parcelize.parcelableCreator

data class Purchase(
    @Expose val id: Long,
    @Expose val hospital: PurchaseHospital,
    @Expose val campaign: PurchaseCampaign?,
    @Expose val purchaseItems: List<PurchaseItem>,
    @Expose val pricing: PurchasePrice,
    @Expose val options: List<PurchaseOption>?,
    @Expose val purchaser: PurchaseMember?,
    @Expose val cancelPolicyUrl: String?,
    @Expose val payment: PurchasePayment?,
    @Expose val purchasedAtDateTime: String?,
    @Expose val purchaseUid: String?,
    @Expose val isUnsealed: Boolean,
    @Expose val status: PurchaseStatus,
    @Expose val refundReceipt: RefundReceipt?
) : Parcelable {
    /**
     * A null or blank timestamp yields an empty string, so the formatter is only handed text;
     * otherwise it uses the pattern stored under date_format_yyyyMMddHHmm.
     */
    fun formatPurchasedAtDateTime(): String {
        return if (purchasedAtDateTime.isNullOrBlank()) {
            ""
        } else {
            DateFormats.formatOffsetDateTime(
                purchasedAtDateTime,
                Resource.getString(R.string.date_format_yyyyMMddHHmm)
            )
        }
    }
    /**
     * isNullOrBlank is false only when both the receipt and its time are non-null, so the !! below
     * cannot throw; the smart cast does not reach refundReceipt through the safe call.
     */
    fun formatRefundDateTime(): String {
        return if (refundReceipt?.refundedAtUtc.isNullOrBlank()) {
            ""
        } else {
            DateFormats.formatOffsetDateTime(
                refundReceipt!!.refundedAtUtc,
                Resource.getString(R.string.date_format_yyyyMMddHHmm)
            )
        }
    }

    /**
     * Canceled of either kind gives GONE whatever isUnsealed is; unsealed and not canceled gives
     * INVISIBLE, hiding the view but keeping its space; sealed and not canceled gives VISIBLE.
     * Example: isUnsealed=false with CANCELED_PARTIAL falls past the first test and returns GONE.
     */
    fun getActionVisibility(): Int {
        return if (
            isUnsealed &&
            status != PurchaseStatus.CANCELED_ALL &&
            status != PurchaseStatus.CANCELED_PARTIAL
        ) View.INVISIBLE
            else if (
                status == PurchaseStatus.CANCELED_ALL ||
                status == PurchaseStatus.CANCELED_PARTIAL
            ) View.GONE
            else View.VISIBLE
    }

    fun isCanceled(): Boolean {
        return status == PurchaseStatus.CANCELED_ALL ||
                status == PurchaseStatus.CANCELED_PARTIAL
    }

    /**
     * Same condition as the first branch of getActionVisibility, so this view is VISIBLE exactly
     * when the action view is INVISIBLE.
     */
    fun getCancelVisibility(): Int {
        return if (
            isUnsealed &&
            status != PurchaseStatus.CANCELED_ALL &&
            status != PurchaseStatus.CANCELED_PARTIAL
        ) View.VISIBLE else View.GONE
    }

    fun getNoticeDescription(): String {
        return when (status) {
            PurchaseStatus.CANCELED_PARTIAL,
            PurchaseStatus.CANCELED_ALL ->
                Resource.getString(R.string.cancel_purchase_notice_description)
            else ->
                Resource.getString(R.string.hospital_visit_notice_description)
        }
    }

    /**
     * The !! turns a null lookup into a NullPointerException instead of returning a nullable
     * Drawable.
     */
    fun getBackgroundDrawable(): Drawable {
        return when (status) {
            PurchaseStatus.CANCELED_PARTIAL,
            PurchaseStatus.CANCELED_ALL ->
                Resource.getDrawable(R.drawable.rect_fill_gray200_radius6)!!
            else ->
                Resource.getDrawable(R.drawable.rect_fill_lightorange_radius6)!!
        }
    }

    fun getNoticeTitle(): String {
        return when (status) {
            PurchaseStatus.CANCELED_PARTIAL,
            PurchaseStatus.CANCELED_ALL ->
                Resource.getString(R.string.cancel_all_purchases_notice_title)
            else ->
                Resource.getString(R.string.hospital_visit_notice_title)
        }
    }

    fun getNoticeColor(): Int {
        return when (status) {
            PurchaseStatus.CANCELED_PARTIAL,
            PurchaseStatus.CANCELED_ALL ->
                Resource.getColor(R.color.cell_color_gray_800)
            else ->
                Resource.getColor(R.color.cell_color_orange)
        }
    }

    fun getStatusText(): String {
        return when (status) {
            PurchaseStatus.CANCELED_PARTIAL,
            PurchaseStatus.CANCELED_ALL ->
                Resource.getString(R.string.purchase_cancellation_status)
            else ->
                Resource.getString(R.string.purchase_completion_status)
        }
    }

    fun getStatusColor(): Int {
        return when (status) {
            PurchaseStatus.CANCELED_PARTIAL,
            PurchaseStatus.CANCELED_ALL ->
                Resource.getColor(R.color.cell_color_status_ban)
            else ->
                Resource.getColor(R.color.black)
        }
    }

    /**
     * With a campaign, its title or "" when the title is null; without one, the hospital name.
     * campaign is a val, so the null check smart-casts it.
     */
    fun getDisplayName(): String {
        return if (campaign != null) campaign.title ?: "" else hospital.name
    }

    /**
     * Falls back from campaign id to the first item's bundle id, then to 0. Example: no campaign
     * and an empty purchaseItems list makes getOrNull(0) null, giving 0L.
     */
    fun getTargetId(): Long {
        return campaign?.id ?: (purchaseItems.getOrNull(0)?.bundle?.id ?: 0L)
    }

    fun getThumbnailUrl(): String? {
        return if (campaign != null) campaign.thumbnailImageUrl else hospital.thumbnailImageUrl
    }

    /**
     * Complements getDisplayName: when the campaign title is the main name this gives the hospital
     * name, and when the hospital name is already shown it gives the treatment_product string.
     */
    fun getHospitalOrProductName(): String {
        return if (campaign != null) hospital.name
            else Resource.getString(R.string.treatment_product)
    }

    fun hasCampaign(): Boolean {
        return campaign != null
    }

    /**
     * Requires a non-canceled purchase and a non-blank hospital phone number.
     */
    fun getContactVisibility(): Int {
        return if (!isCanceled() && !hospital.phoneNational.isNullOrBlank()) {
            View.VISIBLE
        } else View.GONE
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read in createFromParcel in the same position; changing one
     * side alone shifts all later reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        hospital.writeToParcel(out, flags)
        // 0 marks null and 1 means the object follows; the reader treats any non-zero as present.
        if (campaign == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            campaign.writeToParcel(out, flags)
        }
        // The count comes first so the reader knows how many items follow; an empty list writes
        // only 0.
        out.writeInt(purchaseItems.size)
        for (purchaseItem in purchaseItems) {
            purchaseItem.writeToParcel(out, flags)
        }
        pricing.writeToParcel(out, flags)
        // Flag then count keeps null and empty apart: null writes 0, an empty list writes 1 then
        // 0.
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(out, flags)
            }
        }
        if (purchaser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            purchaser.writeToParcel(out, flags)
        }

        // writeString accepts null and readString gives it back as null, so nullable strings need
        // no flag.
        out.writeString(cancelPolicyUrl)
        if (payment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payment.writeToParcel(out, flags)
        }
        out.writeString(purchasedAtDateTime)
        out.writeString(purchaseUid)
        out.writeInt(if (isUnsealed) 1 else 0)
        // The status travels as its constant name and is restored with valueOf, so a name that no
        // constant matches throws IllegalArgumentException on read.
        out.writeString(status.name)
        if (refundReceipt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            refundReceipt.writeToParcel(out, flags)
        }
    }

    companion object {

        @field:Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = PurchaseCreator()
        private class PurchaseCreator : Parcelable.Creator<Purchase> {

            override fun createFromParcel(parcel: Parcel): Purchase {
                val id = parcel.readLong()
                val hospital = parcelableCreator<PurchaseHospital>().createFromParcel(parcel)
                var campaign: PurchaseCampaign? = null
                if (parcel.readInt() != 0) {
                    campaign = PurchaseCampaign.CREATOR.createFromParcel(parcel)
                }
                val purchaseItemSize = parcel.readInt()
                val purchaseItems = ArrayList<PurchaseItem>(purchaseItemSize)
                for (i in 0 until purchaseItemSize) {
                    purchaseItems.add(parcelableCreator<PurchaseItem>().createFromParcel(parcel))
                }
                val pricing = PurchasePrice.CREATOR.createFromParcel(parcel)
                var options: ArrayList<PurchaseOption>? = null
                if (parcel.readInt() != 0) {
                    val optionsSize = parcel.readInt()
                    options = ArrayList(optionsSize)
                    for (i in 0 until optionsSize) {
                        options.add(parcelableCreator<PurchaseOption>().createFromParcel(parcel))
                    }
                }
                var purchaser: PurchaseMember? = null
                if (parcel.readInt() != 0) {
                    purchaser = parcelableCreator<PurchaseMember>().createFromParcel(parcel)
                }
                val cancelPolicyUrl = parcel.readString()
                var payment: PurchasePayment? = null
                if (parcel.readInt() != 0) {
                    payment = PurchasePayment.CREATOR.createFromParcel(parcel)
                }
                val purchasedAtDateTime = parcel.readString()
                val purchaseUid = parcel.readString()
                val isUnsealed = parcel.readInt() != 0
                // writeToParcel always writes a non-null name here, so the !! fails only on a
                // parcel it did not produce.
                val status = PurchaseStatus.valueOf(parcel.readString()!!)
                var refundReceipt: RefundReceipt? = null
                if (parcel.readInt() != 0) {
                    refundReceipt = RefundReceipt.CREATOR.createFromParcel(parcel)
                }
                return Purchase(
                    id,
                    hospital,
                    campaign,
                    purchaseItems,
                    pricing,
                    options,
                    purchaser,
                    cancelPolicyUrl,
                    payment,
                    purchasedAtDateTime,
                    purchaseUid,
                    isUnsealed,
                    status,
                    refundReceipt
                )
            }

            override fun newArray(size: Int): Array<Purchase?> {
                return arrayOfNulls(size)
            }
        }
    }
}
