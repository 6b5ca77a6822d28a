/*
 * Extension functions that subscribe a lifecycle owner to BaseViewModel's event streams. Each
 * observer unwraps the OneShot with take() and acts only on a non-null payload. Most hand it to
 * the caller's lambda, while progress, toast and finish events are handled here directly. Delivery
 * follows the owner's lifecycle, and LiveData drops the observer when the owner is destroyed. Each
 * call adds another observer, so register once per owner.
 */
package com.kotlin.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.state2.AmplitudeEvent
import app.state2.AppsFlyerEvent
import app.state2.BrazeEvent
import app.state2.FirebaseEvent
import app.state2.Navigation
import app.state2.OneShot
import app.state2.PendingAction
import com.valravo.sister.App
import com.kotlin.model.Resource
import com.kotlin.util.KeyboardUtil
import logging.Logger2

fun BaseViewModel.observeNavigation(activity: LifecycleOwner,action: (event: Navigation) -> Unit) {
    // Delivery follows the owner's lifecycle; events sent while it is stopped arrive on the next
    // start, only the latest one.
    getNavigationEvent().observe(activity) { dispatchNavigation(action,it) }
}

private fun dispatchNavigation(
    action: (event: Navigation) -> Unit,
    it: OneShot<Navigation>,
) {
    // The lambda runs only when take() returns a payload, and the other dispatch helpers below
    // follow the same pattern.
    it.take()?.also { action.invoke(it) }
}

/**
 * Takes any LifecycleOwner, as observeNavigation and observeAmplitude do, so a fragment can observe
 * for its view's lifetime.
 */
fun BaseViewModel.observeDialog(activity: LifecycleOwner,action: (event: PendingAction) -> Unit) {
    getDialog().observe(activity) { dispatchDialog(action, it) }
}

private fun dispatchDialog(
    action: (event: PendingAction) -> Unit,
    it: OneShot<PendingAction>,
) {
    it.take()?.also { action.invoke(it) }
}

/**
 * Needs an AppCompatActivity because the keyboard helpers take the activity.
 */
fun BaseViewModel.observeProgress(activity: AppCompatActivity) {
    getProgressVisible().observe(activity) {
        applyProgress(activity,it)
    }
}

private fun applyProgress(activity: AppCompatActivity,it: OneShot<Boolean>){
    it.take()?.also {
        // The flag drives the soft keyboard here: true shows it, false hides it.
        if (it) {
            KeyboardUtil.showKeyboard(activity)
        } else {
            KeyboardUtil.hideKeyboard(activity)
        }
    }
}

/**
 * Two streams feed toasts, literal text and string resource ids, both short and both gated by
 * App.isToastEnabled().
 */
fun BaseViewModel.observeToast(activity: AppCompatActivity) {
    getToastMessage().observe(activity) { event -> showToast(activity, event) }
    getMessageResId().observe(activity) { event -> showToastResource(activity, event) }
}

private fun showToast(activity: AppCompatActivity, event: OneShot<String>){
    event.take()?.also { message ->
        if (App.isToastEnabled()) {
            Toast.makeText(activity,message, Toast.LENGTH_SHORT).show()
        }
    }
}

private fun showToastResource(activity: AppCompatActivity, event: OneShot<Int>){
    event.take()?.also { messageId ->
        if (messageId != 0 && App.isToastEnabled()) {
            Toast.makeText(activity,Resource.getString(messageId), Toast.LENGTH_SHORT).show()
        }
    }
}

// analytics
fun BaseViewModel.observeAmplitude(activity: LifecycleOwner,action: (event: AmplitudeEvent) -> Unit) {
    getAmplitudeEvent().observe(activity) { dispatchAmplitude(action,it) }
}

private fun dispatchAmplitude(
    action: (event: AmplitudeEvent) -> Unit,
    it: OneShot<AmplitudeEvent>,
) {
    it.take()?.also { action.invoke(it) }
}

/**
 * Unlike observeAmplitude, these analytics observers require an AppCompatActivity, so a fragment
 * cannot pass itself.
 */
fun BaseViewModel.observeAppsFlyer(activity: AppCompatActivity,action: (event: AppsFlyerEvent) -> Unit) {
    getAppsFlyerEvent().observe(activity) { dispatchAppsFlyer(action, it) }
}

private fun dispatchAppsFlyer(
    action: (event: AppsFlyerEvent) -> Unit,
    it: OneShot<AppsFlyerEvent>,
) {
    it.take()?.also { action.invoke(it) }
}

fun BaseViewModel.observeBraze(activity: AppCompatActivity,action: (event: BrazeEvent) -> Unit) {
    getBrazeEvent().observe(activity) { dispatchBraze(action, it) }
}

private fun dispatchBraze(
    action: (event: BrazeEvent) -> Unit,
    it: OneShot<BrazeEvent>,
) {
    it.take()?.also { action.invoke(it) }
}

//　dialog result
fun BaseViewModel.observeDialogResult(activity: AppCompatActivity,action: (event: PendingAction) -> Unit) {
    // Delivers results reported through setDialogResult, separate from the dialog requests seen by
    // observeDialog.
    getDialogResultEvent().observe(activity) { dispatchDialogResult(action, it) }
}

private fun dispatchDialogResult(
    action: (event: PendingAction) -> Unit,
    it: OneShot<PendingAction>,
) {
    it.take()?.also { action.invoke(it) }
}

/**
 * Activity Lifecycles
 */

fun BaseViewModel.observeFinishActivity(
    activity: AppCompatActivity,
    action: (() -> Unit)? = null,
) {
    // The optional action runs before finish(), so it can still use the activity.
    getFinishActivityEvent().observe(activity) { handleFinishActivity(action, activity, it) }
}

private fun handleFinishActivity(
    action: (() -> Unit)?,
    activity: AppCompatActivity,
    it: OneShot<String>,
) {
    // The payload is the ActivityType name sent by sendFinishActivity, used only for the log line.
    it.take()?.also { viewModel ->
        Logger2.log("finish activity: $viewModel")
        action?.invoke()
        activity.finish()
    }
}

fun BaseViewModel.observeFinishAffinity(
    activity: AppCompatActivity,
    action: (() -> Unit)? = null,
) {
    getFinishAffinityEvent().observe(activity) {
        handleFinishAffinity(action, activity, it)
    }
}

private fun handleFinishAffinity(
    action: (() -> Unit)?,
    activity: AppCompatActivity,
    it: OneShot<String>,
) {
    it.take()?.also { viewModel ->
        Logger2.log("finish activity: $viewModel")
        action?.invoke()
        // Finishes this activity and those below it in the task that share its affinity.
        activity.finishAffinity()
    }
}

fun BaseViewModel.observeFirebase(
    activity: AppCompatActivity,
    action: (event: FirebaseEvent) -> Unit,
) {
    // The Firebase payload goes straight to the lambda, with no logging here.
    getFirebaseEvent().observe(activity) { dispatchFirebase(action, it) }
}

private fun dispatchFirebase(
    action: (event: FirebaseEvent) -> Unit,
    it: OneShot<FirebaseEvent>,
) {
    it.take()?.also { action.invoke(it) }
}
