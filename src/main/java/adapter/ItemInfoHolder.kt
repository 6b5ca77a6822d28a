/*
 * Wraps a TreatmentItemInfoView as a RecyclerView row and exposes it as infoView.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.hospital.treatmentmenu.ui.widget.TreatmentItemInfoView

class ItemInfoHolder(val infoView: TreatmentItemInfoView) : RecyclerView.ViewHolder(infoView)
