package search.eval

import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.model.Member
import com.kotlin.model.MemberManager

/**
 * Configuration wrapper for search evaluation features.
 */
data class SearchEvalRemoteConfig(
    val realABState: MultiWayAbVariant
) {
    /**
     * Returns the effective A/B state.
     * Japanese users are always in CONTROL.
     */
    val effectiveState: MultiWayAbVariant
        get() {
            // This is read on every access, so it follows the current member. With no member, the
            // real variant applies.
            val activeMember: Member? = MemberManager.safeGetUser()
            return when {
                activeMember?.isJapanese == true -> MultiWayAbVariant.CONTROL
                else -> realABState
            }
        }
}
