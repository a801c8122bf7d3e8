// Stand-in for the device that hosts the app: under Robolectric it starts the stand-in server,
// launches the launcher activity from the manifest, accepts the consent dialog, lets the config
// fetch finish and ends on the main screen, then prints the screen's texts and writes a PNG of it.
// Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
package stubs.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.solvario.makeup.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        val main = toMainScreen()
        println(screenTexts(main).joinToString("\n"))
        val png = File("target/app-start.png")
        screenshot(main, png)
        println("screenshot: ${png.absolutePath}")
    }

    companion object {
        /** Launches the launcher activity as the device would, with the stand-in server up. */
        fun launch(): Activity {
            StubServer.start()
            val app = RuntimeEnvironment.getApplication()
            // On a device the manifest's start-up provider initialises WorkManager with the app.
            val work = Configuration.Builder().build()
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, work, WorkManagerTaskExecutor(work.taskExecutor)))
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Launch, accept the consent dialog, and open the activity the launcher hands on to. */
        fun toMainScreen(): Activity {
            val loading = launch()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<View>(R.id.btConfirm)?.performClick()
            val next = waitFor { shadowOf(loading).nextStartedActivity }
            return open(next)
        }

        /** Creates, starts and resumes the activity that an intent names. */
        fun open(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
        }

        /**
         * Runs the main looper (or the given step of it) until the value shows up (network answers
         * come on other threads).
         */
        fun <T> waitFor(seconds: Int = 10, step: () -> Unit = { idle() }, value: () -> T?): T {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                step()
                value()?.let { return it }
                check(System.currentTimeMillis() < end) { "timed out waiting" }
                Thread.sleep(20)
            }
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** The texts a user sees, top to bottom (then left to right). */
        fun screenTexts(activity: Activity): List<String> {
            val found = mutableListOf<Triple<Int, Int, String>>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) {
                    val at = IntArray(2).also { v.getLocationOnScreen(it) }
                    found += Triple(at[1], at[0], v.text.toString())
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return found.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
