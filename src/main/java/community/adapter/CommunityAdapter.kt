/*
 * Renders a mixed community feed from an untyped list: notice banner, header pager, sort bar,
 * posts, and a loading footer for anything else. `getItemViewType` maps each element's runtime
 * class to a type code, and `onCreateViewHolder` turns that code into a holder. `onBindViewHolder`
 * then dispatches on the holder's class and casts the element back to its expected type. Every row
 * except the loading footer is wired to the list view model, and post taps are forwarded to it
 * with their position and item.
 */
package community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommunityBinding2
import app.databinding.CommunityPagerBinding
import app.databinding.RollingBannerBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.ui.CommunityView
import com.kotlin.community.viewmodel.CommunityListViewModel
import community.ui.CommunityHeaderPager
import community.ui.CommunityNoticeBanner
import community.ui.CommunityPlaceholder

class CommunityAdapter(
    val viewModel: CommunityListViewModel,
    var items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The class checks run in this order. Any element that matches none of the four known classes
     * is shown as the loading footer.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is CommunityNoticeBanner -> TYPE_ITEM_BANNER
            is CommunityHeaderPager -> TYPE_ITEM_PAGER
            is CommunityPlaceholder -> TYPE_ITEM_SORT
            is Community -> TYPE_ITEM_POST
            else -> TYPE_ITEM_LOADING
        }

    /**
     * The casts below require `items[position]` to still be of the class the holder was created
     * for. A `ClassCastException` follows if `items` is replaced without notifying the adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                holder.binding.apply {
                    setViewModel(this@CommunityAdapter.viewModel)
                    setBannerItem(items[position] as CommunityNoticeBanner)
                }
            }
            is HeaderPagerViewHolder -> {
                holder.binding.apply {
                    setCommunityPostViewModel(this@CommunityAdapter.viewModel)
                    setPagerState(items[position] as CommunityHeaderPager)
                }
            }
            is SortViewHolder -> {
                holder.binding.apply {
                    setViewModel(this@CommunityAdapter.viewModel)
                }
            }
            is CommunityViewHolder -> {
                holder.view.apply {
                    val item = items[position] as Community
                    this.setData(item, "")
                    // The lambda captures `position` and `item` at bind time. A click reports the
                    // index the row had when it was last bound, so the row must be rebound after
                    // items move.
                    this.setOnDocumentViewClickListener { _, showKeyboard ->
                        this@CommunityAdapter.viewModel.onCommunityListItemClicked(position, item, showKeyboard)
                    }
                }
            }
            is LoadingViewHolder -> {

            }
        }
    }

    /**
     * `viewType` is one of the codes from `getItemViewType`. Any code not listed here also
     * produces the loading footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_BANNER -> {
                BannerViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.community_banner_view, parent, false)
                )
            }
            TYPE_ITEM_PAGER -> {
                HeaderPagerViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.community_header_pager_view, parent, false)
                )
            }
            TYPE_ITEM_SORT -> {
                SortViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.community_list_sort_view, parent, false)
                )
            }
            TYPE_ITEM_POST -> {
                // Post rows are a `CommunityView` built in code rather than inflated from a
                // layout.
                CommunityViewHolder(
                    CommunityView(parent.context)
                )
            }
            else -> {
                LoadingViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.bottom_loading_view, parent, false)
                )
            }
        }
    }

    private class BannerViewHolder(itemView: View) :
        BindingViewHolder<RollingBannerBinding>(itemView)

    private class HeaderPagerViewHolder(itemView: View) :
        BindingViewHolder<CommunityPagerBinding>(itemView)

    private class SortViewHolder(itemView: View) :
        BindingViewHolder<CommunityBinding2>(itemView)

    private class CommunityViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * This cast holds because `onCreateViewHolder` only ever passes a `CommunityView` here.
         */
        val view: CommunityView = itemView as CommunityView
    }

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The codes are only compared for equality, so their values just need to be distinct.
     */
    companion object {
        private const val TYPE_ITEM_BANNER = 100

        private const val TYPE_ITEM_PAGER = 200

        private const val TYPE_ITEM_SORT = 300

        private const val TYPE_ITEM_POST = 400

        private const val TYPE_ITEM_LOADING = 500
    }
}
