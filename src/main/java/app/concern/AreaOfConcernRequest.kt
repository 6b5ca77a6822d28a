package app.concern

import com.google.gson.annotations.Expose

/**
 * The body parts a member is interested in.
 */
data class AreaOfConcernRequest(
    @Expose val areaOfConcern: List<String>,
)
