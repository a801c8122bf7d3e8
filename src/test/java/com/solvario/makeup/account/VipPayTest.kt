/*
 * Covers the VIP centre: its three plans and default pick, ordering the picked plan, the
 * remaining-days text, and how the WeChat pay result screen reacts to cancel, failure and success.
 * Sign-up, navigation and dialog lookup come from AccountTest's companion, and what the app asked
 * the server for is measured by counting entries in StubServer.log. The pay result is produced by
 * starting WXPayEntryActivity with an intent built here in the shape the WeChat SDK reads.
 */
package com.solvario.makeup.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvario.makeup.R
import com.solvario.makeup.account.AccountTest.Companion.dialog
import com.solvario.makeup.account.AccountTest.Companion.settings
import com.solvario.makeup.account.AccountTest.Companion.signUp
import com.solvario.makeup.feature.mine.VipCenterActivity
import com.solvario.makeup.feature.model.VipPriceBean
import com.solvario.makeup.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost
import stubs.server.StubServer
import com.tencent.mm.opensdk.channel.a.a as WxChannel

/** The VIP centre, buying a plan, and WeChat's pay result. */
@RunWith(RobolectricTestRunner::class)
class VipPayTest {

    /**
     * Counts log entries that contain [path] anywhere, holding the log's lock so the count does
     * not run alongside the server appending to it.
     */
    private fun sent(path: String) = synchronized(StubServer.log) { StubServer.log.count { path in it } }

    @Suppress("UNCHECKED_CAST")
    private fun plans(vip: VipCenterActivity): BaseQuickAdapter<VipPriceBean, *> {
        val grid = vip.findViewById<RecyclerView>(R.id.rvVipPrice)
        // Waits until the grid's adapter holds all three plans before handing it back.
        return AppHost.waitFor { (grid.adapter as BaseQuickAdapter<VipPriceBean, *>).takeIf { it.data.size == 3 } }
    }

    /** The intent WeChat starts after a payment, with the extras its SDK checks. */
    private fun payResult(code: Int): Intent {
        val content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
        val extras = Bundle()
        // The PayResp's errCode decides the result the entry screen reports: -2 cancel, -1
        // failure, 0 success in the tests below.
        PayResp().apply { errCode = code; prepayId = "wx1" }.toBundle(extras)
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        extras.putString(ConstantsAPI.CONTENT, content)
        extras.putInt(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
        extras.putString(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
        // The checksum is built from the same content, SDK version and package put in the extras
        // above, so the three must change together.
        extras.putByteArray(ConstantsAPI.CHECK_SUM, WxChannel.a(content, Build.SDK_INT, "com.tencent.mm"))
        return Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(extras)
    }

    @Test
    fun vipCentreShowsPlansAndOrdersThePickedOne() {
        signUp("13800000104", vipDays = 30)
        val settings = settings()
        settings.findViewById<View>(R.id.proLayout).performClick()
        val vip = AppHost.open(shadowOf(settings).nextStartedActivity) as VipCenterActivity
        val plans = plans(vip)
        // Plan 3 is the one selected when the centre opens.
        assertEquals(listOf(3), plans.data.filter { it.isSelect == true }.map { it.id })
        val status = vip.findViewById<TextView>(R.id.tvOpenVipStatus)
        // The remaining-days line only appears after the user is fetched, so it is waited for
        // before being compared.
        AppHost.waitFor { status.text.toString().takeIf { it.startsWith("会员剩余天数") } }
        assertEquals("会员剩余天数：30天", status.text.toString())

        val grid = vip.findViewById<RecyclerView>(R.id.rvVipPrice)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the first cell moves the selection to plan 1 and clears plan 3.
        assertEquals(listOf(1), plans.data.filter { it.isSelect == true }.map { it.id })
        vip.findViewById<View>(R.id.flSubmit).performClick()
        // Exactly one order for plan 1 must reach the server.
        AppHost.waitFor { sent("buy_member?plan_id=1").takeIf { it == 1 } }
    }

    @Test
    fun remainingDaysAndLifetimeMembers() {
        signUp("13800000107", vipDays = 10000)
        val vip = AppHost.open(Intent(RuntimeEnvironment.getApplication(), VipCenterActivity::class.java)) as VipCenterActivity
        // "终身免费" closes the screen
        AppHost.waitFor { vip.isFinishing.takeIf { it } }

        val today = LocalDate.now()
        // Dates go in as ISO strings from LocalDate.toString: today gives 1 and two days ahead
        // gives 2, so today counts; yesterday gives 0 and older dates are only required to be at
        // most 0.
        assertEquals(1, vip.getBirthday(today.toString()))
        assertEquals(2, vip.getBirthday(today.plusDays(2).toString()))
        assertEquals(0, vip.getBirthday(today.minusDays(1).toString()))
        assertTrue(vip.getBirthday(today.minusDays(200).toString()) <= 0)
        assertTrue(vip.getBirthday(today.minusYears(1).plusDays(3).toString()) <= 0)
    }

    @Test
    fun wechatPayResult() {
        signUp("13800000105")
        // Baseline, since earlier tests in the same process may already have fetched the user.
        val before = sent("czsq/my")
        val vip = AppHost.open(Intent(RuntimeEnvironment.getApplication(), VipCenterActivity::class.java)) as VipCenterActivity
        plans(vip)
        // The count after the centre's own first fetch; later results are compared against it.
        var fetched = AppHost.waitFor { sent("czsq/my").takeIf { it > before } }

        val cancel = AppHost.open(payResult(-2))
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertTrue(cancel.isFinishing)
        // A cancel does not trigger another user fetch.
        assertEquals(fetched, sent("czsq/my"))

        // a failure posts PaymentErrorEvent: the VIP centre fetches the user again
        val failed = AppHost.open(payResult(-1))
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(failed.isFinishing)
        AppHost.waitFor { sent("czsq/my").takeIf { it > fetched } }
        fetched = sent("czsq/my")

        // success posts PaymentSuccessEvent (the VIP centre fetches the user again) and shows
        // "支付成功"; its OK closes the page and posts ResultEvent, which closes the VIP centre
        val paid = AppHost.open(payResult(0))
        AppHost.waitFor { sent("czsq/my").takeIf { it > fetched } }
        assertFalse(vip.isFinishing)
        // Every dialog window has android.R.id.content, so this matches whatever dialog is newest
        // and showing; its texts are then searched by walking its views.
        val ok = dialog(android.R.id.content).window!!.decorView
        assertTrue(views(ok).any { it is TextView && it.text.toString() == "支付成功" })
        views(ok).first { it is TextView && it.text.toString() == "确定" }.performClick()
        AppHost.idle()
        assertTrue(paid.isFinishing)
        assertTrue(vip.isFinishing)
    }

    /**
     * Depth first, the parent before its children.
     */
    private fun views(root: View): List<View> =
        if (root is android.view.ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)
}
