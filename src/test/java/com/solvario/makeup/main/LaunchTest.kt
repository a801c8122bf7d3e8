/*
 * Checks the launch consent dialog. Agreeing leads to the home tab with a stored config, and no
 * dialog appears on the next launch. Declining ends the launch, and each of the two links in the
 * consent text opens a web page.
 */
package com.solvario.makeup.main

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.solvario.makeup.R
import com.solvario.makeup.cache.CommonStorage
import com.solvario.makeup.feature.main.MainActivity
import com.solvario.makeup.feature.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun agreeingStoresConsentAndConfigThenOpensHomeAndSecondLaunchSkipsTheDialog() {
        val main = AppHost.toMainScreen() as MainActivity
        // After agreeing, a config is stored and its freeUse is 3.
        assertEquals(3, CommonStorage.shared.getConfig()?.freeUse)
        assertTrue(main.findViewById<View>(R.id.flTabHome).isSelected)

        // Clearing the dialog records first means a null latest dialog shows that the second
        // launch opened none.
        ShadowDialog.reset()
        val again = AppHost.launch()
        assertNull(ShadowDialog.getLatestDialog())
        // The second launch moves on to MainActivity by itself.
        val next = AppHost.waitFor { shadowOf(again).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun decliningFinishesTheLaunch() {
        val loading = AppHost.launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btCancel).performClick()
        AppHost.idle()
        assertTrue(loading.isFinishing)
        assertNull(shadowOf(loading).nextStartedActivity)
    }

    @Test
    fun consentLinksOpenTheirPages() {
        val loading = AppHost.launch()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)
        val text = message.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links.forEach { it.onClick(message) }
        // nextStartedActivity returns starts in order, so two calls give the pages for both links.
        // Their url extras must differ.
        val pages = listOf(shadowOf(loading).nextStartedActivity, shadowOf(loading).nextStartedActivity)
        pages.forEach { assertEquals(WebViewActivity::class.java.name, it.component?.className) }
        assertEquals(2, pages.mapNotNull { it.getStringExtra("url") }.distinct().size)
    }
}
