package com.kotlin.fragment

import photo.PhotoType
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class PhotoPermissionCallback(
    target: WritePhotoReviewFragment,
    private val photoType: PhotoType
) : GrantableRequest {
    /**
     * Held weakly because the pending callback sits in a file-level variable. If the fragment is
     * gone, grant and proceed do nothing.
     */
    private val targetRef = WeakReference(target)

    override fun grant() {
        targetRef.get()?.startPhotoPick(photoType)
    }

    override fun proceed() {
        val fragment = targetRef.get() ?: return
        fragment.requestPermissions(PERMISSION_CAMERA, REQUEST_CODE_CAMERA)
    }

    override fun cancel() = Unit
}
