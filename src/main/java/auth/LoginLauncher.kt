package auth

/**
 * Request code of the login gate that a web page opens; on RESULT_OK the page that asked is
 * reloaded. Same value as MainActivity.LOGIN_GATE_REQ_CODE.
 */
object LoginLauncher {
    const val requestCode: Int = 3030
}
