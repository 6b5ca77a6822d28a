package app.search.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listdivider.ListDividerDecoration
import com.kotlin.model.search.TreatmentSummaryVideo
import com.kotlin.search.adapter.TreatmentSummaryVideoAdapter
import com.kotlin.util.ScreenUtil

object TreatmentVideoBindings {

    @JvmStatic
    @BindingAdapter(
        value = [
            "binding:parentPosition",
            "binding:treatmentSummaryVideos",
            "binding:itemClickListener"
        ],
        requireAll = true
    )
    fun RecyclerView.setTreatmentVideos(
        parentPosition: Int,
        treatmentSummaryVideos: List<TreatmentSummaryVideo>?,
        itemClickListener: (Int, Int) -> Unit
    ) {
        // Each bind sets a new adapter with the current parentPosition and listener, so a
        // recycled row never reports an earlier parent row.
        val existingAdapter = this.adapter as? TreatmentSummaryVideoAdapter
        val adapter = TreatmentSummaryVideoAdapter(
            viewType = parentPosition,
            itemClickListener = itemClickListener
        )
        this.adapter = adapter
        if (existingAdapter == null) {
            // Inside the first-bind branch, so the 16dp start and end divider spacing is added once
            // and never stacked on rebind.
            this.addItemDecoration(ListDividerDecoration(context).apply {
                setStartMargin(ScreenUtil.dp16)
                setEndMargin(ScreenUtil.dp16)
            })
        }

        // A null list is passed straight to the adapter.
        adapter.submitList(treatmentSummaryVideos)
    }

}
