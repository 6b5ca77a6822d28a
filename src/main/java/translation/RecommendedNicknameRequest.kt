package translation

import com.google.gson.annotations.Expose

/**
 * Holds one Gson-exposed field naming the target language.
 */
data class RecommendedNicknameRequest(
    @Expose
    val targetLang: String
)
