/*
 * Builds the JSON body of an analytics event. Gson serializes the exposed fields, the event name
 * and the screen read from ScreenTracker when the payload is constructed, into a JSONObject. Every
 * key of an attached treatment info, except the two tag-list keys, is then copied in under a
 * snake_case name, with its value converted by toJavaObject. Callers set the key and treatment
 * info before reading jsonObject, which is rebuilt on each read.
 */
package app.analytics5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.util.ScreenTracker
import java.util.Locale
import org.json.JSONObject

open class AmplitudeEventPayload {
    @SerializedName("amp_event_name")
    @Expose
    private var amplitudeKey: String? = null

    /**
     * 실제 EventPayload가 항목을 붙일때 사용됨
     */
    private var treatmentInfo: AmplitudeTreatmentInfo? = null

    @SerializedName("screen_name")
    @Expose
    private val screenName = ScreenTracker.getCurrentScreen()

    val jsonObject: JSONObject
        get() {
            val jsonObject = JSONObject(GsonSingleTon.toJson(this))

            val treatmentInfo = treatmentInfo
            if (treatmentInfo != null) {
                val treatmentInfoKeySet = treatmentInfo.keys
                for (infoKey in treatmentInfoKeySet) {
                    // 시술 태그 목록 field는 제외
                    if (infoKey == "operationTagList" || infoKey == "opTagList") {
                        continue
                    }

                    // put replaces any value Gson already wrote under the same name, so treatment
                    // info keys win over the serialized fields.
                    jsonObject.put(infoKey.toSnakeCase(), treatmentInfo.get(infoKey).toJavaObject())
                }
            }

            return jsonObject
        }


    fun setAmplitudeKey(value: String?) {
        amplitudeKey = value
    }

    fun setTreatmentInfo(value: AmplitudeTreatmentInfo?) {
        treatmentInfo = value
    }

    companion object {
        /**
         * Matches an uppercase letter that follows a letter: "hospitalId" becomes "hospital_Id",
         * then "hospital_id", while "tag2Name" becomes "tag2name" because a digit precedes N.
         */
        val camelCaseRegex = Regex("(?<=[a-zA-Z])[A-Z]")

        /// camelCase를 snakeCase로. 이미 snakeCase면 변하지 않을 것임.
        fun String.toSnakeCase(): String = camelCaseRegex
            .replace(this) { "_${it.value}" }
            .lowercase(Locale.ROOT)
    }
}
