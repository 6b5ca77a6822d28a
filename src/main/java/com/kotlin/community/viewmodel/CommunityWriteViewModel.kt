/*
 * Backs a screen for writing a new community post or editing an existing one. Category choices,
 * post text and attached images live in LiveData, and a mediator recomputes whether submitting is
 * allowed. When the id is positive, loadIfEditMode fills the form from the server and category
 * changes are then refused. postCommunity validates the form, logs analytics, uploads local images
 * in parallel while keeping already-remote URLs, then creates or updates the post and finishes the
 * activity. The category and image lists are changed in place and then passed back through
 * updateValue.
 */
package com.kotlin.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.valravo.sister.R

import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.extension.detectLocales
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.permission.Permission
import com.kotlin.permission.PermissionDelegate
import com.kotlin.permission.PermissionResult
import com.kotlin.util.DeepLinkHandler

import analytics.BrazeEventKey
import analytics.BrazeTracker
import app.community.model.CommunityPostRequest as CompleteWriteDocumentEvent
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import app.analytics3.NavigationEvent
import community.repository.CommunityDataSource
import community.request.CommunityPostRequest
import community.strings.CommunityCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.state2.ImageUploadUseCase
import app.state2.Navigation
import app.state2.PendingAction
import write.WriteAction

class CommunityWriteViewModel(
    private val communityId: Long,
    private val communityRepo: CommunityDataSource,
    private val fileRepo: ImageUploadUseCase,
    private val permissionDelegate: PermissionDelegate,
) : BaseViewModel() {
    
    /**
     * Only addPhoto checks this cap; photos loaded in edit mode through addImages are not counted
     * against it.
     */
    private val maxPhotoCount = 10
    
    /**
     * Admin-only categories are left out, and each entry is copied, so the isSelected flags set
     * here do not change the shared CommunityCategories objects.
     */
    val categoryLiveData: LiveData<List<CommunityCategory>> = MutableLiveData(
        CommunityCategories.categories.filter { !it.isForAdminWriter }.map { it.copy() }
    )
    
    /**
     * Starts as an empty string so the non-null reads in validateInput and trackPostEvent succeed
     * before any input.
     */
    val contentsLiveData: MutableLiveData<String?> = MutableLiveData("")
    
    val imagesLiveData: LiveData<MutableList<Image>> = MutableLiveData(mutableListOf())
    
    // Re-validated whenever the category selection or the contents change
    val canSubmitLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Passes false so no message is shown while typing; image changes do not affect this
        // value.
        addSource(categoryLiveData) { value = validateInput(false) }
        addSource(contentsLiveData) { value = validateInput(false) }
    }
    
    /**
     * Set to the server's response after a successful create or update.
     */
    var editingCommunity: Community? = null
    
    /**
     * For example, an id of 0 means a new post, and 42 means post 42 is updated.
     */
    val isEditMode: Boolean
        get() = communityId > 0L
    
    /**
     * Returns early on null or empty input, so no update is sent.
     */
    private fun addImages(items: List<Image>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        imagesLiveData.value!!.addAll(items)
        imagesLiveData.updateValue(imagesLiveData.value!!)
    }
    
    /**
     * The category name is null when none is selected, the photo count covers both new and kept
     * images, and the text is trimmed before locale detection.
     */
    private fun trackPostEvent() {
        val category = categoryLiveData.value!!.firstOrNull { it.isSelected }?.name
        val photoCount = imagesLiveData.value!!.count()
        val text = contentsLiveData.value!!.trim()
        val body = CompleteWriteDocumentEvent(category, photoCount, text.detectLocales())
        AmplitudeLogger.trackCompleteWriteDocument(body)
    }
    
    /**
     * Blank text is checked first, so a form with no text and no category only reports
     * please_input. Returns true only when there is text and a category is selected.
     */
    private fun validateInput(isSubmitAction: Boolean): Boolean {
        val text = contentsLiveData.value!!
        if (text.isBlank()) {
            if (isSubmitAction) {
                sendMessageResId(R.string.please_input)
            }
        } else if (categoryLiveData.value!!.any { it.isSelected }) {
            return true
        } else {
            if (isSubmitAction) {
                sendMessageResId(R.string.please_select_document_category)
            }
        }
        return false
    }
    
    /**
     * For example, with 10 images already attached, an 11th is rejected with a toast formatted
     * with 10.
     */
    fun addPhoto(path: String?) {
        if (path.isNullOrBlank()) {
            return
        }
        val totalCount = imagesLiveData.value!!.count()
        if (totalCount >= maxPhotoCount) {
            sendToastMessage(
                Resource.getString(
                    R.string.max_photo_size_limit,
                    maxPhotoCount
                )
            )
            return
        }
        imagesLiveData.value!!.add(Image(path = path))
        imagesLiveData.updateValue(imagesLiveData.value!!)
    }
    
    /**
     * Indexes the list directly, so an out-of-range position throws.
     */
    fun getCategory(position: Int): CommunityCategory {
        return categoryLiveData.value!![position]
    }
    
    fun getImage(position: Int): Image {
        return imagesLiveData.value!![position]
    }
    
    fun showPhotoViewer(position: Int) {
        // The pair holds the tapped image's URL or path, followed by the URL or path of every
        // image in order.
        val imageList = ArrayList(imagesLiveData.value!!)
        val photoList = imageList[position].getUrlOrPath() to imageList.map { it.getUrlOrPath() }
        sendNavigation(Navigation(NavigationEvent.GO_PHOTO_VIEW, photoList))
    }
    
    fun loadIfEditMode(): Job = launch {
        // Does nothing for a new post.
        if (!this@CommunityWriteViewModel.isEditMode) {
            return@launch
        }
        val communityLiveData = async(Dispatchers.IO) {
            communityRepo.getCommunity(communityId, true)
        }
        // The block receives the fetched post. If its category is not in the filtered list, for
        // example an admin-only one, no category is selected.
        handle(communityLiveData) { response ->
            categoryLiveData.value!!
                .firstOrNull { it.id == response.data.category.id }
                ?.isSelected = true
            categoryLiveData.updateValue(categoryLiveData.value!!)
            contentsLiveData.value = response.data.contents
            // A null photo list reaches addImages as null and adds nothing.
            this@CommunityWriteViewModel.addImages(response.data.photos?.map { Image(it) })
        }
    }
    
    fun onCancelClick() {
        // Whitespace-only text with no images closes the screen right away; otherwise the user is
        // asked to confirm the cancel.
        if (contentsLiveData.value.isNullOrBlank() && imagesLiveData.value.isNullOrEmpty()) {
            sendFinishActivity(ActivityType.COMMUNITY_WRITE)
        } else {
            sendDialog(PendingAction(WriteAction.CANCEL_WRITE))
        }
    }
    
    fun postCommunity(): Job = launch {
        try {
            // Validation comes before analytics and the loading state, so a rejected form logs
            // nothing. Tracking happens before upload, so it is logged even if an upload fails.
            if (!validateInput(isSubmitAction = true)) {
                return@launch
            }
            trackPostEvent()
            setLoading3(true)
            // Each image gets its own IO job, so uploads run concurrently. An image without a
            // local path is already remote and keeps its originImageUrl as a successful result.
            val uploadJobList = imagesLiveData.value!!.map {
                async(Dispatchers.IO) {
                    if (!it.hasPath()) {
                        ResponseListModel(
                            isSucceeded = true,
                            data = arrayListOf(
                                it.originImageUrl!!
                            )
                        )
                    } else {
                        fileRepo.upload(ImageUploadType.DOCUMENT, listOf(it))
                    }
                }
            }
            val fileUrlList = arrayListOf<String>()
            // Awaiting in list order keeps fileUrlList in image order. The first failed upload
            // shows its reason, clears loading itself and abandons the post.
            for (uploadJob in uploadJobList) {
                val response = uploadJob.await()
                if (response.isSucceeded) {
                    fileUrlList += response.data
                } else {
                    sendToastMessage(response.reason ?: "")
                    setLoading3(false)
                    return@launch
                }
            }
            val text = contentsLiveData.value!!
            // validateInput has already ensured that a category is selected.
            val category = categoryLiveData.value!!.first { it.isSelected }
            val body = CommunityPostRequest(text, category.id, fileUrlList)
            val communityLiveData = async(Dispatchers.IO) {
                if (this@CommunityWriteViewModel.isEditMode) {
                    communityRepo.updateCommunity(communityId, body)
                } else {
                    communityRepo.createCommunity(body)
                }
            }
            // On success, logs completion to both trackers, keeps the response and closes the
            // screen.
            handle(communityLiveData) { response ->
                BrazeTracker.logEvent(BrazeEventKey.complete_writing)
                AmplitudeLogger.track(AmplitudeEvent.complete_writing.name)
                editingCommunity = response.data
                sendFinishActivity(ActivityType.COMMUNITY_WRITE)
            }
        } catch (e: Throwable) {
            DeepLinkHandler.logError(e)
            sendMessageResId(R.string.network_error_message)
        }
        // Reached after both success and a caught error; the early validation return skips it, but
        // loading was never turned on in that case.
        setLoading3(false)
    }
    
    fun removeImage(position: Int) {
        imagesLiveData.value!!.removeAt(position)
        imagesLiveData.updateValue(imagesLiveData.value!!)
    }
    
    /**
     * Edit mode locks the category. Otherwise selection is single-choice: only the tapped index
     * ends up selected.
     */
    fun selectCategory(position: Int): Job = launch {
        if (this@CommunityWriteViewModel.isEditMode) {
            return@launch
        }
        categoryLiveData.value!!.forEachIndexed { index, category ->
            category.isSelected = index == position
        }
        categoryLiveData.updateValue(categoryLiveData.value!!)
    }
    
    fun showPhotoSelectDialog(): Job = launch {
        // Only Granted opens the photo selection dialog. Denied does nothing, while
        // PermanentlyDenied and Undetermined show a rationale naming the camera.
        when (val result = permissionDelegate.requestPermission(arrayOf(Permission.CAMERA))) {
            is PermissionResult.Denied -> Unit
            is PermissionResult.PermanentlyDenied -> permissionDelegate.showRationale(
                arrayOf(
                    Resource.getString(R.string.camera)
                )
            )
            
            is PermissionResult.Undetermined -> permissionDelegate.showRationale(arrayOf(Resource.getString(R.string.camera)))
            is PermissionResult.Granted -> sendDialog(PendingAction(WriteAction.SELECT_PHOTO))
        }
    }
}
