package f1

import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.Single

/**
 * Stands in for the emulator-detection library the app imports as f1.EmulatorDetector, which no
 * registry here serves: check tells whether any of the given packages (apps that come with
 * emulators) is installed on the device.
 */
class EmulatorDetector private constructor(private val context: Context) {

    fun check(vararg packageNames: String): Single<Boolean> =
        Single.fromCallable { packageNames.any { isInstalled(it) } }

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        @JvmStatic
        fun create(context: Context): EmulatorDetector = EmulatorDetector(context.applicationContext)
    }
}
