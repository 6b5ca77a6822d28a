package com.valravo.sister

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.startup.InitializationProvider
import com.kotlin.activity.MainActivity
import com.kotlin.activity.login.EmailSignInActivity
import com.kotlin.util.AuthTokenStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Runs the app as a person uses it (not a test: surefire's default patterns leave it out):
 *   mvn -B -q test -Dtest=AppRun [-Dapp.open=<deep link or activity class>] [-Dapp.signin=<email>:<password>]
 *       [-Dapp.fresh=true] [-Dapp.permission=none] [-Dapp.back=<n>] [-Dapp.png=<file>]
 * It starts the backend stand-in, the real App and the launcher activity (with the deep link as its data), follows
 * the screens that the app starts and closes, then opens the screen given (and presses back n times), prints the
 * texts the top screen shows
 * and saves a PNG of it. The app's SharedPreferences are kept in target/app-run/shared_prefs between runs (restored
 * before the App starts), so a run after a sign-in starts as that member.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {
    private val keptPrefs = File("target/app-run/shared_prefs")
    private val screens = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        LoopbackOnly.install()
        val server = StandInTest.startWhenPortIsFree()
        try {
            if (System.getProperty("app.fresh") == "true") keptPrefs.deleteRecursively()
            val prefsDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.valravo.sister-dataDir").resolve("shared_prefs").toFile()
            keptPrefs.listFiles()?.forEach { it.copyTo(File(prefsDir, it.name), overwrite = true) }

            val app = RuntimeEnvironment.getApplication()
            // as the manifest's InitializationProvider does on a device (Robolectric installs no manifest provider)
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            Thread.setDefaultUncaughtExceptionHandler { t, e -> failed("thread ${t.name}", e) }
            shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            if (System.getProperty("app.permission") != "none") shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)

            System.getProperty("app.signin")?.takeIf { it.isNotBlank() }?.let { signIn(it.substringBefore(':'), it.substringAfter(':')) }

            val open = System.getProperty("app.open")?.takeIf { it.isNotBlank() }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
            if (open != null && open.contains("://")) launch.setAction(Intent.ACTION_VIEW).setData(Uri.parse(open))
            show(launch)
            if (open != null && !open.contains("://")) show(Intent().setClassName(app, open))

            repeat(System.getProperty("app.back")?.toIntOrNull() ?: 0) {
                screens.lastOrNull()?.get()?.let { println("[app] back on ${it.javaClass.name}"); it.onBackPressed() }
                follow()
            }

            report(screens.lastOrNull()?.get())
        } finally {
            android.app.QueuedWork.waitToFinish()
            val prefsDir = File(RuntimeEnvironment.getApplication().applicationInfo.dataDir, "shared_prefs")
            keptPrefs.mkdirs()
            prefsDir.listFiles()?.forEach { it.copyTo(File(keptPrefs, it.name), overwrite = true) }
            server.stop()
        }
    }

    /** The email sign-in screen, at its password step: types the password and taps the login button. */
    private fun signIn(email: String, password: String) {
        val screen = Robolectric.buildActivity(EmailSignInActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EmailSignInActivity::class.java).putExtra("keyEmail", email)).setup()
        screen.get().findViewById<View>(ViewIds.passwordInput).firstEditText()?.setText(password)
        screen.get().findViewById<View>(ViewIds.loginBtn).performClick()
        val signedIn = StandInTest.awaitUntil { AuthTokenStore.getToken().isNotBlank() }
        println("[app] sign-in as $email: ${if (signedIn) "signed in" else "not signed in"}")
        screen.pause().stop().destroy()
    }

    /** Starts the screen, then follows what it starts (on top) and closes (back to the one under it) until calm. */
    private fun show(intent: Intent) {
        screens.lastOrNull()?.pause()?.stop()
        start(intent)
        follow()
    }

    private fun follow() {
        var calm = 0
        repeat(300) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { failed("the main thread", it) }
            val top = screens.lastOrNull()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            when {
                next != null -> { top?.pause()?.stop(); start(next); calm = 0 }
                top != null && top.get().isFinishing -> {
                    println("[app] closed: ${top.get().javaClass.name}")
                    runCatching { top.pause().stop().destroy() }
                    screens.removeAt(screens.size - 1)
                    screens.lastOrNull()?.let { under ->
                        runCatching { under.restart().start().resume().visible() }.exceptionOrNull()?.let { failed(under.get().javaClass.name, it) }
                    }
                    calm = 0
                }
                ++calm >= 20 -> return
            }
            Thread.sleep(100)
        }
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
        val type = name?.let { runCatching { Class.forName(it).asSubclass(Activity::class.java) }.getOrNull() }
        if (type == null) {
            println("[app] not opened here (another app's screen): $intent")
            return
        }
        println("[app] opened: $name")
        try {
            screens.add(Robolectric.buildActivity(type, intent).setup())
        } catch (e: Throwable) {
            failed(name, e)
        }
    }

    private val reported = HashSet<String>()

    /** Prints an error of the app once, with where it came from. */
    private fun failed(where: String, e: Throwable) {
        if (!reported.add(e.toString())) return
        println("[app] error in $where: $e")
        e.printStackTrace(System.out)
    }

    private fun report(activity: Activity?) {
        if (activity == null) {
            println("[app] no screen is showing")
            return
        }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("[app] screen: ${activity.javaClass.name}")
        println("[app] texts:")
        texts(activity.window.decorView).forEach { println("  $it") }
        dialog?.let { d ->
            println("[app] dialog: ${d.javaClass.name}")
            texts(d.window!!.decorView).forEach { println("  $it") }
        }
        val png = File(System.getProperty("app.png")?.takeIf { it.isNotBlank() } ?: "target/app-run/screen.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { screenshot(activity, dialog).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[app] png: $png")
    }

    private fun screenshot(activity: Activity, dialog: Dialog?): Bitmap {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(((decor.width - d.width) / 2).toFloat(), ((decor.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** The texts of the text views on the screen (and the hints of empty fields), in layout order. */
    private fun texts(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect())) return emptyList()
        if (view is TextView) {
            val text = view.text?.toString()?.takeIf { it.isNotBlank() } ?: (view as? EditText)?.hint?.toString()
            return listOfNotNull(text?.trim())
        }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }

    private fun View.firstEditText(): EditText? {
        if (this is EditText) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).firstEditText()?.let { return it }
        return null
    }
}
