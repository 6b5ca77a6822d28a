/*
 * Lets any type exposing min and max Money format them as a range by delegating to Price.
 */
package app.hospital.filter

import com.kotlin.hospital.enter.model.Money
import java.util.Locale

interface PriceProvider {
    val minPrice: Money?
    val maxPrice: Money?

    fun formatPrice(locale: Locale): String {
        return Price(minPrice, maxPrice, locale)
            .formatPriceRange()
    }
}
