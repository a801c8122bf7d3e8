// Example: the shop library used as its callers use it, against the stand-in server. Configures the
// library, hosts its list screen in an activity under Robolectric and prints what the list shows.
// Run: mvn -q test -Dtest=ShopExample -Dsurefire.failIfNoSpecifiedTests=false
package com.solvario.pod

import android.graphics.Color
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solvario.pod.ecommanager.EcomManagerProvider
import com.solvario.pod.ecommanager.ui.PodListFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.AppHost
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ShopExample {

    @Test
    fun run() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        EcomManagerProvider.shared.with(app)
            .setAppKey("example-app-key")
            .setKeySecret("example-secret")
            .setBundleId(app.packageName)
            .setAndroidId(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            .setThemeColor(Color.parseColor("#FF5C8A"))
            .build()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PodListFragment.get("好物推荐")).commitNow()
        val shown = AppHost.waitFor { texts(activity.window.decorView).takeIf { texts -> texts.any { it.startsWith("¥") } } }
        println(shown.joinToString("\n"))
    }

    /** The texts on screen in view order (the pager's page beside the shown one is left out). */
    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
