package app.alvonix

import com.kotlin.hospital.treatmentmenu.data.model.response.AlvoNix

/**
 * Common shape for rows showing a treatment's name, times and price.
 */
interface AlvoNixItem {
    val timesText: String?
    val price: AlvoNix
    val name: String
}
