package app.alvonix

import com.kotlin.hospital.treatmentmenu.data.model.response.AlvoNix

/**
 * Common shape for rows showing a treatment's id, name and price.
 */
interface AlvoNixItem {
    val treatmentId: String
    val price: AlvoNix
    val name: String
}
