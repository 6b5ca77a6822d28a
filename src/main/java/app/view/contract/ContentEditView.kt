/*
 * Contract for a content editing screen. The view reports text changes and exposes its content and
 * a photo adapter stream. The caller sets the description, length, images per PhotoType, and
 * submit, bottom button and certification state, and shows dialogs or the photo source chooser.
 */
package app.view.contract

import photo.PhotoType
import com.kotlin.adapter.PhotoSetAdapter
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import app.observable.BehaviorObservable
import io.reactivex.Observable

interface ContentEditView : BaseView {
    fun requestPhotoPick(category: PhotoType)
    val photoAdapterObservable: BehaviorObservable<PhotoSetAdapter>
    fun setDescription(comment: String)
    fun observeTextChanges(): Observable<CharSequence>
    fun showSubmit()
    fun showImages(imgList: List<Image>, images: List<Image>, category: Image?)
    fun setCategoryImages(category: PhotoType, images: List<Image>)
    fun setHideKeyboardListeners()
    fun showDialog(dialog: DialogSimpleWindow)
    val content: String
    /**
     * Takes a nullable Boolean.
     */
    fun setBottomButtonEnabled(enabled: Boolean?)
    fun showPhotoSourceChooser(maxCount: Int)
    fun setContentLength(length: Int)
    fun setCertificationVisible(visible: Boolean)
}
