// Stand-in for the eazypermissions library (not served by the registry): the outcome of one permission request,
// carrying the request code it was asked with.
package com.eazypermissions.common.model

sealed class PermissionRequestResult(val code: Int) {
    class Granted(code: Int) : PermissionRequestResult(code)
    class Denied(code: Int, val deniedPermissions: List<String>) : PermissionRequestResult(code)
    class PermanentlyDenied(code: Int, val permanentlyDeniedPermissions: List<String>) : PermissionRequestResult(code)
    class Unknown(code: Int) : PermissionRequestResult(code)
}
