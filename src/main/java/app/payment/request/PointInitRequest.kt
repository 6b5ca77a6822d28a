/*
 * Request body carrying only the purchase id, with the field marked @Expose for Gson.
 */
package app.payment.request

import com.google.gson.annotations.Expose

data class PointInitRequest(
    @Expose val purchaseId: Long
)
