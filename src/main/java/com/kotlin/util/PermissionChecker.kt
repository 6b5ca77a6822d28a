package com.kotlin.util

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class PermissionChecker(private val context: Context) {
    /**
     * 핸드폰 상태 읽기 권한 확인
     */
    private fun hasPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 필수로 사용하는 권한들을 체크
     */
    fun hasRequiredPermissions(): Boolean {
        // Both must be granted. From Android 10 only the phone-state permission matters, because
        // the storage check always passes.
        return hasPhoneStatePermission() && hasStoragePermission()
    }

    /**
     * 스토리지 쓰기 권한 확인
     */
    fun hasStoragePermission(): Boolean {
        // From Q (API 29) no runtime check is made and this always returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 안드로이드 10이상부터는 권한 확인 없이 허용
            true
        } else {
            ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }
}
