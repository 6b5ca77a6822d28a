/*
 * Data-binding adapters that fill the RecyclerViews of purchase screens and keep an EditText in
 * step with its bound text. Each list binding creates its item decoration and adapter only on the
 * first bind. On every bind it then replaces the adapter's list and redraws all rows. A null list
 * is treated as empty.
 */
@file:JvmName("PurchaseBindingAdapters")
package app.purchase.binding

import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.SupportPayment as LabelText
import app.tags.Pair2
import com.kotlin.purchase.data.model.response.PurchaseOption
import app.purchase.ui.PurchaseItemAdapter as PurchaseDetailAdapter
import app.purchase.ui.PurchaseOptionAdapter
import app.purchase.ui.PayMethodAdapter as PurchasePayMethodAdapter
import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel
import com.kotlin.util.ScreenUtil
import app.ui.widget.GridSpacingDecoration
import purchase.state.PurchaseState
import ui.decoration.ListDividers

@BindingAdapter(
    value = ["app:purchaseDetailViewModel", "app:purchaseDetailData"],
    requireAll = true
)
fun bindPurchaseDetails(
    view: RecyclerView,
    vm: PurchaseDetailViewModel,
    data: List<PurchaseState>?
) {
    // The null check keeps the divider from being added again on each rebind. The view model
    // reaches the adapter only when the adapter is created, so a different vm bound later is not
    // passed on.
    if (view.adapter == null) {
        view.addItemDecoration(ListDividers.buildSectionDivider())
        view.adapter = PurchaseDetailAdapter(vm, data.orEmpty())
    }
    (view.adapter as PurchaseDetailAdapter).items = data.orEmpty()
    (view.adapter as PurchaseDetailAdapter).notifyDataSetChanged()
}

@BindingAdapter(
    value = ["app:purchaseOptionData", "app:purchaseOptionOnClickListener"],
    requireAll = true
)
fun bindPurchaseOptions(
    view: RecyclerView,
    data: List<PurchaseOption>?,
    listener: ((Int) -> Unit)?
) {
    // The click listener also reaches the adapter only when it is first created, so listener
    // values bound later are ignored.
    if (view.adapter == null) {
        view.addItemDecoration(ListDividers.buildDivider())
        view.adapter = PurchaseOptionAdapter(data.orEmpty(), listener)
    }
    (view.adapter as PurchaseOptionAdapter).options = data.orEmpty()
    (view.adapter as PurchaseOptionAdapter).notifyDataSetChanged()
}

@BindingAdapter(
    value = ["app:purchasePayMethodData", "app:purchasePayMethodOnClickListener"],
    requireAll = true
)
fun bindPurchasePayMethods(
    view: RecyclerView,
    data: List<Pair2<Boolean, LabelText>>?,
    listener: ((Int) -> Unit)?
) {
    if (view.adapter == null) {
        // Puts 12dp between cells of a two-column grid and no spacing at the outer edges.
        view.addItemDecoration(
            GridSpacingDecoration(
                spanCount = 2,
                spacing = ScreenUtil.dp12,
                verticalSpacing = ScreenUtil.dp12,
                includeEdge = false
            )
        )
        view.adapter = PurchasePayMethodAdapter(data.orEmpty(), listener)
    }
    (view.adapter as PurchasePayMethodAdapter).payMethods = data.orEmpty()
    (view.adapter as PurchasePayMethodAdapter).notifyDataSetChanged()
}

/**
 * 텍스트가 달라진 경우에만 EditText에 설정하고
 *  커서를 텍스트 끝으로 옮긴다.
 * */
@BindingAdapter("android:text")
fun setTextIfChanged(view: EditText, txt: String?) {
    // Checking the current text first keeps the cursor where it is when the bound value only
    // echoes what the user typed.
    if (view.text.toString() != txt) {
        view.setText(txt)
        view.setSelection(view.text.length)
    }
}
