package featuretoggle

import com.google.gson.annotations.Expose

/**
 * The server's value of one feature toggle, as text ("true"/"false" for on/off toggles).
 */
data class FeatureToggle(
    @Expose val value: String?,
)
