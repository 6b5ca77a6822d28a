/*
 * Models each part of a purchase screen as a subclass of one sealed type, so callers can match
 * every case in an exhaustive when. Most states only carry data. PointModel, ItemSummary and
 * PaymentMethods also derive display values from their data: a point count formatted for the
 * default locale, a multi-line item list, and the label of the chosen payment method.
 */
package purchase.state

import androidx.lifecycle.MutableLiveData
import app.tags.Pair2
import com.valravo.sister.R
import com.kotlin.model.Resource
import com.kotlin.purchase.data.model.response.PurchaseItem
import com.kotlin.purchase.data.model.response.PurchaseOption
import com.kotlin.purchase.data.model.response.PurchasePrice
import app.payment.SupportPayment as LabelText
import java.text.NumberFormat

sealed class PurchaseState {

    data class PointModel(val memberPoint: Int) : PurchaseState() {
        /**
         * Digits are grouped for the default locale before going into the string resource, so
         * 12345 becomes "12,345" in an English locale.
         */
        fun formatPoint(): String = Resource.getString(R.string.point_number_format, NumberFormat.getInstance().format(memberPoint))
    }

    // state of notification
    class Notice2(val title: String, val message: String, val actionLabel: String?, val dismissable: Boolean = false) : PurchaseState()
    class ItemSummary(val item: PurchaseItem) : PurchaseState() {
        fun buildSummary(): String {
            val builder = StringBuilder()
            item.items.forEach {
                // The builder is blank only before the first item, so every later line starts with
                // "+ ". For items A (1,000) and B (500) the result is "A (1,000)\n+ B (500)\n".
                if (builder.isNotBlank()) {
                    builder.append("+ ")
                }
                builder.append(it.name)
                builder.append(" (" + it.formattedPrice + ")")
                builder.append("\n")
            }
            return builder.toString()
        }
    }

    class PriceState(val price: PurchasePrice) : PurchaseState()

    class BuyerInfo(val buyerName: MutableLiveData<String>, val buyerPhoneNumber: MutableLiveData<String>) : PurchaseState()
    class OptionList(val options: List<PurchaseOption>) : PurchaseState()
    class PaymentMethods(val methods: List<Pair2<Boolean, LabelText>>) : PurchaseState() {
        /**
         * Returns the label of the first pair whose flag is true, or null when no pair is flagged
         * or the list is empty.
         */
        fun findSelected(): LabelText? = methods.find { it.first }?.second
    }

    class Idle : PurchaseState()

}
