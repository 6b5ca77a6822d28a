/*
 * Bundles one activity result's request code, result code and optional Intent into a single value.
 */
package app.state2

import android.content.Intent

data class ActivityResultData(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) {
    /**
     * Labels the output ActivityResult rather than the class name.
     */
    override fun toString(): String =
        "ActivityResult(requestCode=$requestCode, resultCode=$resultCode, data=$data)"
}
