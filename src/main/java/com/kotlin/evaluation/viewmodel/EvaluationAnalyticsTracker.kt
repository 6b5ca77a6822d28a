/*
 * Routes user action events from the evaluation screens to Amplitude logging calls, casting the
 * untyped payload to the shape each event expects. The nonsurgical consultation entry and submit
 * events choose between two logger calls based on the remote-config treatment group. The
 * next-click, review list, sort and helpful/useless events log directly. No state is held, so each
 * call stands on its own.
 */
package com.kotlin.evaluation.viewmodel

import com.kotlin.analytics.remoteconfig.SimpleAbVariant
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.OperationType
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption
import com.kotlin.model.Evaluation
import app.analytics2.RemoteConfigStore
import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger

class EvaluationAnalyticsTracker {

    /**
     * The caller must pass the payload type that matches the event, for example a Pair<Boolean,
     * Boolean> for submit or an EvaluationSortOption for sort. A mismatched type throws
     * ClassCastException at the cast, and events not listed here are ignored.
     */
    fun track(type: UserActionEvent, data: Any?) {
        when(type) {
            UserActionEvent.ENTER_EVALUATE_NONSURGICAL_CONSULTATION -> data.let { trackNonsurgicalEnter(it as Boolean) }
            UserActionEvent.SUBMIT_EVALUATE_NONSURGICAL_CONSULTATION -> trackSubmit(data as Pair<Boolean, Boolean>)
            UserActionEvent.CLICK_USELESS_EVAL -> trackUselessClick(data as Pair<Evaluation, OperationType>)
            UserActionEvent.CLICK_HELPFUL_EVAL -> trackHelpfulClick(data as Pair<Evaluation, OperationType>)
            UserActionEvent.VIEW_EVALUATION_REVIEW_LIST -> trackReviewListView(data as Triple<Long, EntityType, OperationType>)
            UserActionEvent.CLICK_EVALUATION_REVIEW_SORT -> trackSortClick(data as EvaluationSortOption)
            UserActionEvent.CLICK_NEXT_EVALUATE_NONSURGICAL_CONSULTATION -> trackNextClick()
            else -> {
                // No tracking for other events
            }
        }
    }

    private fun trackNonsurgicalEnter(isDoctorQuestionVisible: Boolean) = isDoctorQuestionVisible.let {
        // Only the CONTROL group uses the first logger call; every other variant of the treatment
        // group goes to the second one.
        if (RemoteConfigStore.treatmentProcessGroup == SimpleAbVariant.CONTROL)
            AmplitudeLogger.trackEnterTreatmentEvaluation(it)
        else
            AmplitudeLogger.trackEnterTreatmentEvaluation2(it)
    }

    private fun trackNextClick() = AmplitudeLogger.trackNextTreatmentEvaluation()

    /**
     * The first Boolean of the pair goes to the logger as its first argument and the second
     * Boolean as its second, in both groups.
     */
    private fun trackSubmit(data: Pair<Boolean, Boolean>) {
        if (RemoteConfigStore.treatmentProcessGroup == SimpleAbVariant.CONTROL)
            AmplitudeLogger.trackSubmitTreatmentEvaluation(
                data.first,
                data.second
            )
        else
            AmplitudeLogger.trackSubmitTreatmentEvaluation2(
                data.first,
                data.second
            )
    }

    /**
     * Logs the evaluation in the form produced by its amplitudeService, together with the
     * operation type from the pair.
     */
    private fun trackUselessClick(data: Pair<Evaluation, OperationType>) =
        AmplitudeLogger.trackUselessEval(data.first.amplitudeService.getEvaluation(), data.second)

    private fun trackHelpfulClick(data: Pair<Evaluation, OperationType>) =
        AmplitudeLogger.trackHelpfulEval(data.first.amplitudeService.getEvaluation(), data.second)

    private fun trackSortClick(data: EvaluationSortOption) = AmplitudeLogger.trackSortByOnEvalList(data)

    /**
     * The Long, the EntityType and the OperationType are passed to the logger in the same order as
     * the Triple.
     */
    private fun trackReviewListView(data: Triple<Long, EntityType, OperationType>) =
        AmplitudeLogger.trackViewEvalList(data.first, data.second, data.third)
}
