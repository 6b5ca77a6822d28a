/*
 * Contract for a review search screen: it emits query text as an Observable and receives calls to
 * enable search and the clear button, show results, codes, messages and empty or progress states,
 * and dismiss itself.
 */
package app.review.view

import android.text.SpannableString
import app.view.contract.BaseView
import com.kotlin.model.Code
import io.reactivex.Observable
import java.util.ArrayList

public interface ReviewView2 : BaseView {

    fun queryChanges(): Observable<String>

    fun setSearchEnabled(enabled: Boolean)

    fun setClearButtonVisible(show: Boolean)

    fun showEmptyState()

    fun showMessage(spannableString: SpannableString?)

    fun showSelectedCodes(primaryCodes: ArrayList<Code>, treatmentCodes: ArrayList<Code>)

    fun showSelection(selectedCodes: ArrayList<Code>, displayTitles: ArrayList<Code>, keyWords: ArrayList<String>)

    fun setProgressVisible(visible: Boolean)
    fun dismiss()
}
