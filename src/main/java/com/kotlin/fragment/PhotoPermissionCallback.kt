package com.kotlin.fragment

import ng.PhotoType
import yn.a_2
import java.lang.ref.WeakReference

internal class PhotoPermissionCallback(
    target: WritePhotoReviewFragment,
    private val photoType: PhotoType
) : a_2 {
    /**
     * Held weakly because the pending callback sits in a file-level variable. If the fragment is
     * gone, b and a do nothing.
     */
    private val targetRef = WeakReference(target)

    override fun b() {
        targetRef.get()?.startPhotoPick(photoType)
    }

    override fun a() {
        val fragment = targetRef.get() ?: return
        fragment.requestPermissions(PERMISSION_CAMERA, REQUEST_CODE_CAMERA)
    }

    override fun cancel() = Unit
}
