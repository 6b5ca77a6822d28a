/*
 * Holds a single Long id; @Expose marks it for Gson when Gson is set to include only exposed
 * fields.
 */
package app.model2

import com.google.gson.annotations.Expose

data class IdHolder(@Expose val id: Long)
