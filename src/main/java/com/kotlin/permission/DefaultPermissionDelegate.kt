/*
 * Translates between the app's own Permission and PermissionResult types and the coroutine-based
 * permission library, so callers never handle manifest strings or library result classes. A
 * request starts in requestPermission, which maps each Permission to its manifest name with
 * toManifestName. It passes those names to PermissionManager through the held activity or
 * fragment, then turns the library's answer back into a PermissionResult with toResult.
 * showRationale uses the same held host to show a PermissionSettingDialog. Both suspend functions
 * read the host from one weak reference, so once the host has been collected, either call throws
 * instead of acting.
 */
package com.kotlin.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.eazypermissions.coroutinespermission.PermissionManager
import com.kotlin.dialog.PermissionSettingDialog
import java.lang.ref.WeakReference
import com.eazypermissions.common.model.PermissionRequestResult

/**
 * PermissionDelegate bound to the activity passed in at construction. It keeps no request state
 * between calls: each call reads the host again from contextRef and uses the fixed request code 1,
 * so overlapping requests from one delegate share that code.
 */
internal class DefaultPermissionDelegate(
    activity: AppCompatActivity
) : PermissionDelegate {

    // Holds the activity or fragment that permission requests are made from.
    private var contextRef: WeakReference<Any> = WeakReference(Any())

    /**
     * The property initializer runs first, so this assignment replaces the placeholder reference
     * and is what every later call sees. The reference is weak, so the delegate does not keep the
     * activity alive. After the activity is collected, get() returns null, and both
     * requestPermission and showRationale fall to their throwing branch.
     */
    init {
        contextRef = WeakReference(activity)
    }

    /**
     * Maps each element in order through toManifestName into a new String array of the same
     * length. An empty input yields an empty array, and duplicates are kept, so [CAMERA, CAMERA]
     * becomes two identical camera entries.
     */
    private fun Array<Permission>.toManifestPermissions(): Array<String> =
        map { it.toManifestName() }.toTypedArray()

    /**
     * Converts the library's result into the app's PermissionResult, one branch per library
     * subtype, copying the request code each one carries (1 for every request made here). For
     * Denied and PermanentlyDenied, the library's list of affected permissions is passed through
     * unchanged, with no mapping back to Permission values. Unknown becomes Undetermined. Because
     * this when is an expression with no else branch, it compiles only while these four cases
     * cover every library result. Example: a Denied with code 1 yields PermissionResult.Denied(1,
     * that same denied list).
     */
    private fun PermissionRequestResult.toResult(): PermissionResult =
        when (this) {
            is PermissionRequestResult.Granted -> PermissionResult.Granted(code)
            is PermissionRequestResult.Denied ->
                PermissionResult.Denied(code, deniedPermissions)

            is PermissionRequestResult.PermanentlyDenied ->
                PermissionResult.PermanentlyDenied(code, permanentlyDeniedPermissions)

            is PermissionRequestResult.Unknown ->
                PermissionResult.Undetermined(code)
        }

    /**
     * Gives the exact manifest permission string for each Permission constant. The when is an
     * expression without an else, so it must cover every constant, and adding a Permission
     * constant without a branch here stops compilation rather than failing at run time. A
     * misspelled string would still compile, so each literal has to match the platform name
     * exactly.
     */
    private fun Permission.toManifestName(): String = when (this) {

        // Branches are in alphabetical order only for ease of lookup. Each constant matches
        // exactly one branch, so reordering them changes no result.
        Permission.ACCEPT_HANDOVER ->
            "android.permission.ACCEPT_HANDOVER"

        Permission.ACCESS_BACKGROUND_LOCATION ->
            "android.permission.ACCESS_BACKGROUND_LOCATION"

        Permission.ACCESS_CHECKIN_PROPERTIES ->
            "android.permission.ACCESS_CHECKIN_PROPERTIES"

        Permission.ACCESS_COARSE_LOCATION ->
            "android.permission.ACCESS_COARSE_LOCATION"

        Permission.ACCESS_FINE_LOCATION ->
            "android.permission.ACCESS_FINE_LOCATION"

        Permission.ACCESS_LOCATION_EXTRA_COMMANDS ->
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"

        Permission.ACCESS_MEDIA_LOCATION ->
            "android.permission.ACCESS_MEDIA_LOCATION"

        Permission.ACCESS_NETWORK_STATE ->
            "android.permission.ACCESS_NETWORK_STATE"

        Permission.ACCESS_NOTIFICATION_POLICY ->
            "android.permission.ACCESS_NOTIFICATION_POLICY"

        Permission.ACCESS_WIFI_STATE ->
            "android.permission.ACCESS_WIFI_STATE"

        Permission.ACCOUNT_MANAGER ->
            "android.permission.ACCOUNT_MANAGER"

        Permission.ACTIVITY_RECOGNITION ->
            "android.permission.ACTIVITY_RECOGNITION"

        // Not every name starts with android.permission: this entry and the other voicemail
        // entries use the com.android.voicemail.permission prefix. Building names by putting one
        // fixed prefix in front of the constant's name would therefore produce wrong strings for
        // them.
        Permission.ADD_VOICEMAIL ->
            "com.android.voicemail.permission.ADD_VOICEMAIL"

        Permission.ANSWER_PHONE_CALLS ->
            "android.permission.ANSWER_PHONE_CALLS"

        Permission.BATTERY_STATS ->
            "android.permission.BATTERY_STATS"

        Permission.BIND_ACCESSIBILITY_SERVICE ->
            "android.permission.BIND_ACCESSIBILITY_SERVICE"

        Permission.BIND_APPWIDGET ->
            "android.permission.BIND_APPWIDGET"

        Permission.BIND_AUTOFILL_SERVICE ->
            "android.permission.BIND_AUTOFILL_SERVICE"

        Permission.BIND_CALL_REDIRECTION_SERVICE ->
            "android.permission.BIND_CALL_REDIRECTION_SERVICE"

        Permission.BIND_CARRIER_MESSAGING_CLIENT_SERVICE ->
            "android.permission.BIND_CARRIER_MESSAGING_CLIENT_SERVICE"

        Permission.BIND_CARRIER_SERVICES ->
            "android.permission.BIND_CARRIER_SERVICES"

        Permission.BIND_CHOOSER_TARGET_SERVICE ->
            "android.permission.BIND_CHOOSER_TARGET_SERVICE"

        Permission.BIND_CONDITION_PROVIDER_SERVICE ->
            "android.permission.BIND_CONDITION_PROVIDER_SERVICE"

        Permission.BIND_DEVICE_ADMIN ->
            "android.permission.BIND_DEVICE_ADMIN"

        Permission.BIND_DREAM_SERVICE ->
            "android.permission.BIND_DREAM_SERVICE"

        Permission.BIND_INCALL_SERVICE ->
            "android.permission.BIND_INCALL_SERVICE"

        Permission.BIND_INPUT_METHOD ->
            "android.permission.BIND_INPUT_METHOD"

        Permission.BIND_MIDI_DEVICE_SERVICE ->
            "android.permission.BIND_MIDI_DEVICE_SERVICE"

        Permission.BIND_NFC_SERVICE ->
            "android.permission.BIND_NFC_SERVICE"

        Permission.BIND_NOTIFICATION_LISTENER_SERVICE ->
            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"

        Permission.BIND_PRINT_SERVICE ->
            "android.permission.BIND_PRINT_SERVICE"

        Permission.BIND_QUICK_SETTINGS_TILE ->
            "android.permission.BIND_QUICK_SETTINGS_TILE"

        Permission.BIND_REMOTEVIEWS ->
            "android.permission.BIND_REMOTEVIEWS"

        Permission.BIND_SCREENING_SERVICE ->
            "android.permission.BIND_SCREENING_SERVICE"

        Permission.BIND_TELECOM_CONNECTION_SERVICE ->
            "android.permission.BIND_TELECOM_CONNECTION_SERVICE"

        Permission.BIND_TEXT_SERVICE ->
            "android.permission.BIND_TEXT_SERVICE"

        Permission.BIND_TV_INPUT ->
            "android.permission.BIND_TV_INPUT"

        Permission.BIND_VISUAL_VOICEMAIL_SERVICE ->
            "android.permission.BIND_VISUAL_VOICEMAIL_SERVICE"

        Permission.BIND_VOICE_INTERACTION ->
            "android.permission.BIND_VOICE_INTERACTION"

        Permission.BIND_VPN_SERVICE ->
            "android.permission.BIND_VPN_SERVICE"

        Permission.BIND_VR_LISTENER_SERVICE ->
            "android.permission.BIND_VR_LISTENER_SERVICE"

        Permission.BIND_WALLPAPER ->
            "android.permission.BIND_WALLPAPER"

        Permission.BLUETOOTH ->
            "android.permission.BLUETOOTH"

        Permission.BLUETOOTH_ADMIN ->
            "android.permission.BLUETOOTH_ADMIN"

        Permission.BLUETOOTH_PRIVILEGED ->
            "android.permission.BLUETOOTH_PRIVILEGED"

        Permission.BODY_SENSORS ->
            "android.permission.BODY_SENSORS"

        Permission.BROADCAST_PACKAGE_REMOVED ->
            "android.permission.BROADCAST_PACKAGE_REMOVED"

        Permission.BROADCAST_SMS ->
            "android.permission.BROADCAST_SMS"

        Permission.BROADCAST_STICKY ->
            "android.permission.BROADCAST_STICKY"

        Permission.BROADCAST_WAP_PUSH ->
            "android.permission.BROADCAST_WAP_PUSH"

        Permission.CALL_COMPANION_APP ->
            "android.permission.CALL_COMPANION_APP"

        Permission.CALL_PHONE ->
            "android.permission.CALL_PHONE"

        Permission.CALL_PRIVILEGED ->
            "android.permission.CALL_PRIVILEGED"

        Permission.CAMERA ->
            "android.permission.CAMERA"

        Permission.CAPTURE_AUDIO_OUTPUT ->
            "android.permission.CAPTURE_AUDIO_OUTPUT"

        Permission.CHANGE_COMPONENT_ENABLED_STATE ->
            "android.permission.CHANGE_COMPONENT_ENABLED_STATE"

        Permission.CHANGE_CONFIGURATION ->
            "android.permission.CHANGE_CONFIGURATION"

        Permission.CHANGE_NETWORK_STATE ->
            "android.permission.CHANGE_NETWORK_STATE"

        Permission.CHANGE_WIFI_MULTICAST_STATE ->
            "android.permission.CHANGE_WIFI_MULTICAST_STATE"

        Permission.CHANGE_WIFI_STATE ->
            "android.permission.CHANGE_WIFI_STATE"

        Permission.CLEAR_APP_CACHE ->
            "android.permission.CLEAR_APP_CACHE"

        Permission.CONTROL_LOCATION_UPDATES ->
            "android.permission.CONTROL_LOCATION_UPDATES"

        Permission.DELETE_CACHE_FILES ->
            "android.permission.DELETE_CACHE_FILES"

        Permission.DELETE_PACKAGES ->
            "android.permission.DELETE_PACKAGES"

        Permission.DIAGNOSTIC ->
            "android.permission.DIAGNOSTIC"

        Permission.DISABLE_KEYGUARD ->
            "android.permission.DISABLE_KEYGUARD"

        Permission.DUMP ->
            "android.permission.DUMP"

        Permission.EXPAND_STATUS_BAR ->
            "android.permission.EXPAND_STATUS_BAR"

        Permission.FACTORY_TEST ->
            "android.permission.FACTORY_TEST"

        Permission.FOREGROUND_SERVICE ->
            "android.permission.FOREGROUND_SERVICE"

        Permission.GET_ACCOUNTS ->
            "android.permission.GET_ACCOUNTS"

        Permission.GET_ACCOUNTS_PRIVILEGED ->
            "android.permission.GET_ACCOUNTS_PRIVILEGED"

        Permission.GET_PACKAGE_SIZE ->
            "android.permission.GET_PACKAGE_SIZE"

        Permission.GLOBAL_SEARCH ->
            "android.permission.GLOBAL_SEARCH"

        Permission.INSTALL_LOCATION_PROVIDER ->
            "android.permission.INSTALL_LOCATION_PROVIDER"

        Permission.INSTALL_PACKAGES ->
            "android.permission.INSTALL_PACKAGES"

        // Another name outside android.permission: the shortcut entries use the
        // com.android.launcher.permission prefix, matching UNINSTALL_SHORTCUT below.
        Permission.INSTALL_SHORTCUT ->
            "com.android.launcher.permission.INSTALL_SHORTCUT"

        Permission.INSTANT_APP_FOREGROUND_SERVICE ->
            "android.permission.INSTANT_APP_FOREGROUND_SERVICE"

        Permission.INTERNET ->
            "android.permission.INTERNET"

        Permission.KILL_BACKGROUND_PROCESSES ->
            "android.permission.KILL_BACKGROUND_PROCESSES"

        Permission.LOCATION_HARDWARE ->
            "android.permission.LOCATION_HARDWARE"

        Permission.MANAGE_DOCUMENTS ->
            "android.permission.MANAGE_DOCUMENTS"

        Permission.MANAGE_OWN_CALLS ->
            "android.permission.MANAGE_OWN_CALLS"

        Permission.MASTER_CLEAR ->
            "android.permission.MASTER_CLEAR"

        Permission.MEDIA_CONTENT_CONTROL ->
            "android.permission.MEDIA_CONTENT_CONTROL"

        Permission.MODIFY_AUDIO_SETTINGS ->
            "android.permission.MODIFY_AUDIO_SETTINGS"

        Permission.MODIFY_PHONE_STATE ->
            "android.permission.MODIFY_PHONE_STATE"

        Permission.MOUNT_FORMAT_FILESYSTEMS ->
            "android.permission.MOUNT_FORMAT_FILESYSTEMS"

        Permission.MOUNT_UNMOUNT_FILESYSTEMS ->
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"

        Permission.NFC ->
            "android.permission.NFC"

        Permission.NFC_TRANSACTION_EVENT ->
            "android.permission.NFC_TRANSACTION_EVENT"

        Permission.PACKAGE_USAGE_STATS ->
            "android.permission.PACKAGE_USAGE_STATS"

        Permission.READ_CALENDAR ->
            "android.permission.READ_CALENDAR"

        Permission.READ_CALL_LOG ->
            "android.permission.READ_CALL_LOG"

        Permission.READ_CONTACTS ->
            "android.permission.READ_CONTACTS"

        Permission.READ_EXTERNAL_STORAGE ->
            "android.permission.READ_EXTERNAL_STORAGE"

        Permission.READ_LOGS ->
            "android.permission.READ_LOGS"

        Permission.READ_PHONE_NUMBERS ->
            "android.permission.READ_PHONE_NUMBERS"

        Permission.READ_PHONE_STATE ->
            "android.permission.READ_PHONE_STATE"

        Permission.READ_SMS ->
            "android.permission.READ_SMS"

        Permission.READ_SYNC_SETTINGS ->
            "android.permission.READ_SYNC_SETTINGS"

        Permission.READ_SYNC_STATS ->
            "android.permission.READ_SYNC_STATS"

        // Uses the same voicemail prefix as ADD_VOICEMAIL and WRITE_VOICEMAIL.
        Permission.READ_VOICEMAIL ->
            "com.android.voicemail.permission.READ_VOICEMAIL"

        Permission.REBOOT ->
            "android.permission.REBOOT"

        Permission.RECEIVE_BOOT_COMPLETED ->
            "android.permission.RECEIVE_BOOT_COMPLETED"

        Permission.RECEIVE_MMS ->
            "android.permission.RECEIVE_MMS"

        Permission.RECEIVE_SMS ->
            "android.permission.RECEIVE_SMS"

        Permission.RECEIVE_WAP_PUSH ->
            "android.permission.RECEIVE_WAP_PUSH"

        Permission.RECORD_AUDIO ->
            "android.permission.RECORD_AUDIO"

        Permission.REORDER_TASKS ->
            "android.permission.REORDER_TASKS"

        Permission.REQUEST_COMPANION_RUN_IN_BACKGROUND ->
            "android.permission.REQUEST_COMPANION_RUN_IN_BACKGROUND"

        Permission.REQUEST_COMPANION_USE_DATA_IN_BACKGROUND ->
            "android.permission.REQUEST_COMPANION_USE_DATA_IN_BACKGROUND"

        Permission.REQUEST_DELETE_PACKAGES ->
            "android.permission.REQUEST_DELETE_PACKAGES"

        Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS ->
            "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"

        Permission.REQUEST_INSTALL_PACKAGES ->
            "android.permission.REQUEST_INSTALL_PACKAGES"

        Permission.REQUEST_PASSWORD_COMPLEXITY ->
            "android.permission.REQUEST_PASSWORD_COMPLEXITY"

        Permission.SEND_RESPOND_VIA_MESSAGE ->
            "android.permission.SEND_RESPOND_VIA_MESSAGE"

        Permission.SEND_SMS ->
            "android.permission.SEND_SMS"

        // The alarm permission sits under com.android.alarm.permission, the only entry with that
        // prefix in this table.
        Permission.SET_ALARM ->
            "com.android.alarm.permission.SET_ALARM"

        Permission.SET_ALWAYS_FINISH ->
            "android.permission.SET_ALWAYS_FINISH"

        Permission.SET_ANIMATION_SCALE ->
            "android.permission.SET_ANIMATION_SCALE"

        Permission.SET_DEBUG_APP ->
            "android.permission.SET_DEBUG_APP"

        Permission.SET_PROCESS_LIMIT ->
            "android.permission.SET_PROCESS_LIMIT"

        Permission.SET_TIME ->
            "android.permission.SET_TIME"

        Permission.SET_TIME_ZONE ->
            "android.permission.SET_TIME_ZONE"

        Permission.SET_WALLPAPER ->
            "android.permission.SET_WALLPAPER"

        Permission.SET_WALLPAPER_HINTS ->
            "android.permission.SET_WALLPAPER_HINTS"

        Permission.SIGNAL_PERSISTENT_PROCESSES ->
            "android.permission.SIGNAL_PERSISTENT_PROCESSES"

        Permission.SMS_FINANCIAL_TRANSACTIONS ->
            "android.permission.SMS_FINANCIAL_TRANSACTIONS"

        Permission.START_VIEW_PERMISSION_USAGE ->
            "android.permission.START_VIEW_PERMISSION_USAGE"

        Permission.STATUS_BAR ->
            "android.permission.STATUS_BAR"

        Permission.SYSTEM_ALERT_WINDOW ->
            "android.permission.SYSTEM_ALERT_WINDOW"

        Permission.TRANSMIT_IR ->
            "android.permission.TRANSMIT_IR"

        // Pairs with INSTALL_SHORTCUT under the launcher prefix.
        Permission.UNINSTALL_SHORTCUT ->
            "com.android.launcher.permission.UNINSTALL_SHORTCUT"

        Permission.UPDATE_DEVICE_STATS ->
            "android.permission.UPDATE_DEVICE_STATS"

        Permission.USE_BIOMETRIC ->
            "android.permission.USE_BIOMETRIC"

        Permission.USE_FULL_SCREEN_INTENT ->
            "android.permission.USE_FULL_SCREEN_INTENT"

        Permission.USE_SIP ->
            "android.permission.USE_SIP"

        Permission.VIBRATE ->
            "android.permission.VIBRATE"

        Permission.WAKE_LOCK ->
            "android.permission.WAKE_LOCK"

        Permission.WRITE_APN_SETTINGS ->
            "android.permission.WRITE_APN_SETTINGS"

        Permission.WRITE_CALENDAR ->
            "android.permission.WRITE_CALENDAR"

        Permission.WRITE_CALL_LOG ->
            "android.permission.WRITE_CALL_LOG"

        Permission.WRITE_CONTACTS ->
            "android.permission.WRITE_CONTACTS"

        Permission.WRITE_EXTERNAL_STORAGE ->
            "android.permission.WRITE_EXTERNAL_STORAGE"

        Permission.WRITE_GSERVICES ->
            "android.permission.WRITE_GSERVICES"

        Permission.WRITE_SECURE_SETTINGS ->
            "android.permission.WRITE_SECURE_SETTINGS"

        Permission.WRITE_SETTINGS ->
            "android.permission.WRITE_SETTINGS"

        Permission.WRITE_SYNC_SETTINGS ->
            "android.permission.WRITE_SYNC_SETTINGS"

        // Last branch, under the voicemail prefix like ADD_VOICEMAIL and READ_VOICEMAIL.
        Permission.WRITE_VOICEMAIL ->
            "com.android.voicemail.permission.WRITE_VOICEMAIL"
    }

    /**
     * Asks for all the given permissions in one request, suspends until the library reports the
     * outcome, and returns it as a PermissionResult. The host's type decides which
     * PermissionManager overload is used. The request code is always 1, so the code in the
     * returned result is 1 as well. If the weakly held host is gone, it throws RuntimeException
     * before any request is made.
     */
    override suspend fun requestPermission(permissions: Array<Permission>): PermissionResult {
        // Builds a new array with the same elements in the same order, so the caller's array is
        // not the one that gets passed on.
        val requestedPermissions = permissions.toList().toTypedArray()

        // Smart cast on the weak reference's current value. An AppCompatActivity or a Fragment
        // goes to the matching PermissionManager call, with the permissions mapped to manifest
        // names and spread as varargs. Null (host collected) or any other type reaches the else
        // branch and throws. Example: [CAMERA, RECORD_AUDIO] with a live activity becomes
        // requestPermissions(activity, 1, "android.permission.CAMERA",
        // "android.permission.RECORD_AUDIO").
        return when (val contextOrFragment = contextRef.get()) {

            is AppCompatActivity -> PermissionManager
                .requestPermissions(contextOrFragment, 1, *requestedPermissions.toManifestPermissions())
                .toResult()

            is Fragment -> PermissionManager
                .requestPermissions(contextOrFragment, 1, *requestedPermissions.toManifestPermissions())
                .toResult()

            else -> throw RuntimeException("Context Does Not Exist")
        }
    }

    /**
     * Shows a PermissionSettingDialog for the given permission strings on the held host. The
     * strings are passed as they are, with no mapping through Permission or toManifestName, so
     * they reach the dialog exactly as the caller wrote them.
     */
    override suspend fun showRationale(permissions: Array<String>) {
        // An activity is itself a Context and is passed directly. A Fragment supplies its Context
        // through requireContext(), which throws IllegalStateException if the fragment is not
        // attached. A null or unexpected host throws RuntimeException, the same as in
        // requestPermission. The array is copied before being spread into the dialog's varargs.
        when (val contextOrFragment = contextRef.get()) {
            is AppCompatActivity -> PermissionSettingDialog(contextOrFragment, *permissions.toList().toTypedArray()).show()
            is Fragment -> PermissionSettingDialog(contextOrFragment.requireContext(), *permissions.toList().toTypedArray()).show()
            else -> throw RuntimeException("Context Does Not Exist")
        }
    }

}
