/*
 * Drives the screen for evaluating a non-surgical consultation. It loads the consultation and then
 * fetches the evaluation items, either all at once together with any saved answers or one page at
 * a time. It merges them into a single list with one evaluation per evaluation item id. Ratings,
 * text, photos and treatment-tag toggles change entries in that list and recompute whether the
 * user may go on or submit. Submitting first uploads any photos and writes the returned URLs into
 * their evaluations. It then posts a new evaluation or puts an update, depending on the stored
 * evaluation id. On success it reloads the consultation and closes the screen. Most methods
 * dereference the consultation and the lists with !!, so they assume onConsultationLoaded has
 * already run.
 */
package com.kotlin.evaluation.viewmodel

import app.analytics5.AmplitudeEvent as AmplitudeEventKey
import app.analytics5.AmplitudeLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import evaluation.repository.EvaluationRepository
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.base.coroutine.handle
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.evaluation.data.model.enumeration.EvaluationType
import com.kotlin.evaluation.data.model.enumeration.PhotoCategory
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.event.normal.viewmodel.navi.NaviEvent
import com.kotlin.extension.isNullOrZero
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.treatment.Treatment
import com.kotlin.util.DeepLinkHandler
import app.consultation.ConsultationRepository
import app.state2.AmplitudeEvent
import app.state2.ImageUploadUseCase
import app.state2.Navigation
import app.state2.OneShot
import app.state2.PendingAction
import analytics.BrazeEventKey
import analytics.BrazeTracker
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import app.evaluation.EvaluationItemGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger2
import evaluation.NonSurgicalEvaluationListRequest

/**
 * Takes four data sources; the member repository is used only by putWelveVik, to record an app
 * review.
 */
class EvaluateConsultationViewModel(
    private val uploadRepository: ImageUploadUseCase,
    private val evaluationRepository: EvaluationRepository,
    private val consultationRepository: ConsultationRepository,
    private val memberRepository: MemberRepository

) : BaseViewModel() {
    /**
     * Id of the saved evaluation. It starts at 0 and is set only when loadEvaluationData gets a
     * successful answer fetch. The submit step, the button text, the dialogs and the analytics
     * payloads all branch on whether it is 0.
     */
    private val nonSurgicalEvaluationId = MutableLiveData(0L)

    /**
     * Null until onConsultationLoaded assigns it, and that null is how onConsultationLoaded tells
     * the first load from a reload.
     */
    private val consultation = MutableLiveData<Consultation>()

    /**
     * Replaced wholesale by updateEvaluationLists; isSubmittable and updateSubmitState read each
     * item's required flag from these groups.
     */
    private val evaluationItemGroupList =
        MutableLiveData<ArrayList<EvaluationItemGroup>?>(arrayListOf())

    /**
     * Holds at most one entry per evaluation item id. Entries are mutated in place and the list is
     * re-set to notify observers. Paged loads add to this list rather than clear it, so answers
     * from earlier pages are kept.
     */
    private val nonSurgicalEvaluationList =
        MutableLiveData<ArrayList<NonSurgicalEvaluation>?>(arrayListOf())
    /**
     * Recomputed through isSubmittable after every edit. It gates both moving to the next page and
     * registering.
     */
    private val submitEnabled = MutableLiveData(false)

    //Deleting photo need id of non-surgicalEvaluation-item
    private val photoDeleteRequest = MutableLiveData<OneShot<Pair<Long, PhotoCategory>>>()

    /**
     * Built by updateNextButtonText from a string resource.
     */
    private val nextButtonText = MutableLiveData<String>()
    /**
     * Page count from the last paged response. It becomes 0 after a full load, so (page + 1) <
     * totalPages is then false and the next button registers instead of paging.
     */
    private var totalPages = 0
    /**
     * Zero-based index of the page shown.
     */
    private val currentPage = MutableLiveData(0)

    //Fetched Value from Consultation Data
    private val operationTagList = MutableLiveData<ArrayList<Treatment>>(arrayListOf())

    /**
     * Evaluation item id last touched by a rating, text, photo select or removal. addPhotoPath
     * depends on requestPhotoSelect having set it, because the picked path arrives without an id.
     */
    private var selectedEvaluationId: Long? = null


    /**
     * Fetches one page of items for the consultation and merges it into the evaluation list. The
     * current list is passed in as the answers, so items already present keep their content and
     * new items start blank. recordsTotal is used as the total page count.
     */
    private fun loadEvaluationPage(consultationId: Long, page: Int) {
        // Set before the request, so the callback's button-text check compares against the page
        // being loaded.
        currentPage.value = page

        evaluationRepository.getNonSurgicalEvaluationListPaged(
                EntityType.CONSULTATION, consultationId, PagingModel(page, 1)
            ).subscribeSuccessOrElse(onSuccess = {
                updateNextButtonText(it.recordsTotal.toInt())
                updateEvaluationLists(
                    it.data,
                    nonSurgicalEvaluationList.value!!
                )

            }, onError = {
                sendMessageResId(R.string.network_error_message)
            }).addTo(disposables)
    }

    private fun loadEvaluationData(consultationId: Long) {
        // Zips the item list and the saved answers, so the callback runs only once both have
        // returned. An error from either goes to the error branch.
        Singles.zip(
            evaluationRepository.getNonSurgicalEvaluationList(
                EntityType.CONSULTATION, consultationId
            ), //Get evaluation Item
            evaluationRepository.getNonSurgicalEvaluation(
                EntityType.CONSULTATION, consultationId
            ) //Get evaluation answer
        ).subscribe({ (evItems, response) ->
            if (evItems.isSucceeded) {
                // A failed answer fetch is treated as no saved evaluation. The answers and
                // treatment ids are empty and the evaluation id keeps its current value.
                val evaluations = if (response.isSucceeded) {
                    nonSurgicalEvaluationId.value = response.data.id
                    response.data.evaluationList
                } else {
                    arrayListOf()
                }
                // The saved treatment ids mark matching treatment tags as selected.
                updateEvaluationLists(
                    evItems.data,
                    evaluations,
                    if (response.isSucceeded) response.data.treatmentIdList else arrayListOf()
                )
                // Called without a total, so totalPages becomes 0 and the button shows modify or
                // register, never next step.
                updateNextButtonText()
            } else {
                // Only the item fetch decides failure here; no lists are touched.
                sendMessageResId(R.string.network_error_message)
            }
        }, {
            sendMessageResId(R.string.network_error_message)
            // The thrown error is both shown as a network message and logged.
            DeepLinkHandler.logError(it)
        }).addTo(disposables)
    }

    /**
     * @param evaluations Response from Server
     * @param evaluationItemDataList Evaluation Item Data List, Fetched from Evaluation Item Call
     */
    private fun updateEvaluationLists(
        evaluationItemDataList: ArrayList<EvaluationItemGroup>,
        evaluations: ArrayList<NonSurgicalEvaluation>,
        treatmentIds: ArrayList<Long> = arrayListOf()
    ) {
        // Merges fetched item groups with answers. It marks saved treatments, replaces the group
        // list, and gives every item of every group an evaluation entry. Then it recomputes submit
        // state and may send the enter event.
        Logger2.log("evaluation : $evaluations")

        // Only sets isSelected and never clears it, so the default empty treatmentIds leaves
        // current selections unchanged. Reassigning the same list notifies observers.
        operationTagList.value = operationTagList.value!!.apply {
            forEachIndexed { index, value ->
                if (treatmentIds.any { it == value.id }) {
                    value.isSelected = true
                    set(index, value)
                }
            }
        }

        //1. Update List of ItemGroup
        evaluationItemGroupList.value = evaluationItemDataList

        //2. Update EvaluationList
        val evaluationItemList = evaluationItemGroupList.value!!.flatMap {

            // Items are flattened group by group in each group's sorted order, and that order
            // decides where new entries are appended.
            it.getSortedEvaluationItems()

        }
        //2. 1 Add items not in the list yet, replace the others
        evaluationItemList.forEach { evaluationItem ->
            val evaluation = evaluations.find {
                // An item with no matching answer gets a blank evaluation of the item's type.
                it.evaluationItemId == evaluationItem.id
            } ?: NonSurgicalEvaluation(
                evaluationItemId = evaluationItem.id, type = evaluationItem.type
            )
            // An existing entry for the same item id is replaced in place; otherwise the entry is
            // appended. For example, with a list holding item 5 and a page bringing items 5 and 6,
            // item 5 is replaced and item 6 is added at the end.
            if (nonSurgicalEvaluationList.value!!.any {

                    it.evaluationItemId == evaluation.evaluationItemId
                }) {
                nonSurgicalEvaluationList.value = replaceEvaluationInList(evaluation)
            } else {
                nonSurgicalEvaluationList.value!!.add(evaluation)
            }
        }
        //3. Update List
        nonSurgicalEvaluationList.value = nonSurgicalEvaluationList.value
        // The list was re-set just above, so observers see the in-place additions; submit state is
        // then checked against the merged list.
        submitEnabled.value = isSubmittable()
        // On page 0, each load of that page sends the enter event again.
        updateEnterState()

    }

    /**
     * @param fetchedUrls Urls returned by the image upload
     * @param evaluations Evaluations whose photos were uploaded
     */


    private fun applyUploadedImageUrls(
        evaluations: List<NonSurgicalEvaluation>, fetchedUrls: ArrayList<String>
    ) {
        // Offset into fetchedUrls; the URLs are sliced in evaluation order. For example, an
        // evaluation with 2 photos that have a path followed by one with 3 gets urls[0,2) and then
        // urls[2,5). subList throws if fetchedUrls holds fewer URLs than the slices need.
        var copiedFrom = 0
        evaluations.forEach { evaluation ->

            val originalPhotosList = evaluation.getPhotoList().filter { it.hasPath() }
            evaluation.apply {
                assignUrls(fetchedUrls.subList(copiedFrom, originalPhotosList.size + copiedFrom))
            }

            //Replace evaluations in list
            replaceEvaluationInList(evaluation)
            // Advances by the count of photos with a path, taken again after assignUrls has run.
            copiedFrom += evaluation.getPhotoList().filter { it.hasPath() }.size

        }
        //Fetch Info from consultation
        val consultationId = consultation.value!!.id.toInt()
        // After upload only entries with valid content are sent, while the no-photo path in
        // clickRegisterEvaluationBtn_Control sends the whole list.
        val evaluations = nonSurgicalEvaluationList.value!!.filter {
            it.hasValidContent()
        }
        // Only the toggled-on treatments go into the request, as ids.
        val operationTagList = operationTagList.value!!.filter { it.isSelected }
        submitEvaluation(consultationId, evaluations, operationTagList)
    }

    /**
     * Builds one request from the evaluations and the treatment ids, and chooses post or put from
     * the stored evaluation id.
     */
    private fun submitEvaluation(
        consultationId: Int, evaluations: List<NonSurgicalEvaluation>, operationList: List<Treatment>
    ) {
        Logger2.log("evaluationList : $evaluations")
        Logger2.log("operationTagList : $operationList")
        val idList = operationList.map { it.id }
        val requestBody = NonSurgicalEvaluationListRequest(
            consultationId = consultationId,
            evaluationList = evaluations,
            treatmentIdList = idList
        )
        //evaluationId null or 0 -> Register new Evaluation
        //otherwise -> update Evaluation
        val request = when (nonSurgicalEvaluationId.value.isNullOrZero()) {
            // Taken when isNullOrZero reports true for the id, which holds for the initial 0 when
            // no saved answer was loaded.
            true -> evaluationRepository.postNonSurgicalEvaluation(requestBody)

            // Updates the saved evaluation under its id.
            false -> evaluationRepository.putNonSurgicalEvaluation(
                nonSurgicalEvaluationId.value!!, requestBody
            )
        }
        // Analytics are sent here, before the request is subscribed, so they go out whether or not
        // the request later succeeds.
        updateSubmitState()
        // The consultation reload and screen close follow success only. A failed result or an
        // error clears the loading state and shows a message.
        request.subscribeSuccessOrElse(onSuccess = { onSubmitTerminated() }, onError = {
            setLoading3(false)
            sendMessageResId(R.string.network_error_message)
        })
            .addTo(disposables)

    }


    /**
     * Reloads the consultation before closing. Because the consultation is already set,
     * onConsultationLoaded only refreshes the tags and the consultation and starts no evaluation
     * load. Loading stays on until that reload returns.
     */
    private fun onSubmitTerminated() {
        requestConsultation(consultation.value!!.id) {
            setLoading3(false)
            sendMessageResId(R.string.complete_evaluate_message)
            sendFinishActivity(ActivityType.EVALUATE_NONSURGICAL_CONSULTATION)
        }
    }

    /**
     * Sends the submit analytics. containsOptional is true when any non-required item has an entry
     * with valid content.
     */
    private fun updateSubmitState() {
        val optionalEvaluationItems = evaluationItemGroupList.value!!.flatMap {
            it.getSortedEvaluationItems()
        }.filter { !it.required }
        val containsOptional = optionalEvaluationItems.any { optionalEvaluationItem ->
            nonSurgicalEvaluationList.value!!.any { nonSurgicalEvaluation ->
                nonSurgicalEvaluation.evaluationItemId == optionalEvaluationItem.id && //if optional item fill in
                        nonSurgicalEvaluation.hasValidContent()
            }
        }

        // True when the id is null or non-zero; with the initial 0 it is false. It is sent paired
        // with containsOptional.
        val isEditing = nonSurgicalEvaluationId.value == null || nonSurgicalEvaluationId.value != 0L

        sendAmplitude(
            AmplitudeEvent(
                UserActionEvent.SUBMIT_EVALUATE_NONSURGICAL_CONSULTATION,
                data = containsOptional to isEditing
            )
        )

        // Both trackers get the completed-review event alongside the Amplitude event above.
        BrazeTracker.logEvent(BrazeEventKey.complete_review)
        AmplitudeLogger.track(AmplitudeEventKey.complete_review.name)

    }

    /**
     * The default 0 is what full loads pass, which makes totalPages 0.
     */
    private fun updateNextButtonText(totalPage: Int = 0) {
        this.totalPages = totalPage
        // An existing evaluation is being modified
        val stringId = if (nonSurgicalEvaluationId.value == null || nonSurgicalEvaluationId.value != 0L) {
            R.string.modify_evaluation
        } else {
            //Is next page
            if ((currentPage.value!! + 1) < totalPages) {
                R.string.next_step
            } //is Last Page
            else {
                R.string.evaluate_consultation_footer_register_btn
            }
        }
        nextButtonText.value = Resource.getString(stringId)
    }

    /**
     * Replaces the evaluations with the same evaluation item id in the list
     */
    private fun replaceEvaluationInList(evaluation: NonSurgicalEvaluation): ArrayList<NonSurgicalEvaluation> =
        nonSurgicalEvaluationList.value!!.apply {
            // Sets every entry whose item id matches, and leaves the list unchanged when none
            // match. It returns the same list instance, so callers must re-set it to notify
            // observers.
            forEachIndexed { index, nonSurgicalEvaluation ->
                if (nonSurgicalEvaluation.evaluationItemId == evaluation.evaluationItemId) {
                    set(index, evaluation)
                }
            }
        }

    /**
     * Every required item needs an entry with valid content; with no required items `all` is true.
     * Treatments pass when the tag list is empty or at least one tag is selected. For example,
     * tags A and B both unselected make this false even when all required items are filled.
     */
    private fun isSubmittable(): Boolean {

        val requiredList = evaluationItemGroupList.value!!.flatMap {
            it.getSortedEvaluationItems()
        }.filter { evaluationItem ->

            evaluationItem.required
        }.all { requiredItem ->
            nonSurgicalEvaluationList.value!!.any { evaluation ->

                evaluation.evaluationItemId == requiredItem.id && evaluation.hasValidContent()
            }
        }

        // 1. 리스트가 비어 있거나, 2. 하나라도 isSelected가 true인 항목이 있으면 true
        val operationCondition =
            operationTagList.value!!.run { isEmpty() || any { it.isSelected } }
        return requiredList && operationCondition

    }

    /**
     * Returns early until item groups have loaded, so a call before loading sends nothing.
     */
    fun updateEnterState() {
        if (evaluationItemGroupList.value.isNullOrEmpty()) return
        if (currentPage.value == 0) {
            val isEditing = nonSurgicalEvaluationId.value == null || nonSurgicalEvaluationId.value != 0L

            sendAmplitude(
                AmplitudeEvent(
                    UserActionEvent.ENTER_EVALUATE_NONSURGICAL_CONSULTATION, data = isEditing
                )
            )
        }

    }

    /**
     * TENDER opens the hospital detail by hospitalId. REALMODEL opens the event detail as a
     * real-model event. Any other type opens it as a normal event.
     */
    fun navigateToEvent(consultationId: Long, hospitalId: Long, type: ConsultationType) {
        when (type) {
            ConsultationType.TENDER -> {
                sendNavigation(Navigation(NavigationEvent.GO_HOSPITAL_DETAIL, hospitalId))
            }

            ConsultationType.REALMODEL -> {
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_EVENT_DETAIL, NaviEvent(consultationId, EventType.REALMODEL)
                    )
                )
            }

            else -> {
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_EVENT_DETAIL, NaviEvent(consultationId, EventType.EVENT)
                    )
                )
            }
        }
    }

    /**
     * Moves to the previous page, on the first page checks before leaving
     */
    fun moveToPreviousPage() {
        // Entries from the page being left stay in the list, because loadEvaluationPage merges
        // rather than clears.
        if (currentPage.value != 0) {
            currentPage.value = currentPage.value!! - 1
            loadEvaluationPage(consultation.value!!.id, currentPage.value!!)
        } else {
            // On the first page, going back goes through the leave check, which may ask for
            // confirmation.
            checkBeforeRegister()
        }
    }

    /**
     * If submittable, moves to the next page,
     * on the last page registers the evaluation
     */
    fun moveToNextPageIfNeeded() {
        // Nothing happens unless the current entries pass isSubmittable, so the required items
        // must be filled before paging on or registering.
        if (submitEnabled.value == true) {
            //  Page is next
            if ((currentPage.value!! + 1) < totalPages) {

                sendAmplitude(
                    AmplitudeEvent(
                        UserActionEvent.CLICK_NEXT_EVALUATE_NONSURGICAL_CONSULTATION,
                    )
                )
                // The page is advanced before loading, and loadEvaluationPage sets it again to the
                // same value.
                currentPage.value = currentPage.value!! + 1
                loadEvaluationPage(consultation.value!!.id, currentPage.value!!)
            } else {
                // Last Page Request
                clickRegisterEvaluationBtn_Control()
            }
        }
    }

    /**
     * Flips isSelected on the tag with this id; an unknown id changes nothing, but the list is
     * still re-set and submit state recomputed.
     */
    fun toggleTreatment(id: Long) {

        operationTagList.value = operationTagList.value!!.apply {
            forEachIndexed { index, operationTag ->

                if (operationTag.id == id) {
                    operationTag.isSelected = !operationTag.isSelected
                    set(index, operationTag)
                }
            }
        }
        submitEnabled.value = isSubmittable()
    }

    fun requestPhotoDelete(evaluationId: Long, photoType: PhotoCategory) {
        // Emits the evaluation id and the photo category for the view to observe.
        photoDeleteRequest.value = OneShot(Pair(evaluationId, photoType))
    }

    /**
     * JvmOverloads gives Java callers an overload without needsConfirm, which then defaults to
     * false.
     */
    @JvmOverloads
    fun clickPhotoDelete(
        evaluationItemId: Long, image: Image, photoType: PhotoCategory, needsConfirm: Boolean = false
    ) {
        // Only a receipt photo with needsConfirm asks first; the dialog's pending action runs
        // removePhoto. Every other case removes at once.
        if (photoType == PhotoCategory.RECEIPT && needsConfirm) sendDialog(
            PendingAction(EvaluationDialogType.RECEIPT_DELETE) {
                removePhoto(evaluationItemId, image)
            })
        else removePhoto(evaluationItemId, image)

    }

    fun onImageClicked(image: Image) {
    }

    /**
     * Register Evaluation
     */
    fun clickRegisterEvaluationBtn_Control() = launch {
        // Checked again here, because this is also reachable from moveToNextPageIfNeeded and may
        // be called directly.
        if (submitEnabled.value == true) {
            //1. Show Loading Dialog
            setLoading3(true)

            //2. Collect evaluations & selected operations
            val evaluationList = nonSurgicalEvaluationList.value!!
            // Only toggled-on treatments are submitted.
            val operationList = operationTagList.value!!.filter { it.isSelected }

            //Photo evaluations to upload
            val photoEvaluationList = evaluationList.filter { evaluation ->

                evaluation.type == EvaluationType.PHOTOS &&

                        evaluation.hasPhotos()
            }

            // With photos, all photos of the photo evaluations are uploaded on the IO dispatcher.
            // The success callback writes the URLs back and submits. The last callback only clears
            // loading.
            when (photoEvaluationList.isNotEmpty()) {
                true -> handle(async(Dispatchers.IO) {
                    uploadRepository.upload(
                        ImageUploadType.NEW_EVALUATION, photoEvaluationList.flatMap { it.getPhotoList() }
                    )
                }, {
                    applyUploadedImageUrls(photoEvaluationList, it.data)
                }, { setLoading3(false) })

                // Without photos, the whole evaluation list is submitted, including blank entries,
                // and the consultation id is narrowed to Int.
                false -> submitEvaluation(
                    consultation.value!!.id.toInt(), evaluationList, operationList
                )
            }
        }
    }

    /**
     * The score is written into the existing entry for the item, and the list is re-set so
     * observers redraw.
     */
    fun setRating(evaluationItemId: Long, score: Int) {
        selectedEvaluationId = evaluationItemId
        val evaluation = findEvaluation(evaluationItemId).apply {
            this.score = score
        }

        nonSurgicalEvaluationList.value = replaceEvaluationInList(evaluation)
        submitEnabled.value = isSubmittable()
    }

    /**
     * findEvaluation throws when no entry has this item id.
     */
    private fun removePhoto(evaluationId: Long, image: Image) {
        selectedEvaluationId = evaluationId
        val evaluation = findEvaluation(evaluationId)
        evaluation.removePhotoById(image.getId())
        nonSurgicalEvaluationList.value = replaceEvaluationInList(evaluation)
        submitEnabled.value = isSubmittable()
    }

    /**
     * With any answered entry, a modify or cancel dialog is shown depending on the evaluation id,
     * using the same null-or-non-zero test as the button text. With nothing answered, the screen
     * closes at once.
     */
    fun checkBeforeRegister() {
        if (nonSurgicalEvaluationList.value!!.any { evaluation ->
                evaluation.hasValidContent()
            }) {
            if (nonSurgicalEvaluationId.value == null || nonSurgicalEvaluationId.value != 0L) {
                //modify
                sendDialog(PendingAction(EvaluationDialogType.MODIFY_EVALUATE))
            } else {
                sendDialog(PendingAction(EvaluationDialogType.CANCEL_EVALUATE))
            }

        } else {
            sendFinishActivity(ActivityType.EVALUATE_NONSURGICAL_CONSULTATION)
        }
    }


    /**
     * Throws NullPointerException when no loaded entry has this item id, so callers must pass ids
     * of loaded items.
     */
    private fun findEvaluation(id: Long): NonSurgicalEvaluation =
        nonSurgicalEvaluationList.value!!.find { it.evaluationItemId == id }!!


    fun getOperationTagList(): LiveData<ArrayList<Treatment>> = operationTagList

    fun getNextButtonText(): LiveData<String> = nextButtonText

    fun getSubmitEnabled(): LiveData<Boolean> = submitEnabled

    /**
     * Shows the dialog for when a permission can no longer be requested.
     */
    fun showNeverAskPermissionDialog() = sendDialog(PendingAction(EvaluationDialogType.NEVER_ASK_PERMISSION))


    fun getCurrentPage(): LiveData<Int> = currentPage

    fun getPhotoDeleteRequest(): LiveData<OneShot<Pair<Long, PhotoCategory>>> = photoDeleteRequest

    fun getEvaluationItemGroupList(): LiveData<ArrayList<EvaluationItemGroup>?> = evaluationItemGroupList

    fun getNonSurgicalEvaluationId(): LiveData<Long> = nonSurgicalEvaluationId

    fun getNonSurgicalEvaluationList(): LiveData<ArrayList<NonSurgicalEvaluation>?> = nonSurgicalEvaluationList

    fun getConsultation(): LiveData<Consultation> = consultation

    /**
     * The text is written into the entry in place and submit state recomputed.
     */
    fun setEvaluationText(evaluationItemId: Long, text: String) {
        selectedEvaluationId = evaluationItemId
        val evaluation = findEvaluation(evaluationItemId).apply {
            this.text = text
        }
        replaceEvaluationInList(evaluation)
        submitEnabled.value = isSubmittable()
    }

    fun requestPhotoSelect(evaluationId: Long, photoType: PhotoCategory) {
        selectedEvaluationId = evaluationId
        // 영수증 타입일 때만 사전 권한 처리
        if (photoType == PhotoCategory.RECEIPT) {
            val member = MemberManager.safeGetUser()
            if (member?.agreeReceipt == false) {
                sendDialog(PendingAction(EvaluationDialogType.RECEIPT_AUTH))
                return
            }
        }
        sendDialog(PendingAction(EvaluationDialogType.PHOTO_SELECT))
    }


    fun addPhotoPath(path: String) {
        // selectedEvaluationId!! throws if no item was selected before a path arrives.
        val evaluation = findEvaluation(selectedEvaluationId!!).apply {
            val exists = getPhotoList().any { it.path == path }
            // A duplicate path shows a message and is not added, but the list is still re-set and
            // submit state recomputed.
            if (exists) {
                sendMessageResId(R.string.already_added_photo)
                return@apply
            }
            addPhotoPath(path)
        }
        nonSurgicalEvaluationList.value = replaceEvaluationInList(evaluation)
        submitEnabled.value = isSubmittable()
    }

    fun putWelveVik() = launch {
        // Records the app review on the IO dispatcher, then refreshes the cached member data in
        // the awaitThen callback.
        async(Dispatchers.IO) {
            memberRepository.putMemberAppReview()
        }.awaitThen({ MemberManager.refreshMemberData() })
    }

    fun requestPermissionRationale(request: permissions.dispatcher.PermissionRequest) {
        // Passes the permission request along with the dialog, so the dialog can proceed or cancel
        // it.
        sendDialog(PendingAction(EvaluationDialogType.RATIONAL_FOR_PERMISSION, request))
    }


    fun requestConsultation(consultationId: Long, action: (() -> Unit)? = null) =
        launch {
        // -1 stands for a consultation that cannot be opened and shows the access-denied dialog
        // instead of loading.
        if (consultationId != -1L) async(Dispatchers.IO) {
            consultationRepository.getConsultation(consultationId)
        }.awaitThen({


            onConsultationLoaded(it.data)

            // The optional action runs only after the loaded consultation has been applied, which
            // onSubmitTerminated relies on.
            action?.invoke()

        })
        else {
            sendDialog(PendingAction(EvaluationDialogType.ACCESS_DENIED))
        }
    }

    /**
     * Replaces the treatment tags on every call, which drops the selections made on this screen.
     */
    fun onConsultationLoaded(consultation: Consultation) {
        Logger2.log("set consultation: $consultation")
        operationTagList.value = consultation.treatmentList
        if (this.consultation.value == null) {
            // With an evaluation process and no old evaluations, everything is fetched in one
            // call; otherwise paging starts at page 0.
            if (consultation.hasEvalProcess.isNotEmpty() && !consultation.hasOldEvaluations) {
                loadEvaluationData(consultation.id)
            } else {
                loadEvaluationPage(consultation.id, 0)
            }
        }
        // Assigned after the null check, so only the first call starts an evaluation load.
        this.consultation.value = consultation
    }

    // Members under the names the evaluation bindings (ConsultationBinding2,
    // NonSurgicalEvaluationBinding, NonsurgicalEvaluationReceiptBinding, PhotoSetBinding; Java)
    // read; each is the member above that holds or does the same thing.

    /** The consultation being evaluated (the third tab's consultation header). */
    fun getTab3Consultation(): LiveData<Consultation> = consultation

    /**
     * Same list as getNonSurgicalEvaluationList.
     */
    fun getEvaluations(): LiveData<ArrayList<NonSurgicalEvaluation>?> = nonSurgicalEvaluationList

    /** The evaluation item groups, which the list adapter shows between the evaluations. */
    fun getBanners(): LiveData<ArrayList<EvaluationItemGroup>?> = evaluationItemGroupList

    /**
     * Same check and paging as moveToNextPageIfNeeded.
     */
    fun moveToNextPage() = moveToNextPageIfNeeded()

    /** The add-photo cell of an evaluation item: opens the photo picker for that category. */
    fun onItemAdded(evaluationItemId: Long, photoType: PhotoCategory) =
        requestPhotoSelect(evaluationItemId, photoType)

    /**
     * Uses clickPhotoDelete's default needsConfirm of false, so receipt photos removed here skip
     * the confirm dialog.
     */
    fun onImageRemoved(evaluationItemId: Long, image: Image, photoType: PhotoCategory) =
        clickPhotoDelete(evaluationItemId, image, photoType)
}
