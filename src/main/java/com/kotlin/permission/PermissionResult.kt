/*
 * Models the four outcomes of a permission request, each built with its request code; both denied
 * variants also carry the affected permission names.
 */
package com.kotlin.permission

sealed class PermissionResult(requestCode: Int) {
    class Granted(requestCode: Int) : PermissionResult(requestCode)
    class Denied(requestCode: Int, private val deniedPermissions: List<String>) : PermissionResult(requestCode)
    class Undetermined(requestCode: Int) : PermissionResult(requestCode)
    class PermanentlyDenied(requestCode: Int, private val permanentlyDeniedPermissions: List<String>) : PermissionResult(requestCode)
}
