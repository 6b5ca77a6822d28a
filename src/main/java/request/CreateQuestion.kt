/*
 * Gson request body for asking about a product. bundle may be null, and bundleNotSelected is sent
 * alongside it.
 */
package request

import com.google.gson.annotations.Expose
import com.kotlin.hospital.treatmentproduct.response.Bundle
import com.kotlin.hospital.treatmentproduct.response.Product

data class CreateQuestion(
    @Expose
    val text: String,

    @Expose
    val product: Product,

    @Expose
    val bundle: Bundle?,

    @Expose
    val bundleNotSelected: Boolean
)
