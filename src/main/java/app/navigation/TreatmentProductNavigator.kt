/*
 * Opens the treatment product detail screen for an id, with the Intent built by
 * TreatmentProductDetailActivity.createIntent.
 */
package app.navigation

import android.content.Context
import com.kotlin.hospital.treatmentproduct.ui.activity.TreatmentProductDetailActivity

class TreatmentProductNavigator(
    private val context: Context
) {
    fun goTreatmentProductDetail(treatmentProductId: Long) {
        context.startActivity(
            TreatmentProductDetailActivity.createIntent(
                context,
                treatmentProductId
            )
        )
    }
}
