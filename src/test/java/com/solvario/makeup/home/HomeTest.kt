/*
 * Drives the home screen end to end through AppHost and checks what it shows and what StubServer
 * logs. It covers choosing a brand from the indexed popup, the batch-code check and its login
 * step, the free-use and VIP gates, the search history, adding a result to the user's list, the
 * contact and recommend controls, and a check with ads on. Helpers find views by walking the view
 * tree and reading the texts that are shown. Each action is followed by AppHost.idle or a waitFor,
 * so assertions see the screen after the work that action started. The count of checks used lives
 * in CommonStorage and the requests in StubServer.log, so tests compare counts taken before and
 * after an action.
 */
package com.solvario.makeup.home

import android.app.Activity
import android.app.Dialog
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvario.makeup.R
import com.solvario.makeup.ad.SuyiAdUtil
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.cache.CommonStorage
import com.solvario.makeup.cache.HistoryData
import com.solvario.makeup.cache.SearchHistoryCache
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.model.BatchCodeResult
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.feature.model.BrandGroup
import com.solvario.makeup.feature.model.BrandGroupItem
import com.solvario.makeup.feature.model.BrandResponse
import com.solvario.makeup.model.User
import com.solvario.makeup.model.saveToCurrent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost
import stubs.server.StubServer

/** A phone-sized screen: the history list gets room below the search card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class HomeTest {

    /**
     * Pre-order walk: a group comes before its children, and children follow index order. This
     * lets texts() keep the layout order that the list assertions depend on.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)

    /**
     * Keeps only shown, non-blank TextViews, so hidden or empty labels are dropped and indexes
     * into the result count only visible words.
     */
    private fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** Taps the shown text (or the nearest parent that takes clicks). */
    private fun tap(root: View, text: String) {
        // Takes the first match in tree order, so a duplicate label further down is never reached;
        // first throws when nothing matches.
        val view = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from the text view through its parents to the first one with a click listener, so
        // tapping a row's label clicks the row. If no ancestor listens, first throws.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppHost.idle()
    }

    /** The latest shown dialog that holds a view with [id]. */
    private fun dialog(id: Int): Dialog =
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null } }

    /**
     * findViewById returns null for an id the dialog lacks, so a wrong id fails here with a null
     * pointer rather than passing silently.
     */
    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        AppHost.idle()
    }

    /**
     * Opens the brand popup, waits for the dialog holding the indexed list, then taps the brand's
     * name inside that dialog's window.
     */
    private fun chooseBrand(main: Activity, name: String) {
        main.findViewById<View>(R.id.tvBrand).performClick()
        tap(dialog(R.id.indexableLayout).window!!.decorView, name)
    }

    /**
     * The code is set and idled before the search button is clicked, because the button stays
     * disabled until a code is entered (see the first test).
     */
    private fun check(main: Activity, code: String) {
        main.findViewById<EditText>(R.id.etSerialNum).setText(code)
        AppHost.idle()
        main.findViewById<View>(R.id.llSerarchBtn).performClick()
        AppHost.idle()
    }

    /**
     * Counts log entries that contain path anywhere, so "buy_member?plan_id=3" also matches a
     * longer URL. The log's monitor is held while counting, so no entry is added mid-iteration by
     * code that locks the same object.
     */
    private fun sent(path: String) = synchronized(StubServer.log) { StubServer.log.count { path in it } }

    /**
     * The user is saved as current before the main screen opens. The default vipDays of 0 gives a
     * logged-in user who is not a VIP.
     */
    private fun loggedInMain(vipDays: Int = 0): Activity {
        User(deviceId = "home-device", vipDays = vipDays).saveToCurrent()
        return AppHost.toMainScreen()
    }

    @Test
    fun chooseBrandFromTheIndexedListTheHotBrandsAndTheFilter() {
        val main = AppHost.toMainScreen()
        main.findViewById<View>(R.id.tvBrand).performClick()
        val popup = dialog(R.id.indexableLayout)
        val shown = texts(popup.window!!.decorView)
        // Hot brands first, then the brands under their letters.
        val hot = shown.indexOf("热门品牌")
        // Indexes are offset from the hot-brand heading: the three names after it are the hot
        // brands, and the next five are the first letters with their brands. Aurelle appears in
        // both parts.
        assertEquals(listOf("Celesse", "Aurelle", "兰汐"), shown.subList(hot + 1, hot + 4))
        assertEquals(listOf("A", "Aurelle", "Amberly", "B", "Bellamour"), shown.subList(hot + 4, hot + 9))

        tap(popup.window!!.decorView, "Celesse")
        assertFalse(popup.isShowing)
        assertEquals("Celesse", main.findViewById<TextView>(R.id.tvBrand).text.toString())
        // With a brand chosen but no code typed the search button is off, and it turns on once a
        // code is set.
        assertFalse(main.findViewById<View>(R.id.llSerarchBtn).isEnabled)
        main.findViewById<EditText>(R.id.etSerialNum).setText("C2303001")
        AppHost.idle()
        assertTrue(main.findViewById<View>(R.id.llSerarchBtn).isEnabled)

        main.findViewById<View>(R.id.tvBrand).performClick()
        val again = dialog(R.id.indexableLayout)
        // Typing into the filter replaces the indexed list with rvSearchResult. The first wait is
        // for that list to show, the second for its rows to settle on the single match.
        again.findViewById<EditText>(R.id.etBrands).setText("Mist")
        AppHost.waitFor { again.findViewById<View>(R.id.rvSearchResult).takeIf { it.isShown } }
        AppHost.waitFor { texts(again.findViewById(R.id.rvSearchResult)).takeIf { it == listOf("Mistwood") } }
        tap(again.findViewById(R.id.rvSearchResult), "Mistwood")
        assertEquals("Mistwood", main.findViewById<TextView>(R.id.tvBrand).text.toString())

        // brand groups travel whole in a parcel
        val groups = BrandGroup().apply { add(BrandGroupItem(listOf(Brand(1, "", "Aurelle")), "A")) }
        // setDataPosition(0) rewinds the parcel after writing; without it, createFromParcel would
        // start reading at the end.
        val parcel = Parcel.obtain().apply { BrandResponse(true, groups, "ok").writeToParcel(this, 0); setDataPosition(0) }
        // Equal data shows that the nested group, its item and its brand all survive the round
        // trip.
        assertEquals(groups, BrandResponse.createFromParcel(parcel).data)
    }

    @Test
    fun checkNeedsLoginThenShowsTheComputedResultOrTheEmptyResult() {
        val main = AppHost.toMainScreen()
        chooseBrand(main, "Aurelle")
        check(main, "2303AB12")
        // Without a logged-in user the check opens a confirm dialog instead of a result, and
        // confirming starts LoginActivity.
        dialog(R.id.tvConfirm).click(R.id.tvConfirm)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val user = loggedInMain()
        chooseBrand(user, "Aurelle")
        // The code is typed in lowercase yet shown in uppercase in the result. The expected dates
        // agree with the shelf life: 2023-03-01 plus 36 months is 2026-03-01.
        check(user, "2303ab12")
        val result = dialog(R.id.tvProductionDate)
        assertEquals(
            listOf("Aurelle", "2303AB12", "2023-03-01", "36 个月", "2026-03-01"),
            listOf(R.id.tvName, R.id.tvSerialNum, R.id.tvProductionDate, R.id.tvShelfLife, R.id.tvExpirationTime)
                .map { result.findViewById<TextView>(it).text.toString() }
        )
        result.click(R.id.ivClose)

        // A code such as "AB-7" gives the empty-result dialog, which has tvFeedback and no
        // production-date view.
        check(user, "AB-7")
        val empty = dialog(R.id.tvFeedback)
        assertEquals(null, empty.findViewById<View>(R.id.tvProductionDate))
    }

    @Test
    fun freeUsesRunOutThenNoQueryIsSentAndPurchaseStaysUnpaid() {
        val main = loggedInMain()
        chooseBrand(main, "Bellamour")
        // Three checks with codes LT23040 to LT23042 raise the stored count to 3, and the fourth
        // check below is refused.
        repeat(3) { i ->
            check(main, "LT2304${i}")
            dialog(R.id.tvProductionDate).click(R.id.ivClose)
        }
        assertEquals(3, CommonStorage.shared.getSearchCount())
        val before = sent("check_batch_code")
        // The refused check opens the purchase dialog, and neither the check_batch_code count nor
        // the stored count moves.
        check(main, "LT23050")
        val purchase = dialog(R.id.btPurchase)
        assertEquals(before, sent("check_batch_code"))
        assertEquals(3, CommonStorage.shared.getSearchCount())

        val orders = sent("buy_member?plan_id=3")
        // The tap sends a buy_member order for plan 3, yet the user is still not a VIP after it is
        // sent.
        purchase.click(R.id.btPurchase)
        AppHost.waitFor { sent("buy_member?plan_id=3").takeIf { it > orders } }
        assertFalse(User.isVIP())

        // A restart keeps the count: still refused.
        val restarted = AppHost.toMainScreen()
        // The count is kept in CommonStorage, so a fresh main screen still refuses the check and
        // sends no new query.
        chooseBrand(restarted, "Bellamour")
        check(restarted, "LT23050")
        dialog(R.id.btPurchase)
        assertEquals(before, sent("check_batch_code"))
    }

    @Test
    fun aVipIsNeverStoppedAndWithoutPurchaseTheUnlockAlertShows() {
        val vip = loggedInMain(vipDays = 30)
        // Four saved counts put this VIP past three uses, yet the check still returns a result.
        repeat(4) { CommonStorage.shared.saveSearchCount() }
        chooseBrand(vip, "Celesse")
        check(vip, "C2303001")
        dialog(R.id.tvProductionDate).click(R.id.ivClose)

        // Replacing the user drops VIP, and turning enablePurchase off makes the refused check
        // show the unlock alert instead of the purchase dialog. That alert's title contains the
        // config's freeUse number.
        User(deviceId = "home-device").saveToCurrent()
        val config = CommonStorage.shared.getConfig()!!
        CommonStorage.shared.saveConfig(config.copy(enablePurchase = false))
        val before = sent("check_batch_code")
        check(vip, "C2303002")
        val alert = dialog(R.id.tvToRating)
        assertTrue(alert.findViewById<TextView>(R.id.tvTitle).text.contains("${config.freeUse}"))
        assertEquals(before, sent("check_batch_code"))
    }

    @Test
    fun historyKeepsNewestFirstReopensItsResultAndHidesWhenEmpty() {
        val main = loggedInMain(vipDays = 30)
        chooseBrand(main, "Celesse")
        check(main, "C2301001")
        dialog(R.id.tvProductionDate).click(R.id.ivClose)
        check(main, "C2302001")
        dialog(R.id.tvProductionDate).click(R.id.ivClose)
        val list = main.findViewById<View>(R.id.homeRecyclerView)
        // Rows are newest first, since C2302001 was checked after C2301001. Only texts starting
        // with the batch-code prefix are kept, which drops the other labels in each row.
        assertEquals(listOf("批号：C2302001", "批号：C2301001"), texts(list).filter { it.startsWith("批号") })

        // Tapping a history row reopens its result, and C2301001 shows a production date of
        // 2023-01-01.
        tap(list, "批号：C2301001")
        assertEquals("2023-01-01", dialog(R.id.tvProductionDate).findViewById<TextView>(R.id.tvProductionDate).text.toString())
        ShadowDialog.getLatestDialog().click(R.id.ivClose)

        repeat(2) {
            // Each deletion removes position 0, so the loop waits for the view holder at that
            // position to be bound again before clicking its delete icon.
            AppHost.waitFor { (list as RecyclerView).findViewHolderForAdapterPosition(0) }
                .itemView.findViewById<View>(R.id.ivDel).performClick()
            AppHost.idle()
        }
        assertTrue(SearchHistoryCache.list().isEmpty())
        // With the cache empty, both the history label and the list are hidden.
        assertFalse(main.findViewById<View>(R.id.clSearchLabel).isShown)
        assertFalse(list.isShown)
    }

    @Test
    fun historyHoldsTenNewestFirstAndARepeatMovesToTheFront() {
        // Each code is C23, then a two-digit number, then 001, so substring(3, 5) recovers the
        // number: entry(5) gives "C2305001" and then "05".
        fun entry(i: Int) = HistoryData(Brand(301, "", "Celesse"), BatchCodeResult(301, "C23%02d001".format(i)))
        (1..11).forEach { SearchHistoryCache.cache(entry(it)) }
        // Eleven entries leave the ten newest, 11 down to 2, with 1 dropped. Caching 5 again moves
        // it to the front instead of adding a copy, so the size stays ten.
        SearchHistoryCache.cache(entry(5))
        assertEquals(listOf(5, 11, 10, 9, 8, 7, 6, 4, 3, 2),
            SearchHistoryCache.list().map { it.result!!.batchCode.substring(3, 5).toInt() })
    }

    @Test
    fun addResultToMyCosmeticsOpensMineWithItAndAHistoryRowShowsItsBrand() {
        val main = loggedInMain(vipDays = 30)
        chooseBrand(main, "Celesse")
        check(main, "C2303001")
        dialog(R.id.tvProductionDate).click(R.id.ivClose)
        // Another brand is chosen before the history row is tapped. A brand field showing Celesse
        // afterwards therefore comes from the row, not from that choice.
        chooseBrand(main, "Amberly")
        tap(main.findViewById(R.id.homeRecyclerView), "批号：C2303001")
        dialog(R.id.tvAdd).click(R.id.tvAdd)
        assertEquals("Celesse", main.findViewById<TextView>(R.id.tvBrand).text.toString())

        // Adding switches to the Mine tab, whose rows must show the brand and the 2026-03-01
        // expiry.
        AppHost.waitFor { main.findViewById<View>(R.id.flTabMine).takeIf { it.isSelected } }
        val rows = AppHost.waitFor { texts(main.window.decorView).takeIf { "Celesse" in it } }
        assertTrue(rows.any { "2026-03-01" in it })
    }

    @Test
    fun contactUsOpensItsDialogAndRecommendFlipsAndIsKept() {
        val main = AppHost.toMainScreen()
        main.findViewById<View>(R.id.llContactUs).performClick()
        AppHost.idle()
        val contact = dialog(R.id.ivSend)
        contact.click(R.id.ivSend)
        contact.click(R.id.ivCancel)
        assertFalse(contact.isShowing)

        // createdFromResId gives the resource an ImageView's drawable was loaded from, so the icon
        // is checked by resource rather than by its pixels.
        fun icon(activity: Activity) =
            shadowOf(activity.findViewById<ImageView>(R.id.ivTj).drawable).createdFromResId
        assertEquals(R.drawable.ic_tj_off, icon(main))
        main.findViewById<View>(R.id.ivTj).performClick()
        assertTrue(AppCache.isRecommend)
        assertEquals(R.drawable.ic_tj_on, icon(main))
        // A new main screen also shows the on icon, so the recommend flag outlives the screen.
        assertEquals(R.drawable.ic_tj_on, icon(AppHost.toMainScreen()))
    }

    @Test
    fun withAdsOnTheCheckRunsOnceTheAdFails() {
        // Setting advClose to false makes SuyiAdUtil.isOpenAD true, so the check runs on the ad
        // path. As the test's name says, the result still shows once the ad fails.
        AppCache.advClose = false
        val main = loggedInMain()
        assertTrue(SuyiAdUtil.isOpenAD())
        chooseBrand(main, "Amberly")
        check(main, "20240115X9")
        val result = dialog(R.id.tvProductionDate)
        assertEquals("2026-07-15", result.findViewById<TextView>(R.id.tvExpirationTime).text.toString())
    }
}
