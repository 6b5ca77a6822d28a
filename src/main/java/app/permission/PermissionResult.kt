/*
 * The outcome of a permission request, carrying an integer code.
 */
package app.permission

/**
 * Because the class is sealed, a when over its four subclasses can be exhaustive.
 */
sealed class PermissionResult(val code: Int) {

    class Granted(code: Int): PermissionResult(code)

    class Denied(code: Int, val deniedPermissions: List<String>): PermissionResult(code)

    class Unknown(code: Int): PermissionResult(code)

    class PermanentlyDenied(code: Int, val permanentlyDeniedPermissions: List<String>): PermissionResult(code)
}
