/*
 * Hosts the non-surgical consultation evaluation screen. It links an activity-scoped
 * EvaluateConsultationViewModel to helper objects that turn its events into dialogs, screen
 * navigation, analytics tracking and camera or gallery photo capture. onCreate builds those
 * helpers and then subscribes to the view model, so every observer exists before the consultation
 * is loaded. Photo results and cancellations come back through onActivityResult and go to the same
 * PhotoManager instance that the dialog manager was given. Back presses, resume and permission
 * callbacks are forwarded to the view model.
 */
package com.kotlin.evaluation.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeDialog
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.evaluation.data.model.enumeration.PhotoCategory
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel
import com.kotlin.evaluation.viewmodel.EvaluationAnalyticsTracker
import com.kotlin.evaluation.viewmodel.EvaluationNavigator
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogManager
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.model.consultation.Consultation
import com.kotlin.util.KeyboardUtil
import com.kotlin.util.PhotoManager
import app.databinding.EvaluationListBinding
import app.state2.OneShot
import org.koin.androidx.viewmodel.ext.android.getViewModel
import permissions.dispatcher.PermissionRequest

class EvaluateNonSurgicalConsultationActivity : BaseActivity<EvaluationListBinding>() {

    /**
     * These four helpers are lateinit and assigned only in initDelegates, so touching them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogDelegate: EvaluationDialogManager
    private lateinit var navigationDelegate: EvaluationNavigator
    private lateinit var amplitudeDelegate: EvaluationAnalyticsTracker
    private lateinit var photoManager: PhotoManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDelegates()
    }

    override val layoutResId: Int get() = R.layout.activity_evaluate_nonsurgical_consultation_a

    override val activityType get() = ActivityType.EVALUATE_NONSURGICAL_CONSULTATION

    private fun getConsultationExtra() = intent.getParcelableExtra<Consultation>("consultation")
    /**
     * A missing id yields -1, and that value is still passed to requestConsultation when no
     * parceled consultation was supplied.
     */
    private fun getConsultationIdExtra() = intent.getLongExtra("consultationId", -1)

    /**
     * The helpers are created before observeViewModel runs because the observer callbacks
     * dereference them as soon as events arrive.
     */
    private fun initDelegates() {
        amplitudeDelegate = EvaluationAnalyticsTracker()
        photoManager = PhotoManager()
        val viewModel =
            getViewModel<EvaluateConsultationViewModel>()

        dialogDelegate = EvaluationDialogManager(
            this,
            viewModel,
            photoManager
        )
        navigationDelegate = EvaluationNavigator(this)
        observeViewModel()
    }

    private fun observeViewModel() {
        val viewModel =
            getViewModel<EvaluateConsultationViewModel>()
        // A parceled consultation is handed over directly, and only when it is absent is the
        // consultation requested by id.
        val consultation = getConsultationExtra()
        consultation?.run(viewModel::onConsultationLoaded)
        if (consultation == null) {
            getConsultationIdExtra().run(viewModel::requestConsultation)
        }
        viewModel.observeToast(this)
        viewModel.observeNavigation(this) {
            navigationDelegate.navigate(it.type, it.data)
        }
        // On finish, the result is RESULT_OK with hasStatusChanged set to true and the view
        // model's current consultation value.
        viewModel.observeFinishActivity(this) {
            Intent().apply {
                putExtra("hasStatusChanged", true)
                putExtra("consultation", viewModel.getConsultation().value)
                setResult(Activity.RESULT_OK, this)
            }
        }
        viewModel.observeDialog(this) {
            // The cast assumes that every dialog event from this view model carries an
            // EvaluationDialogType, and any other type throws ClassCastException.
            dialogDelegate.show(it.type as EvaluationDialogType, it.data, it.callback)
        }
        viewModel.getPhotoDeleteRequest().observe(this) { showPhotoOptions(this, it) }
        viewModel.observeAmplitude(this) {
            amplitudeDelegate.track(it.type, it.data)
        }
        // Each new group list hides the keyboard and scrolls the recycler view back to its first
        // item.
        viewModel.getEvaluationItemGroupList().observe(this) {
            resetListScroll(
                this,
                it
            )
        }
        binding.run {
            setEvaluationViewModel(viewModel)
        }
    }

    private fun resetListScroll(
        activity: EvaluateNonSurgicalConsultationActivity,
        list: ArrayList<*>?
    ) {
        KeyboardUtil.hideKeyboard(activity)
        activity.findViewById<RecyclerView>(ViewIds.recyclerView)
            .scrollToPosition(0)
    }

    private fun showPhotoOptions(
        activity: EvaluateNonSurgicalConsultationActivity,
        oneShot: OneShot<Pair<Long, PhotoCategory>?>
    ) {
        // The value from take() is used only when it is non-null, and its item id and photo
        // category then start the camera permission request.
        val data = oneShot.take()
        data?.run {
            activity.requestCameraPermission(
                first,
                second
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK and RESULT_CANCELED are acted on, and any other result code is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Result written to the camera output uri
                    1941 -> {
                        val viewModel =
                            getViewModel<EvaluateConsultationViewModel>()
                        // resolveFilePath receives both the returned intent and the camera output
                        // uri prepared before launch, and a null path adds nothing to the view
                        // model.
                        photoManager.resolveFilePath(
                            data,
                            photoManager.cameraOutputUri
                        )?.let { viewModel.addPhotoPath(it) }
                    }
                    // Result delivered as a content uri in the intent
                    9834 -> {
                        val viewModel =
                            getViewModel<EvaluateConsultationViewModel>()
                        photoManager.getPathFromUri(data?.data)?.let { viewModel.addPhotoPath(it) }
                    }
                }
            }
            // A cancel discards the prepared camera output uri whatever the request code was.
            Activity.RESULT_CANCELED -> photoManager.deleteCameraOutputUri()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the back key moves the view model to its previous page rather
        // than finishing the activity here.
        getViewModel<EvaluateConsultationViewModel>().moveToPreviousPage()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the outcome on to the two-argument overload, which receives only the request code
        // and grant results.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the enter state every time the screen returns to the foreground, including
        // after a camera or gallery result has been delivered.
        getViewModel<EvaluateConsultationViewModel>().updateEnterState()
    }

    /**
     * This method and the public ones below only forward to the view model, so code outside this
     * class can drive permission rationale and photo selection.
     */
    fun showNeverAskRationale() {
        getViewModel<EvaluateConsultationViewModel>().showNeverAskPermissionDialog()
    }

    fun addPhoto(itemId: Long, photoType: PhotoCategory) {
        getViewModel<EvaluateConsultationViewModel>().requestPhotoSelect(
            itemId,
            photoType
        )
    }

    fun requestPermissionRationale(request: PermissionRequest) {
        getViewModel<EvaluateConsultationViewModel>().requestPermissionRationale(
            request
        )
    }
}
