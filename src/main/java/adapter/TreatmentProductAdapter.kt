/*
 * Renders a treatment product detail screen as one mixed list. Each TreatmentProductItem reports
 * its own viewType, and onCreateViewHolder maps that type back to an item class through
 * TreatmentProductItem.fromViewType to choose a holder. onBindViewHolder then tests the holder's
 * type and casts the item to the matching subclass to push data and listeners into the binding.
 * The two steps must agree, or the cast fails. The hospital summary and hospital detail rows share
 * one prebuilt CCTV summary EventStat, which is shown only for hospitals with the HB01 badge. The
 * footer loads a static map image once the view has been measured.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.google.gson.JsonArray
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.normal.data.model.EventCategory
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem
import com.kotlin.util.NaverMapUrls
import com.naver.maps.geometry.LatLng
import kotlin.math.min
import kotlin.math.roundToInt
import qna.ui.QnaViewHolder
import model.event.EventStat

class TreatmentProductAdapter : ListAdapter<TreatmentProductItem, BindingViewHolder<out ViewDataBinding>>(
    object : DiffUtil.ItemCallback<TreatmentProductItem>() {
        /**
         * Items are matched by full equality, so any changed field makes DiffUtil treat an item as
         * a removal plus an insertion instead of a rebind.
         */
        override fun areItemsTheSame(oldItem: TreatmentProductItem, newItem: TreatmentProductItem): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: TreatmentProductItem, newItem: TreatmentProductItem): Boolean {
            return oldItem == newItem
        }
    }) {

    // Shown on hospitals that carry the HB01 badge
    private val summaryModel: EventStat = EventStat(App.getContext().getString(R.string.cctv_summary_msg), EventCategory.CCTV_HOSPITAL, "", JsonArray())

    // The view type comes from the item itself. It must be a value that fromViewType maps back to
    // one of the classes handled in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    // Holders are dispatched on their runtime class. Each branch casts the item unchecked, relying
    // on getItemViewType and onCreateViewHolder having paired this holder with the same item
    // subclass.
    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val item = getItem(position)
        if (holder is ProductSummaryViewHolder) {
            val data = item as TreatmentProductItem.ProductSummary
            holder.binding.setProduct(data.data)
            // A null question count is passed to the binding as -1.
            holder.binding.setItemCount(data.questionCount ?: -1L)
            holder.binding.setViewModel(data.scrollToTypeListener)
        } else if (holder is HospitalSummaryViewHolder) {
            val data = item as TreatmentProductItem.HospitalSummary
            holder.binding.setHospital(data.data)
            // The badge list may be null, and == true treats null the same as "no HB01", so the
            // callback is cleared rather than left over from a recycled row.
            holder.binding.setCallback(if (data.data.badgeCodeList?.contains("HB01") == true) summaryModel else null)
            holder.binding.setTreatmentViewModel(data.scrollToTypeListener)
        } else if (holder is BundleItemViewHolder) {
            val bundleItem = item as TreatmentProductItem.BundleItem
            val binding = holder.binding
            binding.setBundleItem(bundleItem)
            binding.setSelectedBundleItems(bundleItem.goDetailListener)
            binding.setBundleItems(bundleItem.consultListener)
            binding.setBundleCallback(bundleItem.purchaseListener)
            binding.setChecked(bundleItem.isPurchasable)
        } else if (holder is EvaluationSummaryViewHolder) {
            // Evaluation summary rows get only their data, with no listeners.
            holder.binding.setEvaluationInfo((item as TreatmentProductItem.EvaluationSummary).data)
        } else if (holder is EvaluationsViewHolder) {
            val binding = holder.binding
            val data = (item as TreatmentProductItem.Evaluations).data
            binding.setClickListener(item.seeAllEvalListener)
            binding.setViewModel(item.evalReviewItemListener)
            binding.setEvaluations(data)
            // The rating count is bound into the binding's id slot.
            binding.setId(item.ratingCount)
            binding.setTranslations(item.translateList)
            binding.setTranslationStatuses(item.translateStatus)
            binding.setTitle(item.hospitalName)
        } else if (holder is QnaEmptyViewHolder) {
            holder.binding.setClickListener((item as TreatmentProductItem.QnaEmpty).data)
        } else if (holder is QnaSummaryViewHolder) {
            holder.binding.setItems((item as TreatmentProductItem.QnaSummary).data)
        } else if (holder is QnaViewHolder) {
            val qnaItem = item as TreatmentProductItem.QnaItem
            holder.binding.setQuestion(qnaItem.data)
            holder.binding.setCountLiveData(qnaItem.goQnaDetailListener)
        } else if (holder is ButtonViewHolder) {
            val button = item as TreatmentProductItem.Button
            holder.binding.setText(button.data)
            holder.binding.setClickListener(button.onClick)
        } else if (holder is HospitalDetailViewHolder) {
            val detail = item as TreatmentProductItem.HospitalDetail
            holder.binding.setHospital(detail.data)
            // Same HB01 rule as the summary row, but passed through the binding's view model slot.
            holder.binding.setViewModel(if (detail.data.badgeCodeList?.contains("HB01") == true) summaryModel else null)
            holder.binding.setListener(detail.goHospitalListener)
        } else if (holder is StatsItemHolder) {
            holder.binding.setItems((item as TreatmentProductItem.StatsItem).data)
        } else if (holder is HospitalFooterViewHolder) {
            val data = (item as TreatmentProductItem.HospitalFooter).data
            val binding = holder.binding
            binding.setHospital(data)
            // The map size depends on the logo's measured width and height. doOnPreDraw waits
            // until layout has set them before building the request, and each bind schedules its
            // own one-shot run.
            binding.logo.doOnPreDraw {
                val view = it as ImageView
                it.context.run {
                    // The click listener captures the context from run, so tapping opens the map
                    // app at this hospital's name and coordinates.
                    view.setOnClickListener {
                        AppRouter.openNaverMap(this, data.name, LatLng(data.lat, data.lng))
                    }
                    // Map image is at most 640px wide and keeps the view's aspect ratio
                    val maxWidth = 640F
                    // The factor scales both sides equally. For a 1080×600 view, the factor is
                    // 640/1080 ≈ 0.593, giving a 640×356 request. A view 640 wide or narrower
                    // keeps a factor of 1 and its own size.
                    val factorWidth = min(maxWidth, view.width.toFloat()) / view.width
                    Glide.with(this)
                        .load(
                            NaverMapUrls.getStaticMapRequest(
                                data.lat,
                                data.lng,
                                view.width.times(factorWidth).roundToInt(),
                                view.height.times(factorWidth).roundToInt()
                            )
                        )
                        .into(view)
                }
            }
        }
    }

    // The viewType is turned back into an item class, and each class gets its own holder, which
    // inflates its layout into parent.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ViewDataBinding> {
        val clazz = TreatmentProductItem.fromViewType(viewType)
        return when (clazz) {
            TreatmentProductItem.ProductSummary::class -> {
                ProductSummaryViewHolder(parent)
            }
            TreatmentProductItem.HospitalSummary::class -> {
                HospitalSummaryViewHolder(parent)
            }
            TreatmentProductItem.BundleItem::class -> {
                BundleItemViewHolder(parent)
            }
            TreatmentProductItem.EvaluationSummary::class -> {
                EvaluationSummaryViewHolder(parent)
            }
            TreatmentProductItem.Evaluations::class -> {
                EvaluationsViewHolder(parent)
            }
            TreatmentProductItem.HospitalDetail::class -> {
                HospitalDetailViewHolder(parent)
            }
            TreatmentProductItem.StatsItem::class -> {
                StatsItemHolder(parent)
            }
            TreatmentProductItem.HospitalFooter::class -> {
                HospitalFooterViewHolder(parent)
            }
            TreatmentProductItem.QnaEmpty::class -> {
                QnaEmptyViewHolder(parent)
            }
            TreatmentProductItem.QnaSummary::class -> {
                QnaSummaryViewHolder(parent)
            }
            TreatmentProductItem.QnaItem::class -> {
                // This holder class comes from the qna.ui package rather than this one.
                QnaViewHolder(parent)
            }
            TreatmentProductItem.Button::class -> {
                ButtonViewHolder(parent)
            }
            else -> {
                // Reached when fromViewType returns a class with no branch here. Adding a new
                // TreatmentProductItem subclass therefore needs a new branch both here and in
                // onBindViewHolder.
                throw IllegalArgumentException("must be instance of TreatmentProductItem")
            }
        }
    }
}
