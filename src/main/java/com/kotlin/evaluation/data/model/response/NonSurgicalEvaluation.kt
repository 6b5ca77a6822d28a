/*
 * Holds one answer to an evaluation item, keyed by evaluationItemId. Its content lives in text,
 * score or the photo list, depending on type. The photo list is created lazily and re-sorted by
 * getPhotoList, and the photo helpers go through that method. removePhotoById does not, so it
 * needs the list to be set already. Parcel writing puts 0/1 presence flags ahead of nullable
 * fields, and CREATOR must read everything back in exactly the same order.
 */
package com.kotlin.evaluation.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.evaluation.data.model.enumeration.EvaluationType
import com.kotlin.model.Image
import kotlinx.parcelize.parcelableCreator

// 비수술 평가 항목 (텍스트, 점수, 사진 중 하나)
data class NonSurgicalEvaluation(
    @Expose val id: Long? = null,
    @Expose @SerializedName("newEvaluationItemId") val evaluationItemId: Long,
    @Expose val type: EvaluationType,
    @Expose var text: String? = null,
    @Expose var score: Int? = null,
    @Expose @SerializedName("newEvaluationPhotoList") private var photoList: ArrayList<Image>? = null,
    @Expose val isCertificated: Boolean = false
) : Parcelable {

    /**
     * Appends to the end of the list that getPhotoList has just created or reordered and stored.
     */
    fun addPhotoPath(path: String) {
        val photoList = getPhotoList()
        photoList.add(Image().apply { this.path = path })
    }

    fun removePhotoById(photoId: Int) {
        // Replaces the list with a copy that drops every photo whose getId equals photoId. The !!
        // throws if photoList is still null, that is, when no getPhotoList call and no
        // deserialized photos have set it.
        photoList = ArrayList(photoList!!.filter { it.getId() != photoId })
    }

    /**
     * Returns the stored list itself, normalized: photos with a seq come first in ascending order,
     * then photos without a seq in their previous order (sortedBy is stable). The result is
     * written back to photoList. Example: seqs [3, null, 1] become [1, 3, null].
     */
    fun getPhotoList(): ArrayList<Image> {
        if (photoList == null) {
            photoList = ArrayList()
        }
        val photoArray = photoList!!
        return ArrayList(photoArray.filter { it.seq != null }
            .sortedBy { it.seq }).apply {
            addAll(photoArray.filter { it.seq == null })
        }.apply {
            photoList = this
        }
    }

    /**
     * Also creates the empty list if it is absent. The result is true only when some photo reports
     * hasPath.
     */
    fun hasPhotos(): Boolean = getPhotoList().any { it.hasPath() }

    fun hasValidContent(): Boolean {
        return when (type) {
            EvaluationType.SCORE -> score != null
            // Reads the raw field, so null and empty both mean no content. Unlike hasPhotos, this
            // check does not look at paths.
            EvaluationType.PHOTOS -> !photoList.isNullOrEmpty()
            else -> !text.isNullOrBlank()
        }
    }

    /**
     * Gives the i-th photo that has a path the i-th URL, in getPhotoList order. urlList needs at
     * least that many entries, or the index throws. Example: photos [A(path), B(no path), C(path)]
     * with [u0, u1] set A to u0 and C to u1.
     */
    fun assignUrls(urlList: List<String>) {
        getPhotoList()
            .filter { it.hasPath() }
            .forEachIndexed { index, image ->
                image.setUrl(urlList[index])
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format createFromParcel expects: id flag and value, item id, type
     * name, text, score flag and value, photo flag, count and items, then the certification flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (null == id) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeLong(evaluationItemId)
        out.writeString(type.name)
        out.writeString(text)

        if (null == score) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(score!!)
        }

        if (null == photoList) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the items so the reader knows how many Image entries to
            // rebuild.
            out.writeInt(photoList!!.size)
            for (photo in photoList!!) {
                photo.writeToParcel(out, flags)
            }
        }

        out.writeInt(if (isCertificated) 1 else 0)
    }

    /**
     * Optional parts appear only when set: non-blank text, non-null score and a non-empty photo
     * list. The evaluationId label prints evaluationItemId.
     */
    override fun toString(): String {
        val sb = StringBuilder("(")
        sb.append("id: $id")
        sb.append(", evaluationId: $evaluationItemId")
        sb.append(", type: $type")
        if (text.isNullOrBlank().not()) sb.append(", text: $text")
        if (score != null) sb.append(", score: $score")
        if (photoList.isNullOrEmpty().not()) sb.append(", photo: $photoList")
        sb.append(")")
        return sb.toString()
    }

    companion object{
        @JvmField
        val CREATOR = object: Parcelable.Creator<NonSurgicalEvaluation> {
            override fun createFromParcel(parcel: Parcel): NonSurgicalEvaluation {
                val id: Long?
                if (0 == parcel.readInt()) {
                    id = null
                } else {
                    id = parcel.readLong()
                }

                val evaluationParentId = parcel.readLong()
                // The type travels as its enum name; valueOf throws if the name matches no
                // EvaluationType constant.
                val type = EvaluationType.valueOf(parcel.readString()!!)
                val text = parcel.readString()
                var score: Int? = null
                if (0 != parcel.readInt()) {
                    score = parcel.readInt()
                }
                var photoList: ArrayList<Image>? = null
                if (0 != parcel.readInt()) {
                    val n = parcel.readInt()
                    photoList = ArrayList(n)
                    for (i in 0..<n) {
                        // Each photo is rebuilt through Image's Parcelable creator, mirroring
                        // photo.writeToParcel on the write side.
                        photoList.add(parcelableCreator<Image>().createFromParcel(parcel))
                    }
                }

                // The certification flag was written last, so it is read last, inside the
                // constructor call.
                return NonSurgicalEvaluation(
                    id,
                    evaluationParentId,
                    type,
                    text,
                    score,
                    photoList,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NonSurgicalEvaluation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
