/*
 * Drives the account screens end to end under Robolectric against StubServer, going from the main
 * screen into Settings, tapping rows and checking toasts, dialogs, started intents and the session
 * held in App.did and User.current. The companion's helpers are imported by VipPayTest and AiTest:
 * signUp starts the server, asks it for an SMS code, reads the code back from the server's stdout
 * line and logs in, while settings, dialog and toastShows poll through AppHost.waitFor until the
 * UI catches up. App.did, User.current, the clipboard and System.out are process-wide, so a test
 * that needs a logged-out start clears App.did itself.
 */
package com.solvario.makeup.account

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.solvario.makeup.App
import com.solvario.makeup.R
import com.solvario.makeup.api.MakeupReq
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.settings.AdvSettingActivity
import com.solvario.makeup.feature.settings.BatchCodeHelpActivity
import com.solvario.makeup.feature.webview.WebViewActivity
import com.solvario.makeup.model.User
import com.solvario.makeup.model.saveToCurrent
import com.solvario.makeup.util.AppUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost
import stubs.server.StubServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Login by SMS code, the session, Settings, feedback, web pages and account deletion. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun loginBySmsCodeFromSettings() {
        // Clearing App.did starts Settings logged out, so the successful login at the end must be
        // the one that assigns a device id.
        App.did = null
        val settings = settings()
        settings.findViewById<View>(R.id.tvLogin).performClick()
        // AppHost.open turns the intent Settings started into a live activity that can be driven.
        val login = AppHost.open(shadowOf(settings).nextStartedActivity)
        val phone = "13800000101"
        val getCode = login.findViewById<TextView>(R.id.tvGetCode)
        login.findViewById<EditText>(R.id.etPhone).setText(phone)
        assertEquals(View.VISIBLE, getCode.visibility)
        // The code is not typed from a fixture: smsCode captures stdout while the click sends the
        // request and pulls the six digits from the server's log line.
        val code = smsCode(phone) { getCode.performClick() }
        toastShows("验证码已发送")
        // After an accepted send the button stays disabled; the refused request on the second
        // screen below leaves that screen's button enabled.
        assertFalse(getCode.isEnabled)

        // a second screen asking for the same number within the minute gets the server's refusal
        val again = AppHost.open(Intent(login, LoginActivity::class.java))
        again.findViewById<EditText>(R.id.etPhone).setText(phone)
        again.findViewById<View>(R.id.tvGetCode).performClick()
        toastShows("验证码发送过于频繁，请稍后再试")
        assertTrue(again.findViewById<View>(R.id.tvGetCode).isEnabled)
        again.finish()

        // six digits without the ticked agreement pop the agreement dialog; OK ticks it
        login.findViewById<EditText>(R.id.etCode).setText(if (code == "000000") "111111" else "000000")
        dialog(R.id.tvUserAgreement).findViewById<View>(R.id.tvConfirm).performClick()
        // Lets the work posted by the dialog's OK run before the checkbox is read.
        AppHost.idle()
        assertTrue(login.findViewById<CheckBox>(R.id.checkbox).isChecked)
        login.findViewById<View>(R.id.tvLogin).performClick()
        toastShows("验证码错误")
        // A rejected code must leave no user stored.
        assertNull(User.current)

        login.findViewById<EditText>(R.id.etCode).setText(code)
        login.findViewById<View>(R.id.tvLogin).performClick()
        toastShows("登录成功")
        // isFinishing shows the login screen closed itself once the login went through.
        assertTrue(login.isFinishing)
        assertNotNull(App.did)
        assertEquals(App.did, User.current?.deviceId)
    }

    @Test
    fun sessionSurvivesARestartUntilLogout() {
        val user = signUp("13800000102")
        // Settings must rebuild App.did from the stored user, as it would in a fresh process.
        App.did = null // a new process
        val settings = settings()
        assertEquals(user.deviceId, App.did)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.logout).visibility)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvDeleteAccount).visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.tvLogin).visibility)

        settings.findViewById<View>(R.id.logout).performClick()
        toastShows("退出成功")
        assertNull(App.did)
        assertNull(User.current)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvLogin).visibility)

        // the VIP row now asks for a login first
        settings.findViewById<View>(R.id.proLayout).performClick()
        // The prompt is found by its tvConfirm view; confirming starts LoginActivity instead of
        // the VIP centre.
        dialog(R.id.tvConfirm).findViewById<View>(R.id.tvConfirm).performClick()
        AppHost.idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)

        // logged out, feedback copies the android id with "makeup"
        settings.findViewById<View>(R.id.feedbackLayout).performClick()
        // With no user, the copy row puts the Android id plus "makeup" on the clipboard; compare
        // the logged-in case in the next test, which copies the deviceId.
        dialog(R.id.copyLayout).findViewById<View>(R.id.copyLayout).performClick()
        AppHost.idle()
        assertEquals(AppUtil.getAndroidId(settings) + "makeup", clipboard())
    }

    @Test
    fun settingsRowsOpenTheirPages() {
        // With 10000 VIP days the VIP row is hidden.
        val user = signUp("13800000103", vipDays = 10000)
        val settings = settings()
        assertEquals(View.GONE, settings.findViewById<View>(R.id.proLayout).visibility)

        settings.findViewById<View>(R.id.searchHelpLayout).performClick()
        assertEquals(BatchCodeHelpActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)

        settings.findViewById<View>(R.id.shareLayout).performClick()
        // Sharing goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent; the
        // typed getParcelableExtra is the deprecated form.
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)

        settings.findViewById<View>(R.id.feedbackLayout).performClick()
        dialog(R.id.copyLayout).findViewById<View>(R.id.copyLayout).performClick()
        AppHost.idle()
        assertEquals(user.deviceId, clipboard())
        // Read at once with no wait, since the copy toast is shown by the click work that idle()
        // has just run.
        assertEquals("UDID 已复制，请联系客服", ShadowToast.getTextOfLatestToast())
        settings.findViewById<View>(R.id.feedbackLayout).performClick()
        dialog(R.id.weChatLayout).findViewById<View>(R.id.weChatLayout).performClick()
        AppHost.idle()
        // The test device has no WeChat installed, so this row only shows the install toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())

        settings.findViewById<View>(R.id.advLayout).performClick()
        val adv = AppHost.open(shadowOf(settings).nextStartedActivity)
        assertTrue(adv is AdvSettingActivity)
        // The switch starts from AppCache.advClose and writes straight back to it when toggled.
        val switch = adv.findViewById<CompoundButton>(R.id.switchButton)
        assertEquals(AppCache.advClose, switch.isChecked)
        switch.isChecked = !switch.isChecked
        assertEquals(switch.isChecked, AppCache.advClose)

        // the policy page; back walks its history before closing
        settings.findViewById<View>(R.id.privacyLayout).performClick()
        val web = AppHost.open(shadowOf(settings).nextStartedActivity) as WebViewActivity
        val view = web.findViewById<WebView>(R.id.webView)
        assertEquals("https://policy.example", shadowOf(view).lastLoadedUrl)
        // the engine records the page, then a link followed from it
        shadowOf(view).pushEntryToHistory("https://policy.example")
        // With two history entries, the first back returns to the first URL and keeps the page
        // open; the second has nothing left and finishes.
        shadowOf(view).pushEntryToHistory("https://policy.example/cookies")
        web.onBackPressed()
        assertEquals("https://policy.example", view.url)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun deleteAccountLogsOutOrShowsTheServersMessage() {
        val user = signUp("13800000106")
        val settings = settings()
        settings.findViewById<View>(R.id.tvDeleteAccount).performClick()
        // The delete confirmation is recognised by its tvCancel view, then confirmed.
        dialog(R.id.tvCancel).findViewById<View>(R.id.tvConfirm).performClick()
        toastShows("注销成功")
        assertNull(User.current)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvLogin).visibility)
        // App.did is put back by hand because the request below needs an id; its failure shows the
        // server dropped the account, not just the local session.
        App.did = user.deviceId
        assertFalse(runBlocking { api.getUser() }.success)

        // the same account once more: the server no longer knows it
        user.saveToCurrent()
        val again = AppHost.open(Intent(settings, settings.javaClass))
        again.findViewById<View>(R.id.tvDeleteAccount).performClick()
        dialog(R.id.tvCancel).findViewById<View>(R.id.tvConfirm).performClick()
        toastShows("用户不存在")
        // On a refused delete the stored user is left as it was.
        assertEquals(user, User.current)
    }

    companion object {
        /**
         * A getter, so every use asks MakeupReq.get() afresh.
         */
        val api get() = MakeupReq.get().service

        /** Runs [send], then reads the code that the server's SMS log line gives [phone]. */
        fun smsCode(phone: String, send: () -> Unit): String {
            val out = System.out
            val log = ByteArrayOutputStream()
            // stdout is swapped for an auto-flushing UTF-8 buffer, so each log line the server
            // prints lands where the regex can read it.
            System.setOut(PrintStream(log, true, "UTF-8"))
            try {
                send()
                // Polled until the line shows up; for a line "SMS to P: 验证码 123456" with P the
                // phone, group 1 gives "123456".
                return AppHost.waitFor {
                    Regex("SMS to $phone: 验证码 (\\d{6})").find(log.toString("UTF-8"))?.groupValues?.get(1)
                }
            } finally {
                // Restored in finally so a timeout in waitFor does not leave later tests printing
                // into the buffer.
                System.setOut(out)
            }
        }

        /** The test's own sign-up through the server (and VIP days set there); stores the user. */
        fun signUp(phone: String, vipDays: Int = 0): User {
            StubServer.start()
            val code = smsCode(phone) { runBlocking { api.getCode(requestBody = mapOf("phone" to phone)) } }
            // The device id is "d" plus the phone, so each phone used by the tests gets its own
            // device on the server.
            val login = runBlocking { api.login(requestBody = mapOf("phone" to phone, "code" to code, "device_id" to "d$phone")) }
            // Set before the calls below, which pass no user of their own and so go out as this
            // device.
            App.did = login.data.device_id
            if (vipDays > 0) runBlocking { api.userUpdate(App.did!!, "$vipDays") }
            // The server's view of the user, VIP days included, becomes User.current.
            return runBlocking { api.getUser() }.data.also { it.saveToCurrent() }
        }

        /** From the launcher to Settings through Home's settings button. */
        fun settings(): Activity {
            val main = AppHost.toMainScreen()
            main.findViewById<View>(R.id.ivSetting).performClick()
            return AppHost.open(shadowOf(main).nextStartedActivity)
        }

        /** The latest shown dialog that holds a view with [id]. */
        fun dialog(id: Int): Dialog =
            AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null } }

        /** Waits for a toast with [text], the app's styled ones included. */
        fun toastShows(text: String) {
            // The app's styled toasts carry their text in a custom view's tvToastContent, so that
            // text is preferred and the plain toast text is the fallback; only an exact match ends
            // the wait.
            AppHost.waitFor {
                @Suppress("DEPRECATION")
                val styled = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastContent)
                (styled?.text?.toString() ?: ShadowToast.getTextOfLatestToast())?.takeIf { it == text }
            }
        }

        fun clipboard(): String? {
            val app = RuntimeEnvironment.getApplication()
            val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            // Null when nothing has been copied yet.
            return clip?.getItemAt(0)?.text?.toString()
        }
    }
}
