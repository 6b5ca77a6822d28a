/*
 * Turns a subclass's item list into one multi-line text.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import app.alvonix.AlvoNixItem

abstract class TreatmentItemSummary {
    abstract val items: List<AlvoNixItem>

    // One line per item, "name timesText (price)", joined by "\n+"
    fun formatItems(): String {
        return buildString {
            items.forEach { item ->
                if (isNotBlank()) append("\n+")
                append(item.name)
                append(" ")
                // A null timesText leaves two spaces between the name and the price, and an empty
                // list gives an empty string.
                append(item.timesText ?: "")
                append(" ")
                append("(${item.price.displayPrice})")
            }
        }
    }
}
