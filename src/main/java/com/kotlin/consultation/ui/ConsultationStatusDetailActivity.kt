/*
 * Shows how far one consultation has moved through its call, visit and operation steps, with a
 * card below that asks the user to evaluate it. On create it builds the navigation handler, asks
 * the Koin view model to load the consultation whose id came in the intent, and observes the view
 * model's consultation LiveData. Each emission resets both Compose hosts in the binding. The step
 * column maps the process stage to three icons and three nullable step flags, and the card binds a
 * CellButton whose click goes back to the view model. Results from the evaluation screen are
 * passed to the view model, and pressing back returns the current consultation to the caller.
 */
package com.kotlin.consultation.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import com.valravo.sister.R
import com.valravo.sister.cell.element.button.CellButton
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationProcess.CALL
import com.kotlin.enumeration.ConsultationProcess.CONS_START
import com.kotlin.enumeration.ConsultationProcess.FINISH
import com.kotlin.enumeration.ConsultationProcess.OPERATION
import com.kotlin.enumeration.ConsultationProcess.VISIT
import com.kotlin.enumeration.ConsultationState
import com.kotlin.extension.onClickThrottleWithView
import com.kotlin.model.Resource
import com.kotlin.model.consultation.Consultation
import com.kotlin.util.DateFormats
import com.kotlin.consultation.ConsultationViewModel

import app.databinding.ConsultationBinding
import dialog.ConfirmDialogBuilder
import app.navigation.EvaluationNavigator
import consultation.navigation.NavigationEventHandler
import org.koin.androidx.viewmodel.ext.android.getViewModel
import decoration.body
import decoration.caption
import decoration.subtitle

import java.util.Date

/**
 * The binding's composeView and summaryComposeView host the two Compose sections that setObservers
 * fills on every consultation emission.
 */
class ConsultationStatusDetailActivity : BaseActivity<ConsultationBinding>() {

    /**
     * Assigned in initNavigation before any observer is registered, because the navigation
     * observer dereferences it; reading it before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationDelegate: NavigationEventHandler

    override val layoutResId: Int get() = R.layout.activity_consultation_status_detail
    override val activityType: ActivityType get() = ActivityType.NONSURGICAL_CONSULTATION_STATUS_DETAIL

    /**
     * Read from the launching intent on every access; a missing extra yields 0, which is passed
     * unchanged to requestConsultation.
     */
    private val consultationId: Long
        get() = getIntent().getLongExtra("consultationId", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run after super.onCreate, since setObservers uses the binding and registers
        // observers with this activity as owner.
        initNavigation()
    }

    private fun initNavigation() {
        // Created before setObservers so the navigation callback never sees an unassigned handler.
        navigationDelegate = NavigationEventHandler(this)
        setObservers()
    }

    /**
     * Draws one step as a title row and a status row; the nullable flag picks both the status
     * label and its colour, and targetTime picks whether a date is shown.
     */
    @Composable
    private fun ProcessStep(
        @StringRes titleRes: Int,
        noneOrReserveOrDone: Boolean?, // null:none, false:reserve, true: done,
        targetTime: Long,
    ) {
        // The title stays black in every state; only the status label's colour changes.
        val titleColor = R.color.cell_color_black
        Column(
            modifier = Modifier.height(66.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .height(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = subtitle(colorResource(titleColor)),
                )
            }
            Row(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 4.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // null and true share gray 700 and only the reserved (false) state stands out in
                // latte, so done and not-started differ only by their label text.
                val textColor = when (noneOrReserveOrDone) {
                    null -> R.color.cell_color_gray_700
                    false -> R.color.cell_color_latte
                    true -> R.color.cell_color_gray_700
                }
                val text = when (noneOrReserveOrDone) {
                    // null gives an empty label, so a step with no state shows only its date, if
                    // any.
                    null -> ""
                    false -> getString(R.string.expected)
                    true -> getString(R.string.done)
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    style = body(colorResource(textColor))
                )

                // Zero or negative times give an empty date, so a step whose time is unset shows
                // no date.
                val targetDate = if (targetTime > 0) {
                    DateFormats.getFullDateFormat().format(Date(targetTime))
                } else {
                    ""
                }
                Text(
                    text = targetDate,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 8.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    style = subtitle(colorResource(R.color.cell_color_gray_800))
                )
            }
        }
    }

    private fun setObservers() {
        // Koin resolves the activity-scoped view model, so later getViewModel calls in this class
        // reach this same instance.
        val consultationViewModel = getViewModel<ConsultationViewModel>()
        binding.apply {
            // The request is sent before the LiveData observer is attached; a LiveData hands its
            // latest value to a newly active observer, so the result is shown either way.
            consultationViewModel.requestConsultation(consultationId)
            consultationViewModel.observeNavigation(this@ConsultationStatusDetailActivity) {
                navigationDelegate.handleNavigation(it.type, it.data)
            }

            // Gives the view model to the layout's data-binding variable so the layout's own
            // expressions can read from it.
            setConsultation(consultationViewModel)

            consultationViewModel.getConsultationLiveData().observe(this@ConsultationStatusDetailActivity) {
                // Every emission replaces the content of both Compose views, so the step list and
                // the card always match the latest consultation.
                composeView.setContent {
                    ProcessStatusContent(it)
                }

                summaryComposeView.setContent {
                    // A null consultation leaves the summary view empty instead of drawing the
                    // card.
                    it?.let { EvaluationContent(consultation = it) }
                }
            }
        }
    }


    /**
     * Only results for the evaluation navigator's request code with RESULT_OK and non-null data
     * are used; a missing "consultation" extra leaves the view model untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == EvaluationNavigator.getConsultationRequestCode()) {
            if (resultCode == RESULT_OK && data != null) {
                val consultation = data.getParcelableExtra<Consultation>("consultation")
                consultation?.let {
                    getViewModel<ConsultationViewModel>().updateConsultation(
                        consultation
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // The extra holds the view model's current consultation, which may be null if nothing has
        // loaded yet.
        val resultIntent = Intent().apply {
            putExtra(
                "consultation",
                (getViewModel<ConsultationViewModel>().getConsultationLiveData().value as Parcelable?)
            )
        }
        // setResult has to come before super.onBackPressed, because the default back handling
        // finishes the activity and a later result would never reach the caller.
        setResult(RESULT_OK, resultIntent)
        super.onBackPressed()
    }

    /**
     * Turns the consultation's process stage into one icon and one flag per step. Defaults are
     * call running, visit done and operation blank, and each branch overrides only the icons that
     * differ.
     */
    @Composable
    fun ProcessStatusContent(consultation: Consultation) {
        val iconBlank = R.drawable.ic_consult_status_blank
        val iconDone = R.drawable.ic_consult_status_done
        val iconRunning = R.drawable.ic_consult_status_ing

        // 지난 단계는 done, 현재 단계는 ing, 남은 단계는 blank 아이콘
        var callIcon = iconRunning
        var visitIcon = iconDone
        var operationIcon = iconBlank

        // The when is used as an expression, so it must cover every ConsultationProcess value; a
        // new stage will not compile until a branch is added here.
        val stepCompleted = when (consultation.consProcess) {
            // Nothing has started, so every icon is blank and every step has a null flag, giving
            // empty status labels.
            CONS_START -> {
                callIcon = iconBlank
                visitIcon = iconBlank
                Triple(null, null, null)
            }

            // Call is running while visit and operation stay blank; the call flag is true (done)
            // only when the state is CALLED, otherwise false (expected).
            CALL -> {
                visitIcon = iconBlank
                Triple(
                    consultation.state == ConsultationState.CALLED,
                    null,
                    null
                )
            }

            // Example: visitedTime 0 gives (true, null, null), so call shows done and visit shows
            // no label; a positive time with state FIXED gives false and shows expected in latte;
            // any other state shows done.
            VISIT -> {
                callIcon = iconDone
                visitIcon = iconRunning
                Triple(
                    true,
                    if (consultation.visitedTime <= 0L) {
                        null
                    } else {
                        consultation.state != ConsultationState.FIXED
                    }, null
                )
            }

            // The visit icon keeps its done default. The operation flag is null when operationTime
            // is 0 or less, false while the state is OPERATION_BOOKED, and true otherwise.
            OPERATION -> {
                callIcon = iconDone
                operationIcon = iconRunning
                Triple(
                    true,
                    true,
                    if (consultation.operationTime <= 0L) {
                        null
                    } else {
                        consultation.state != ConsultationState.OPERATION_BOOKED
                    }
                )
            }

            // Every step is done; the visit icon relies on its done default.
            FINISH -> {
                callIcon = iconDone
                operationIcon = iconDone
                Triple(true, true, true)
            }
        }

        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Each icon is followed by a divider, the last one included, so the icon column lines
            // up with the three ProcessStep rows beside it.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(callIcon),
                    contentDescription = null
                )
                Divider()
                Image(
                    painter = painterResource(visitIcon),
                    contentDescription = null
                )
                Divider()
                Image(
                    painter = painterResource(operationIcon),
                    contentDescription = null
                )
                Divider()
            }
            Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The call step has no time of its own, so it passes 0 and never shows a date.
                ProcessStep(
                    R.string.consultation_process_call,
                    stepCompleted.first,
                    targetTime = 0L
                )
                ProcessStep(
                    R.string.consultation_process_visit,
                    stepCompleted.second,
                    consultation.visitedTime
                )
                ProcessStep(
                    R.string.consultation_process_operate,
                    stepCompleted.third,
                    consultation.operationTime
                )
            }
        }
    }

    /**
     * hasEvaluation is true when hasEvalProcess is not empty, and it switches the title, subtitle
     * and button between the done/modify texts and the encourage texts.
     */
    @Composable
    fun EvaluationContent(consultation: Consultation) {
        val hasEvaluation = consultation.hasEvalProcess.isNotEmpty()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // A plain View with a bordered, rounded drawable sits behind the content;
            // matchParentSize makes it take the Box's size without changing that size, so the
            // border follows the Row.
            AndroidView(
                factory = { context ->
                    val cs = View(context)

                    cs.apply {
                        background =
                            ContextCompat.getDrawable(context, R.drawable.rect_border_gray800_radius8)
                    }
                },
                modifier = Modifier.matchParentSize()
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = if (hasEvaluation) {
                                R.string.done_evaluate_title
                            } else {
                                R.string.encourage_evaluate_title2
                            }
                        ),
                        style = subtitle(colorResource(R.color.cell_color_black))
                    )
                    Text(
                        text = stringResource(
                            id = if (hasEvaluation) {
                                R.string.done_evaluate_subtitle
                            } else {
                                R.string.encourage_evaluate_subtitle2
                            }
                        ),
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 8.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                        style = caption(colorResource(R.color.cell_color_gray_800))
                    )

                    // The factory creates the button once, and update runs after creation and on
                    // each recomposition, so the button's style, text and click handler always use
                    // the current hasEvaluation and consultation.
                    AndroidView(
                        factory = { context ->
                            CellButton(context).apply {
                                bindEvaluateButton(
                                    this,
                                    hasEvaluation,
                                    consultation
                                )
                            }
                        },
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 16.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                        update = { button ->
                            bindEvaluateButton(
                                button,
                                hasEvaluation,
                                consultation
                            )
                        }
                    )
                }

                // Sits after the weighted column, so the icon keeps its own width and the text
                // column takes the rest of the row.
                Image(
                    painter = painterResource(id = R.drawable.evaluate_icon),
                    contentDescription = null
                )
            }
        }
    }

    /**
     * Sets the button's style, size and text from hasEvaluation and registers its click through
     * onClickThrottleWithView. A click branches on the process stage captured at bind time, so
     * bindEvaluateButton has to be called again on each recomposition.
     */
    private fun bindEvaluateButton(
        button: CellButton,
        hasEvaluation: Boolean,
        consultation: Consultation
    ) {
        button.apply {
            // TERTIARY with the modify text when an evaluation exists; PRIMARY with the evaluation
            // text otherwise.
            styleType = if (hasEvaluation) {
                CellButton.ButtonStyle.TERTIARY
            } else {
                CellButton.ButtonStyle.PRIMARY
            }
            appearanceType = CellButton.AppearanceType.SMALL
            text = if (hasEvaluation) {
                getString(R.string.do_modify_evaluation)
            } else {
                getString(R.string.evaluation)
            }

            onClickThrottleWithView {
                when (consultation.consProcess) {
                    // Before the operation stage, onEvaluateClick runs only after the user
                    // confirms in the dialog; pressing no does nothing.
                    CONS_START, CALL, VISIT -> {
                        // 진료종료 confirm
                        ConfirmDialogBuilder(context)
                            .setTitle(Resource.getString(R.string.confirm_treatment_done_title))
                            .setMessage(Resource.getString(R.string.confirm_treatment_done_subtitle))
                            .setPositiveText(Resource.getString(R.string.dialog_yes))
                            .setNegativeText(Resource.getString(R.string.dialog_no))
                            .setOnConfirmClickListener {
                                // Resolved when the click happens, so it reaches the same
                                // activity-scoped view model that setObservers observes.
                                getViewModel<ConsultationViewModel>().onEvaluateClick(
                                    consultation
                                )
                            }
                            .show()
                    }

                    // At OPERATION or FINISH the click goes straight to onEvaluateClick without a
                    // dialog.
                    OPERATION, FINISH ->
                        getViewModel<ConsultationViewModel>().onEvaluateClick(
                            consultation
                        )
                }
            }
        }
    }

    /**
     * Its fixed 42dp height sets the spacing between the step icons, so changing it moves the
     * icons relative to the 66dp ProcessStep rows.
     */
    @Composable
    private fun Divider() {
        // 단계 아이콘 사이의 세로 구분선
        Box(
            modifier = Modifier
                .width(2.dp)
                .height(42.dp)
                .background(colorResource(id = R.color.cell_color_gray_200))
        )
    }
}
