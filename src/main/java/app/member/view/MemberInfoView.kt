package app.member.view

import android.net.Uri
import app.view.contract.BaseView
import app.view.contract.SnsView
import com.kotlin.enumeration.Gender
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.model.event.OperationMainCategory
import com.kotlin.model.member.MemberMarketingConsentRequest
import io.reactivex.Observable
import java.util.Locale
import kotlin.Unit as Unit2

/**
 * Contract that a member-info screen implements: image list, categories, consent, dialogs, loading
 * state and input event streams.
 */
interface MemberInfoView : BaseView, SnsView {
    fun getImages(): ArrayList<Image>
    fun addImage(item: Image)
    fun getGenderFor(cn: Boolean): Gender
    fun getConsentRequest(): MemberMarketingConsentRequest
    fun imageChanges(): Observable<ArrayList<Image>>
    fun openImage(imageUri: Uri)
    fun removeItem(id: Long)
    fun finishScreen()
    fun scrollTo(position: Int)
    fun showDialog2(dialog: DialogSimpleWindow)


    fun showCategories(categories: ArrayList<OperationMainCategory>)
    fun getTitle(): String
    fun setTitleRes2(resId: Int)

    /**
     * Each Observable here is a stream of UI events, and subscribers must dispose it when the
     * screen goes away.
     */
    fun textChanges(): Observable<CharSequence>
    fun getContent(): String
    fun isValid2(): Boolean
    fun refresh()
    fun getStateChanges(): Observable<Unit2>
    fun showToast(msg: String)

    val locale: Locale

    fun clicks(): Observable<Any>
    fun showListDialog(dialog: DialogSimpleListWindow)
    fun getSelectedIndex(single: Boolean): Int
    fun selectionChanges(): Observable<ArrayList<Long>>
    fun getSelectedIds(): ArrayList<Long>

    fun backClicks(): Observable<Any>
    fun dismissDialog()

    fun setLoading(show: Boolean)
    fun removeImage(image: Image)
}
