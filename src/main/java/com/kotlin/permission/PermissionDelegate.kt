/*
 * Contract for suspending permission requests and for showing a permission rationale.
 */
package com.kotlin.permission

interface PermissionDelegate {
    suspend fun requestPermission(permissions: Array<Permission>): PermissionResult
    suspend fun showRationale(permissions: Array<String>)
}
