/*
 * Shows one hospital's detail and sends its enter request through the repository.
 * loadHospitalDetail fills the hospital, operation list, per-operation expand state and isLoading
 * flag from a single response. submitEnterRequest then clears isLoading and calls the repository's
 * put. Success sets enterRequested and logs analytics from the loaded hospital; failure restores
 * isLoading. Disposables are added to the base class's container.
 */
package com.kotlin.hospital.enter.viewmodel

import android.os.Build
import app.analytics5.AmplitudeLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.hospital.enter.model.Operation
import com.kotlin.model.ResponseModel
import com.kotlin.util.DeviceInfo
import io.reactivex.SingleTransformer
import java.util.concurrent.TimeUnit
import repository.EnterRequestRepository
import io.reactivex.rxkotlin.addTo
import app.state2.OneShot
import app.state2.SeeMoreState

class HospitalDetailViewModel(
    private val enterRequestHospitalRepository: EnterRequestRepository,
) : BaseViewModel() {

    /**
     * Set only by the put request's callbacks, never from loaded data, so isEnterRequested stays
     * false until a request succeeds in this instance.
     */
    private var enterRequested = false

    private val hospital = MutableLiveData<EnterRequestHospital>()

    private val isLoading = MutableLiveData<Boolean>()

    private val operations = MutableLiveData<List<Operation>>()

    private val operationItems = MutableLiveData<List<SeeMoreState>>()

    /**
     * Wrapped in OneShot so a re-observing view does not handle the same tap twice.
     */
    private val selectedIndex = MutableLiveData<OneShot<Int>>()

    fun submitEnterRequest(hospitalId: Long) {
        // Cleared before the call so the view sees the change at once; it stays false on success
        // and goes back to true only on failure.
        isLoading.value = false
        sendEnterRequest(hospitalId)
    }

    private fun sendEnterRequest(hospitalId: Long) {
        enterRequestHospitalRepository.putEnterRequestHospital(hospitalId)
            .subscribeSuccessOrElse ({
                sendMessageResId(R.string.toast_hospital_enter_request)
                enterRequested = true
                // Analytics are skipped if detail has not loaded yet.
                hospital.value?.let { item ->
                    AmplitudeLogger.trackJpHospitalRequest(item.createAdapter().toRequest())
                }
            }, {
                isLoading.value = true
                enterRequested = false
            }).addTo(disposables)
    }

    fun selectOperation(position: Int) {
        selectedIndex.value = OneShot(position)
    }

    fun clearOperationSelection(position: Int) {
        // Toggles the item in place; a null list does nothing, and a position past the end throws.
        operationItems.value?.get(position)?.toggleExpanded()
        // Reassigning the same list makes observers re-render, because the toggle changed no
        // reference.
        operationItems.value = operationItems.value
    }

    fun getLoadingState(): LiveData<Boolean> = isLoading

    fun isEnterRequested(): Boolean = enterRequested

    fun getHospital(): LiveData<EnterRequestHospital> = hospital

    fun getSelectedIndex(): LiveData<OneShot<Int>> = selectedIndex

    fun getOperations(): LiveData<List<Operation>> = operations

    fun getOperationItems(): LiveData<List<SeeMoreState>> = operationItems

    fun loadHospitalDetail(hospitalId: Long) {
        enterRequestHospitalRepository.getEnterRequestHospital(hospitalId)
            .compose(createDelayTransformer())
            .subscribeSuccess { result ->
                hospital.postValue(result.data)
                // True only when the hospital has no request yet, matching what a failed submit
                // restores.
                isLoading.postValue(!result.data.enterRequested)
                operations.postValue(result.data.operations)
                // Null operations give a null list here; each item gets a SeeMoreState sized from
                // its details.
                operationItems.postValue(result.data.operations?.map { operation ->
                    SeeMoreState().apply {
                        updateVisibility(operation.operationDetails, 2)
                    }
                })
            }.addTo(disposables)
    }

    // 系统版本为 23 及以下时，结果延迟 100ms 下发
    private fun createDelayTransformer(): SingleTransformer<ResponseModel<EnterRequestHospital>, ResponseModel<EnterRequestHospital>> {
        // Example: SDK 24 passes through; SDK 23 waits 100 ms. The delay moves emission onto
        // RxJava's computation scheduler, so results are published with postValue.
        return SingleTransformer { upstream ->
            if (DeviceInfo.getSdkVersion() > Build.VERSION_CODES.M) {
                upstream
            } else {
                upstream.delay(100, TimeUnit.MILLISECONDS)
            }
        }
    }

}
