/*
 * Data binding adapters for the event screen: one fills a ViewPager2 of evaluation reviews, the
 * other chooses a stat adapter for a RecyclerView from the categories in its items. Both create
 * the adapter on the first call and later only replace its data and call notifyDataSetChanged. The
 * page transformer and offscreen limit are therefore set up once per view.
 */
package app.binding4

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kotlin.event.normal.data.model.EventCategory
import com.kotlin.event.normal.ui.adapter.EvaluationReviewAdapter
import com.kotlin.event.normal.ui.adapter.EventStatAdapter
import com.kotlin.event.normal.ui.adapter.HospitalStatAdapter
import com.kotlin.event.normal.viewmodel.EventViewModel
import com.kotlin.model.Evaluation
import com.kotlin.model.ResponseListModel
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.locale.Translate
import com.kotlin.util.ScreenUtil
import model.event.EventStat

object EventBindingAdapters {

    private fun applyPageTransformer(viewPager: ViewPager2) {
        val instance = ScreenUtil
        // If screenWidth is 1080 and the other two terms are 48 and 744, offsetPx is 288.
        val offsetPx: Int = (instance.screenWidth - instance.dp16 - ScreenUtil.dpToPx(248))
        viewPager.setPageTransformer { page: View, position: Float ->
            transformPage(offsetPx, page, position)
        }
    }

    private fun transformPage(offsetPx: Int, page: View, position: Float) {
        // With offsetPx 288, a page at position 1 shifts 288px left, a page at -1 shifts 288px
        // right, and the current page at 0 stays put. This pulls the neighbouring pages in toward
        // the center.
        page.translationX = position * -offsetPx
    }

    @JvmStatic
    @BindingAdapter(value = ["app:viewModel", "app:evalListModel", "app:translateList", "app:evalInfo"])
    fun bindEvaluationPager(
        viewPager: ViewPager2,
        viewModel: EventViewModel,
        model: ResponseListModel<Evaluation>?,
        translateList: ArrayList<Translate>,
        info: EvaluationInfo?
    ) {
        val existingAdapter = viewPager.adapter
        if (existingAdapter is EvaluationReviewAdapter) {
            // 기존 어댑터가 있으면 데이터만 갱신
            existingAdapter.evaluationReviewList = model?.data ?: arrayListOf()
            existingAdapter.translateList = translateList
            // A missing info or missing totalCnt gives a count of 0.
            existingAdapter.count = info?.totalCnt?.toInt() ?: 0
            // The whole data set is reported as changed, so the item count is re-read.
            existingAdapter.notifyDataSetChanged()
        } else {
            // Three pages on each side of the current one stay attached.
            viewPager.offscreenPageLimit = 3
            applyPageTransformer(viewPager)
            viewPager.adapter = EvaluationReviewAdapter(viewModel, (model?.data ?: arrayListOf()), translateList, (info?.totalCnt?.toInt() ?: 0)).apply { setHasStableIds(true) }
        }
    }

    @JvmStatic
    @BindingAdapter("app:statList")
    fun bindStatList(recyclerView: RecyclerView, items: List<EventStat>) {
        // 병원
        if (items.any { it.category == EventCategory.HOSPITAL }) {
            // The safe cast yields null when the current adapter is of another type, so a new
            // adapter then replaces it.
            val adapter = recyclerView.adapter as? HospitalStatAdapter
            if (adapter != null) {
                adapter.list = items
                adapter.notifyDataSetChanged()
            } else {
                recyclerView.adapter = HospitalStatAdapter(items)
            }
        } else if (items.any { it.category == EventCategory.EVENT || it.category == EventCategory.CCTV_HOSPITAL }) {
            val adapter = recyclerView.adapter as? EventStatAdapter
            if (adapter != null) {
                adapter.list = items
                adapter.notifyDataSetChanged()
            } else {
                recyclerView.adapter = EventStatAdapter(items)
            }
        }
    }
}
