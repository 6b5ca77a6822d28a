/*
 * Holds the crop screen's state: a title from the input's origin, a rotation seeded from the
 * previous crop or 0, the current crop rectangle, and a doneEnabled flag derived from the
 * rectangle and the rotation. Reset and completion go out as one-shot event wrappers. Each method
 * that changes the rectangle or the rotation ends by calling updateDoneEnabled.
 */
package com.kotlin.photoeditor.viewmodel

import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.photoeditor.model.CropTarget
import app.state2.OneShot as Event

internal class CropViewModel(input: CropTarget) :
    BaseViewModel() {
    val title: LiveData<String?> = MutableLiveData(input.origin)
    val doneEnabled: LiveData<Boolean> = MutableLiveData(false)
    private val cropRect = MutableLiveData<Rect?>()

    val rotation: LiveData<Int>

    val resetEvent: LiveData<Event<Unit>> = MutableLiveData()
    val completeEvent: LiveData<Event<Unit>> = MutableLiveData()

    init {
        val rotation = input.previousCrop?.rotation ?: 0
        this.rotation = MutableLiveData(rotation)
    }

    private fun updateDoneEnabled() {
        val crop = cropRect.value
        val rotation = rotation.value
        doneEnabled.updateValue((crop != null || rotation != 0))
    }

    fun startPhotoCrop() {
        sendFinishActivity(ActivityType.PHOTO_CROP)
    }

    fun requestComplete() {
        completeEvent.updateValue(Event(Unit))
    }

    fun onCropRectChanged(rect: Rect?) {
        cropRect.updateValue(rect)
        updateDoneEnabled()
    }

    /**
     * Rotation is set to 0 before resetEvent goes out. doneEnabled is recomputed last, after the
     * rectangle is cleared, so it ends up false.
     */
    fun reset() {
        rotation.updateValue(0)
        resetEvent.updateValue(Event(Unit))
        cropRect.updateValue(null)
        updateDoneEnabled()
    }

    /**
     * Turns the angle back by 90 and wraps it into 0..359, so 0 becomes 270, then 180, then 90,
     * then 0. The !! relies on rotation always having a value, which init provides.
     */
    fun rotate() {
        val current = rotation.value!!
        val next = current - 90
        // keep the angle within 0..359
        val normalized = if (next < 0) 360 + (next % 360) else next % 360
        rotation.updateValue(normalized)
        updateDoneEnabled()
    }
}
