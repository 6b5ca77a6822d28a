package app.nickname

import com.google.gson.annotations.Expose

/**
 * A nickname the server suggests for a new member.
 */
data class NicknameRecommendation(
    @Expose val nickname: String,
)
