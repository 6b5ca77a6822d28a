/*
 * Base view model that turns one-off UI requests (navigation, dialogs, toasts, analytics,
 * finishing screens) into LiveData streams wrapped in OneShot, with plain Boolean state for
 * loading and network errors. Subclasses call the send and set methods, and screens subscribe
 * through the matching getters, usually via the observe extensions in ViewModelObservers. Every
 * setter except setProgressVisible assigns value directly, so those calls must run on the main
 * thread. Coroutines in this scope and Rx work added to disposables are stopped in onCleared.
 */
package com.kotlin.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.state2.AmplitudeEvent
import app.state2.AppsFlyerEvent
import app.state2.BrazeEvent
import app.state2.FirebaseEvent
import app.state2.Navigation
import app.state2.OneShot
import app.state2.PendingAction
import com.valravo.sister.util.MainThread2
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.enumeration.ActivityType
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel(), ViewEventSink, CoroutineScope {
  // CoroutineScope

  private val job = SupervisorJob()
  /**
   * Coroutines launched here start on the main thread, without a dispatch when already on it.
   * SupervisorJob keeps one failed child from cancelling its siblings, and uncaught errors go to
   * the handler from getExceptionHandler.
   */
  override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + job + getExceptionHandler()

  /**
   * Subclasses add Rx subscriptions here, and onCleared disposes all of them together.
   */
  protected val disposables = CompositeDisposable()

  // UI events
  private val messageResId = MutableLiveData<OneShot<Int>>()
  private val toastMessage = MutableLiveData<OneShot<String>>()
  private val loading = MutableLiveData<Boolean>(false)
  private val progressVisible = MutableLiveData<OneShot<Boolean>>()
  private val navigation = MutableLiveData<OneShot<Navigation>>()
  private val amplitude = MutableLiveData<OneShot<AmplitudeEvent>>()
  private val braze = MutableLiveData<OneShot<BrazeEvent>>()
  private val firebase = MutableLiveData<OneShot<FirebaseEvent>>()
  private val appsFlyer = MutableLiveData<OneShot<AppsFlyerEvent>>()
  private val dialog = MutableLiveData<OneShot<PendingAction>>()
  private val dialogResult = MutableLiveData<OneShot<PendingAction>>()
  private val finishActivity = MutableLiveData<OneShot<String>>()
  private val finishAffinity = MutableLiveData<OneShot<String>>()

  /**
   * Renames the JVM getter of this delegated property so it does not clash with the
   * getPagingConfig() function below.
   */
  @get:JvmName("lazyPagingConfig")
  private val pagingConfig by lazy {
    // Built once on first use: pages of 20, 20 items loaded first, the next page requested within
    // 20 items of the end, and no null placeholders.
    PagedList.Config.Builder()
      .setEnablePlaceholders(false)
      .setInitialLoadSizeHint(20)
      .setPageSize(20)
      .setPrefetchDistance(20)
      .build()
  }

  open fun sendAmplitude(amplitude: AmplitudeEvent) {
    this.amplitude.value = OneShot(amplitude)
  }

  fun sendAppsFlyer(appsFlyer: AppsFlyerEvent) {
    this.appsFlyer.value = OneShot(appsFlyer)
  }

  open fun sendBraze(braze: BrazeEvent) {
    this.braze.value = OneShot(braze)
  }

  /**
   * Returns a mediator that re-emits, as Any, whichever source changed last, and it observes the
   * sources only while it has an active observer itself. Each call adds a new ForwardingObserver
   * per source, so passing the same LiveData twice makes addSource throw.
   */
  protected fun mergeSources(vararg sources: LiveData<*>): MediatorLiveData<Any> {
    return MediatorLiveData<Any>().also { mediator ->
      sources.forEach { liveData ->
        mediator.addSource(liveData, ForwardingObserver(mediator))
      }
    }
  }

  fun sendFinishActivity(activityType: ActivityType) {
    finishActivity.value = OneShot(activityType.name)
  }

  open fun sendFinishAffinity(activityType: ActivityType) {
    finishAffinity.value = OneShot(activityType.name)
  }

  open fun sendFirebase(firebaseAnalytics: FirebaseEvent) {
    this.firebase.value = OneShot(firebaseAnalytics)
  }

  fun getAmplitudeEvent(): LiveData<OneShot<AmplitudeEvent>> {
    return amplitude
  }

  fun getAppsFlyerEvent(): LiveData<OneShot<AppsFlyerEvent>> {
    return appsFlyer
  }

  fun getBrazeEvent(): LiveData<OneShot<BrazeEvent>> {
    return braze
  }

  fun getDialogResultEvent(): LiveData<OneShot<PendingAction>> = dialogResult

  fun getFinishActivityEvent(): LiveData<OneShot<String>> = finishActivity

  fun getFinishAffinityEvent(): LiveData<OneShot<String>> = finishAffinity

  fun getFirebaseEvent(): LiveData<OneShot<FirebaseEvent>> {
    return firebase
  }

  fun getNavigationEvent(): LiveData<OneShot<Navigation>> {
    return navigation
  }

  protected fun getPagingConfig(): PagedList.Config {
    return pagingConfig
  }

  fun getDialog(): LiveData<OneShot<PendingAction>> {
    return this.dialog
  }

  fun getProgressVisible(): LiveData<OneShot<Boolean>> {
    return this.progressVisible
  }

  open fun getLoading(): LiveData<Boolean> {
    return this.loading
  }

  fun getToastMessage(): LiveData<OneShot<String>> {
    return toastMessage
  }

  fun getMessageResId(): LiveData<OneShot<Int>> {
    return messageResId
  }

  open fun sendNavigation(navigation: Navigation) {
    this.navigation.value = (OneShot(navigation))
  }

  // setValue on the main thread, postValue from any other thread
  fun <T> LiveData<T>.updateValue(value: T) {
    if (this is MutableLiveData) {
      if (MainThread2.isMainThread) this.value = value
      else postValue(value)
    }
  }

  /**
   * Compares with equals against the current value. Off the main thread postValue applies later,
   * so a still-pending value is not seen by the next comparison. Returns false for a non-mutable
   * LiveData.
   */
  protected fun <T> LiveData<T>.updateValueIfChanged(value: T): Boolean {
    if (this is MutableLiveData && this.value != value) {
      if (MainThread2.isMainThread) this.value = value
      else postValue(value)
      return true
    }
    return false
  }

  open fun sendDialog(dialog: PendingAction) {
    this.dialog.value = (OneShot(dialog))
  }

  open fun setLoading3(value: Boolean) {
    loading.value = (value)
  }

  private val networkError = MutableLiveData<Boolean>(false)

  fun getNetworkError(): LiveData<Boolean> = networkError

  fun setNetworkError(value: Boolean) {
    networkError.value = value
  }

  fun sendMessageResId(messageResId: Int) {
    this.messageResId.value = (OneShot(messageResId))
  }

  fun sendToastMessage(message: String) {
    this.toastMessage.value = (OneShot(message))
  }

  //ViewEventSink

  override fun setProgressVisible(isVisible: Boolean) {
    // The only setter here using postValue, so any thread may call it; several posts before the
    // main thread runs collapse into the last one.
    progressVisible.postValue(OneShot(isVisible))
  }



    override fun setDialogResult(dialog: PendingAction) {
    dialogResult.value = OneShot(dialog)
  }

  private class ForwardingObserver(private val data: MediatorLiveData<Any>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
      data.value = value
    }
  }

  /**
   * Stops Rx work and every coroutine before base cleanup, and anything launched afterwards is
   * cancelled at once.
   */
  override fun onCleared() {
    disposables.dispose()
    job.cancel()
    super.onCleared()
  }
}
