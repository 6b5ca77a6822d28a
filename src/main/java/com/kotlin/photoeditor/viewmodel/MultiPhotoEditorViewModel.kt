/*
 * Keeps per-photo edit state for a pager of photos given as paths in originSource, and exposes it
 * to a screen through LiveData getters. Crop results, detection results and option toggles are
 * stored in maps keyed either by the original path or by the path actually shown. overriddenPhotos
 * maps each origin to the file that replaces it. Toggles and crops rebuild that map in coroutines,
 * and post, close and crop-click events read it; each launched coroutine holds a one-permit
 * semaphore, so only one touches the map at a time. onPost returns, in originSource order, each
 * replacement path or else the origin itself.
 */
package com.kotlin.photoeditor.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.RequestManager
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.photoeditor.model.CropResult
import com.kotlin.photoeditor.model.CropTarget
import com.kotlin.photoeditor.util.PelveniaManager
import com.kotlin.photoeditor.util.PhotoSupply
import com.kotlin.photoeditor.util.ScreenScaleResolver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import selection.EditSelection
import app.state2.OneShot

class MultiPhotoEditorViewModel(
    val originSource: ArrayList<String>,
    private val glide: RequestManager,
    private val pelvenia: PelveniaManager
) : BaseViewModel() {

    /**
     * Index into originSource of the page on screen, set only by onPageSelected.
     */
    private var currentPosition = 0

    /**
     * Detection results keyed by the path they were run on (origin or cropped file), filled by
     * publishResult.
     */
    private val resultsByPath = HashMap<String, ai.pelvenia.see.face.Result?>()
    private val bodyResultsByPath = HashMap<String, ai.pelvenia.see.body.Result?>()
    /**
     * Options detection found available, keyed by shown path; a key's presence here is what
     * isTargetPending treats as already analysed.
     */
    private val selectionByPath = HashMap<String, EditSelection>()
    /**
     * Options the user switched on, keyed by origin so they outlive a re-crop that changes the
     * shown path.
     */
    private val selectionByOrigin = HashMap<String, EditSelection>()
    /**
     * Last crop per origin, passed into the CropTarget built by getCropTarget.
     */
    private val cropResultsByPath = HashMap<String, CropResult>()
    /**
     * Origin to its newest cropped file; an origin absent here is uncropped.
     */
    private val croppedPathByOrigin = HashMap<String, String>()
    /**
     * One permit: every launched block that reads or writes overriddenPhotos or emits an event
     * holds it for its whole body.
     */
    private val mutex: Semaphore = Semaphore(1)

    private val cropClickEvent = MutableLiveData<OneShot<Unit>>()
    private val selectionLiveData = MutableLiveData<EditSelection>()
    private val featureSelectionLiveData = MutableLiveData<EditSelection>()
    /**
     * Starts at 1/n because currentPosition starts at 0.
     */
    private val counterText = MutableLiveData<String>("1/${originSource.size}")
    /**
     * Origin to replacement file; the same HashMap instance is mutated and posted again rather
     * than copied, and an empty map means nothing was changed, which onClose checks.
     */
    private val overriddenPhotos = MutableLiveData<HashMap<String, String>>(HashMap())
    private val postResults = MutableLiveData<OneShot<ArrayList<String>>>()
    private val closeEvent = MutableLiveData<OneShot<Unit>>()

    /**
     * Cropped files whose user options must be reapplied once their detection result reaches
     * publishResult.
     */
    private val pendingCropPaths = HashSet<String>()

    fun getCropClickEvent(): LiveData<OneShot<Unit>> = cropClickEvent

    fun getSelectionLiveData(): LiveData<EditSelection> = selectionLiveData
    fun getFeatureSelectionLiveData(): LiveData<EditSelection> = featureSelectionLiveData
    fun getCloseEvent(): LiveData<OneShot<Unit>> = closeEvent
    fun getCounterText(): LiveData<String> = counterText
    fun getOverriddenPhotos(): LiveData<HashMap<String, String>> = overriddenPhotos
    fun getPostResults(): LiveData<OneShot<ArrayList<String>>> = postResults

    private fun updateCounterText() {
        counterText.updateValue("${currentPosition + 1}/${originSource.size}")
    }

    /**
     * Shown path for pos: an overriddenPhotos entry wins, then the cropped file, then the origin;
     * e.g. a.jpg cropped to c.jpg and blurred into b.png gives b.png.
     */
    private fun resolvePath(pos: Int): String {
        val origin = originSource[pos]
        var path = croppedPathByOrigin[origin]
        overriddenPhotos.value?.get(origin)?.let { path = it }
        return path ?: origin
    }

    private fun getCroppedPath(pos: Int): String? = croppedPathByOrigin[originSource[pos]]

    /**
     * An empty selection makes the replacement fall back to the cropped file, or removes it so the
     * origin shows again; otherwise the cropped file or origin is decoded, blurred with the
     * selection and saved to a new file that becomes the replacement.
     */
    private suspend fun syncPhotoWithSelection(origin: String, croppedPhoto: String?, selection: EditSelection) {
        if (selection.isEmpty()) {
            val photos = overriddenPhotos.value
            if (croppedPhoto != null) photos?.put(origin, croppedPhoto)
            else photos?.remove(origin)
            overriddenPhotos.updateValue(photos)
        } else {
            withContext(Dispatchers.IO) {
                // Blocks on get() inside the IO dispatcher; the ScreenScaleResolver downsample
                // bounds the decoded size.
                val base = glide.asBitmap()
                    .load(File(croppedPhoto ?: origin))
                    .downsample(ScreenScaleResolver())
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()

                val buf = pelvenia.applyBlur(base, selection)

                val photos = overriddenPhotos.value!!
                photos[origin] = PhotoSupply.saveBitmapToFile(buf)
                overriddenPhotos.updateValue(photos)
            }
        }
    }

    /**
     * Detection options come from the shown file (cropped if any, else origin) and default to
     * empty before detection reports; the user's toggles come from selectionByOrigin and may be
     * null.
     */
    fun onPageSelected(position: Int) {
        currentPosition = position
        val origin = originSource[position]
        val cropped = getCroppedPath(position)
        val key = cropped ?: origin
        val selection = selectionByPath[key] ?: EditSelection()
        selectionLiveData.updateValue(selection)
        featureSelectionLiveData.updateValue(selectionByOrigin[origin])

        updateCounterText()
    }

    fun onCropResult(cropResult: CropResult) {
        val target = cropResult.cropTarget
        val crop = cropResult.cropRect
        val rotation = cropResult.rotation
        val croppedPhoto = cropResult.absolutePath
        val origin = target.origin

        val prev = target.previousCrop
        // 선택된 blur 옵션이 있으면 crop된 사진에 다시 적용하도록 표시
        val selection = selectionByOrigin[origin]
        // A missing selection and an empty one both skip the reblur.
        val needsReblur = selection?.isEmpty() == false
        if (needsReblur) pendingCropPaths.add(croppedPhoto)

        // The plain cropped file replaces any earlier blurred output; a reblur, if marked, is
        // rebuilt later in publishResult.
        viewModelScope.launch {
            mutex.acquire()
            try {
                val photos = overriddenPhotos.value!!
                photos[target.origin] = croppedPhoto
                overriddenPhotos.updateValue(photos)
            } finally {
                mutex.release()
            }
        }

        // These maps are written on the calling thread, outside the locked block.
        croppedPathByOrigin[origin] = croppedPhoto
        cropResultsByPath[origin] = cropResult
    }

    /**
     * Emitting under the lock makes the event wait for any running blur or crop update.
     */
    fun onCropButtonClick() {
        viewModelScope.launch {
            mutex.acquire()
            try {
                cropClickEvent.updateValue(OneShot(Unit))
            } finally {
                mutex.release()
            }
        }
    }

    /**
     * Origin and croppedPhoto are captured before launch, so a page change while waiting for the
     * lock still edits the toggled page.
     */
    private fun applySelection(newSelection: EditSelection) {
        val origin = originSource[currentPosition]
        val key = resolvePath(currentPosition)
        val croppedPhoto = getCroppedPath(currentPosition)
        viewModelScope.launch {
            mutex.acquire()
            try {
                setLoading3(true)
                selectionByOrigin[origin] = newSelection
                featureSelectionLiveData.updateValue(newSelection)
                withContext(Dispatchers.IO) {
                    syncPhotoWithSelection(origin, croppedPhoto, newSelection)
                }
                setLoading3(false)
            } finally {
                mutex.release()
            }
        }
    }

    /**
     * Flips one flag of the origin's stored options, starting from an empty selection, e.g.
     * first=false becomes true while the others keep their values.
     */
    fun toggleFirstOption() {
        val cur = selectionByOrigin[originSource[currentPosition]] ?: EditSelection()
        applySelection(cur.copy(first = !cur.first))
    }

    fun toggleSecondOption() {
        val cur = selectionByOrigin[originSource[currentPosition]] ?: EditSelection()
        applySelection(cur.copy(second = !cur.second))
    }

    fun toggleThirdOption() {
        val cur = selectionByOrigin[originSource[currentPosition]] ?: EditSelection()
        applySelection(cur.copy(third = !cur.third))
    }

    fun toggleFourthOption() {
        val cur = selectionByOrigin[originSource[currentPosition]] ?: EditSelection()
        applySelection(cur.copy(fourth = !cur.fourth))
    }

    /**
     * One path per origin in originSource order: the replacement if present, else the untouched
     * origin.
     */
    fun onPost() {
        viewModelScope.launch {
            mutex.acquire()
            try {
                val out = ArrayList<String>()
                val photos = overriddenPhotos.value!!
                originSource.forEach { origin -> out.add(photos[origin] ?: origin) }
                postResults.updateValue(OneShot(out))
            } finally {
                mutex.release()
            }
        }
    }

    /**
     * With no replacements the activity finishes directly; a non-empty or null map sends a close
     * event instead.
     */
    fun onClose() {
        viewModelScope.launch {
            mutex.acquire()
            try {
                val photos = overriddenPhotos.value
                if (photos != null && photos.isEmpty())
                    sendFinishActivity(ActivityType.PHOTO_EDITOR)
                else
                    closeEvent.updateValue(OneShot(Unit))
            } finally {
                mutex.release()
            }
        }
    }

    /**
     * origin is the photo the result belongs to, targetPath the file analysed, and bitmap the
     * decoded image used for any reblur.
     */
    fun publishResult(
        origin: String,
        targetPath: String,
        result: ai.pelvenia.see.face.Result?,
        bodyResult: ai.pelvenia.see.body.Result?,
        bitmap: Bitmap
    ) {
        resultsByPath[targetPath] = result
        bodyResultsByPath[targetPath] = bodyResult

        val selection: EditSelection
        // No detection at all yields an empty selection that is shown but not stored, so
        // isTargetPending keeps reporting the path as pending.
        if (result == null && bodyResult == null) {
            selection = EditSelection()
        } else {
            // Uses only the first face's contour; an option is available when the point at its
            // index passes isPositive, and a missing face or point gives false.
            val hasContour = result?.faces?.firstOrNull()?.contour?.points
            val eyesPresent = (hasContour?.get(72)?.let(::isPositive) ?: false) ||
                    (hasContour?.get(75)?.let(::isPositive) ?: false)
            val mouthPresent = hasContour?.get(45)?.let(::isPositive) ?: false
            val nosePresent = hasContour?.get(98)?.let(::isPositive) ?: false
            // The fourth option is available when the body result has any segment.
            val hasSegment = bodyResult?.segment?.isNotEmpty() ?: false

            selection = EditSelection(eyesPresent, mouthPresent, nosePresent, hasSegment)
            selectionByPath[targetPath] = selection
        }

        // Only the page on screen refreshes its selection; other pages read selectionByPath later
        // in onPageSelected.
        if ((getCroppedPath(currentPosition) ?: originSource[currentPosition]) == targetPath) {
            selectionLiveData.updateValue(selection)
        }

        // onCropResult에서 표시된 crop 사진이면 기존 selection으로 blur를 다시 적용
        if (pendingCropPaths.contains(targetPath)) {
            pendingCropPaths.remove(targetPath)
            // Reblurs from the given bitmap rather than reloading the file, and saves the output
            // as the origin's replacement.
            val prev = selectionByOrigin[origin] ?: EditSelection()
            if (!prev.isEmpty()) {
                viewModelScope.launch {
                    mutex.acquire()
                    try {
                        setLoading3(true)
                        withContext(Dispatchers.IO) {
                            val buf = pelvenia.applyBlur(bitmap, prev)
                            val photos = overriddenPhotos.value!!
                            photos[origin] = PhotoSupply.saveBitmapToFile(buf)
                            overriddenPhotos.updateValue(photos)
                        }
                        setLoading3(false)
                    } finally {
                        mutex.release()
                    }
                }
            }
        }
    }

    /**
     * The crop is null when the origin was never cropped.
     */
    fun getCropTarget(pos: Int): CropTarget {
        val origin = originSource[pos]
        return CropTarget(origin, cropResultsByPath[origin])
    }

    /**
     * True when targetPath is the origin or its current cropped file and no detection selection is
     * stored for it yet; an older cropped path gives false.
     */
    fun isTargetPending(origin: String, targetPath: String): Boolean {
        val isOriginalPending = origin == targetPath && !selectionByPath.containsKey(origin)
        val isCroppedPending =
            croppedPathByOrigin[origin] == targetPath && !selectionByPath.containsKey(targetPath)
        return isOriginalPending || isCroppedPending
    }
}
