/*
 * Screen for writing a photo review, where the fragment is the view of a ReviewWritePresenter
 * obtained through PhotoReviewViewModelFactory. The presenter drives the screen through the
 * ContentEditView methods, which look up widgets in the inflated layout to fill the text area, the
 * character count and three photo sets (before, after, receipt). Lifecycle steps are forwarded in
 * order: data is initialized in onCreate, the view is bound in onViewCreated and subscriptions are
 * disposed in onDestroy. Photo picks pass through the camera permission flow, and submit and
 * change events go to the hosting context.
 */
package com.kotlin.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.element.textbox.CellTextArea
import com.valravo.sister.fragment.BaseFragment
import com.kotlin.adapter.PhotoSetAdapter
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.evaluation.ui.widget.PhotoSetNormal
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.photoeditor.util.PhotoSupply
import com.kotlin.presenter.ReviewWritePresenter
import app.view.contract.ContentEditView
import app.observable.BehaviorObservable
import io.reactivex.Observable
import com.jakewharton.rxbinding3.widget.textChanges
import photo.PhotoType
import permissions.dispatcher.PermissionRequest

class WritePhotoReviewFragment : BaseFragment(), ContentEditView {

    /**
     * The hosting context must implement this, or onAttach throws.
     */
    interface OnWritePhotoReviewListener {
        fun showMessageRes(@StringRes resId: Int)
        fun onSubmitRequested()
        fun onReviewDetailChanged(isChanged: Boolean?)
    }

    /**
     * Set in onAttach and cleared in onDetach, so calls through it do nothing while the fragment
     * is detached.
     */
    private var interactionListener: OnWritePhotoReviewListener? = null
    private lateinit var photoSupply: PhotoSupply

    /**
     * Created on first access, which is initializeData in onCreate. The factory reads the target
     * review id then, so arguments must be set before onCreate.
     */
    private val viewModel: ReviewWritePresenter by viewModels {
        PhotoReviewViewModelFactory(this)
    }

    /**
     * view!! makes this and the other view methods throw if they are called before onCreateView or
     * after the view is destroyed.
     */
    override fun observeTextChanges(): Observable<CharSequence> {
        return view!!.findViewById<CellTextArea>(ViewIds.contentsInput).textChanges()
    }

    override fun setDescription(contents: String) {
        view!!.findViewById<CellTextArea>(ViewIds.contentsInput).apply {
            setText(contents)
        }
    }

    /**
     * The length is the argument of the count format string, so a length of 120 is shown through
     * that format as 120.
     */
    override fun setContentLength(length: Int) {
        view!!.findViewById<TextView>(ViewIds.contentsCountTxt).apply {
            text = requireContext().getString(R.string.min_0_max_5000_length_format, length)
        }
    }

    override val content: String get() {
        return view!!.findViewById<CellTextArea>(ViewIds.contentsInput).text.toString()
    }

    /**
     * The before and after sets hold up to 10 photos and the receipt set holds 1. The before and
     * after lists are cast, so they must be ArrayList instances.
     */
    override fun showImages(prePhotos: List<Image>, postPhotos: List<Image>, receiptPhoto: Image?) {
        view!!.findViewById<PhotoSetNormal>(ViewIds.prePhoto).apply {
            setTitle(getString(R.string.before_operation_review))
            setRequired(false)
            setMaxCount(10)
            setPhotoList(prePhotos as ArrayList<Image>)
            setOnItemAddListener(viewModel.beforeListener)
            setOnItemDeleteListener(viewModel.beforeImageListener)
        }

        view!!.findViewById<PhotoSetNormal>(ViewIds.postPhoto).apply {
            setTitle(getString(R.string.after_operation_review))
            setMaxCount(10)
            setPhotoList(postPhotos as ArrayList<Image>)
            setOnItemAddListener(viewModel.afterListener)
            setOnItemDeleteListener(viewModel.afterImageListener)
        }

        view!!.findViewById<PhotoSetNormal>(ViewIds.receiptPhoto).apply {
            setMaxCount(1)
            // With a null receipt, the receipt set keeps whatever list it already had.
            if (receiptPhoto != null) {
                setPhotoList(arrayListOf(receiptPhoto))
            }
            setOnItemAddListener(viewModel.receiptListener)
            setOnItemDeleteListener(viewModel.receiptImageListener)
        }
    }

    override fun setCertificationVisible(visible: Boolean) {
        // GONE instead of INVISIBLE, so the hidden layout also takes no space.
        view!!.findViewById<LinearLayout>(ViewIds.certificationLayout).visibility = if(visible) View.VISIBLE else View.GONE
    }

    // Hides the keyboard when the text area loses focus or the content is scrolled down
    override fun setHideKeyboardListeners() {
        view!!.findViewById<CellTextArea>(ViewIds.contentsInput).setOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus){
                // Posting makes hideSoftKeyboard run after the current focus change finishes
                // dispatching, not inside the listener.
                Handler().post {
                    hideSoftKeyboard()
                }
            }
        }

        view!!.findViewById<NestedScrollView>(ViewIds.scrollView).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(oldScrollY < scrollY){
                Handler().post {
                    hideSoftKeyboard()
                }
            }
        }
    }

    /**
     * Nothing is enabled here; the flag is only passed to the host.
     */
    override fun setBottomButtonEnabled(isChanged: Boolean?) {
        interactionListener?.onReviewDetailChanged(isChanged)
    }

    /**
     * Photo types other than these three are ignored.
     */
    override fun setCategoryImages(photoType: PhotoType, photos: List<Image>) {
        when(photoType){
            PhotoType.BEFORE -> view!!.findViewById<PhotoSetNormal>(ViewIds.prePhoto).setPhotoList(photos as ArrayList<Image>)
            PhotoType.AFTER -> view!!.findViewById<PhotoSetNormal>(ViewIds.postPhoto).setPhotoList(photos as ArrayList<Image>)
            // The receipt comes as a one-item or empty list, not an ArrayList, so it is copied.
            PhotoType.RECEIPT -> view!!.findViewById<PhotoSetNormal>(ViewIds.receiptPhoto).setPhotoList(ArrayList(photos))
            else -> Unit
        }
    }

    override fun showMessageRes(resId: Int) {
        Toast.makeText(requireContext(), requireContext().getString(resId), Toast.LENGTH_SHORT).show()
    }

    override fun showPhotoSourceChooser(maxCount: Int) {
        photoSupply.showMaxSelectDialog(maxCount)
    }

    /**
     * Only the adapter of the after-photo set is exposed.
     */
    override val photoAdapterObservable: BehaviorObservable<PhotoSetAdapter> get() {
        return view!!.findViewById<PhotoSetNormal>(ViewIds.postPhoto).adapterObservable
    }

    override fun showDialog(window: DialogSimpleWindow) {
        SimpleMessageDialog(requireContext(), window).show()
    }

    /**
     * The pick may start at once, or only after the camera permission is granted.
     */
    override fun requestPhotoPick(photoType: PhotoType) {
        takePhotoWithPermission(photoType)
    }

    /**
     * The host first shows the register message and then handles the submit.
     */
    override fun showSubmit() {
        interactionListener?.showMessageRes(R.string.do_register)
        interactionListener?.onSubmitRequested()
    }

    /**
     * Returns the Long stored under KEY_TARGET_REVIEW_ID. It returns 0L when there are no
     * arguments or the key is absent, so hasTargetReviewId is needed to tell a missing id from a
     * stored 0.
     */
    fun getTargetReviewId() = arguments?.let { if(it.containsKey("KEY_TARGET_REVIEW_ID")) it.getLong("KEY_TARGET_REVIEW_ID") else 0L } ?: 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnWritePhotoReviewListener) {
            interactionListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnWritePhotoReviewFragmentInteractionListener")
        }

    }

    /**
     * photoSupply is created before initializeData, and its callback passes the picked paths to
     * viewModel.addPaths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoSupply = PhotoSupply.create(this, { viewModel.addPaths(it) })
        viewModel.initializeData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.write_photo_review_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Camera request results go on to handlePermissionResult, which finishes and clears the
     * pending callback.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        // Subscriptions are disposed before super.onDestroy runs.
        viewModel.disposeSubscriptions()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    /**
     * Called from handlePermissionResult when the camera permission is refused and no rationale
     * should be shown; the presenter decides what follows.
     */
    fun onCameraPermissionDenied() {
        viewModel.requestCameraPermission()
    }

    /**
     * Reached directly when the permission is held, or later through
     * PhotoPermissionCallback.grant.
     */
    fun startPhotoPick(photoType: PhotoType) {
        viewModel.requestPhotos(photoType)
    }

    /**
     * The request is the stored PhotoPermissionCallback, and its proceed asks for the camera
     * permission again.
     */
    fun showPermissionRationale(request: PermissionRequest) {
        viewModel.showRationale(request)
    }

    fun submitReview() {
        viewModel.submit()
    }

    /**
     * True whenever the key is present, even if its value is 0.
     */
    fun hasTargetReviewId(): Boolean {
        return arguments?.let { it.containsKey("KEY_TARGET_REVIEW_ID") } ?: false
    }

}
