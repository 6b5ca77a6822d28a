/*
 * Builds ReviewWritePresenter as the fragment's saved-state view model, passing the handle, the
 * fragment as its view, the target review id and whether one was given; this presenter is returned
 * for any requested model class.
 */
package com.kotlin.fragment

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.kotlin.presenter.ReviewWritePresenter

internal class PhotoReviewViewModelFactory(
    private val fragment: WritePhotoReviewFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ReviewWritePresenter(
            handle,
            fragment,
            fragment.getTargetReviewId(),
            fragment.hasTargetReviewId()
        ) as T
}
