/*
 * Formats an optional minimum and maximum Money as a locale-aware price range through string
 * resources. A bound that is null or not above zero counts as absent. Which of three format
 * resources is used depends on which bounds remain.
 */
package app.hospital.filter

import com.valravo.sister.R
import com.kotlin.hospital.enter.model.Money
import com.kotlin.model.Resource
import java.text.NumberFormat
import java.util.Locale

data class Price(
    val minPrice: Money?,
    val maxPrice: Money?,
    val locale: Locale
) {
    fun formatPriceRange(): String {
        // NumberFormat groups digits per locale, e.g. 15000 becomes "15,000" under an English
        // locale.
        val minPriceFormat = if (minPrice != null && minPrice.amount > 0)
            NumberFormat.getInstance(locale).format(minPrice.amount)
        else ""
        val maxPriceFormat = if (maxPrice != null && maxPrice.amount > 0)
            NumberFormat.getInstance(locale).format(maxPrice.amount)
        else ""

        // If both bounds are absent the result is empty; e.g. min 0 with max 5000 takes the
        // max-only format with "5,000".
        return when {
            minPriceFormat.isBlank() && maxPriceFormat.isBlank() -> ""
            minPriceFormat.isBlank() && maxPriceFormat.isNotBlank() -> {
                String.format(
                    Resource.getString(R.string.japan_price_max_range_format),
                    maxPriceFormat
                )
            }
            minPriceFormat.isNotBlank() && maxPriceFormat.isBlank() -> {
                String.format(
                    Resource.getString(R.string.japan_price_min_range_format),
                    minPriceFormat
                )
            }
            else -> String.format(
                Resource.getString(R.string.japan_price_range_format),
                minPriceFormat,
                maxPriceFormat
            )
        }
    }
}
