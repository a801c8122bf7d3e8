/*
 * Exercises the Ingredients tab against StubServer. It covers keyword search over the product and
 * ingredient tabs and their no-result views, the free-use gate in front of product detail, the VIP
 * offer shown once uses run out or no config is stored, the ingredient path that skips the gate,
 * and the settings button. openSearch sets main and returns the popup, so it must run before
 * started(), which reads the activities started from main. Lists are read through their attached
 * child views. StubServer.log is cleared before any step whose requests are checked.
 */
package com.solvario.makeup.ingredients

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvario.makeup.R
import com.solvario.makeup.cache.CommonStorage
import com.solvario.makeup.cache.CommonStorageKey
import com.solvario.makeup.cache.delete
import com.solvario.makeup.feature.ingredients.IngredientDetailActivity
import com.solvario.makeup.feature.settings.SettingsActivity
import com.solvario.makeup.model.User
import com.solvario.makeup.model.saveToCurrent
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class IngredientsTest {
    /**
     * Set by openSearch or by the settings test. started() reads it, so calling started() before
     * either of them fails because the property is uninitialized.
     */
    private lateinit var main: Activity

    /** From the launcher to the Ingredients tab; opens the search popup and returns its dialog. */
    private fun openSearch(): Dialog {
        main = AppHost.toMainScreen()
        main.findViewById<View>(R.id.flTabIngredients).performClick()
        AppHost.idle()
        main.findViewById<View>(R.id.tvStartSearch).performClick()
        AppHost.idle()
        // The latest dialog is taken to be the search popup, since the tap just before opened it.
        return ShadowDialog.getLatestDialog()
    }

    /** Types the keyword and sends it with the keyboard's search action; waits for the answer. */
    private fun Dialog.search(key: String) {
        val field = findViewById<EditText>(R.id.etBrands)
        field.setText(key)
        // Sends the search IME action directly, as the keyboard would, then waits until the
        // progress bar is gone before results are read.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.waitFor { findViewById<View>(R.id.progressBar).takeIf { it.visibility == View.GONE } }
    }

    private fun Dialog.shown(id: Int) = findViewById<View>(id).isShown

    /** The texts of view [textId] in the rows that list [listId] shows. */
    private fun View.rows(listId: Int, textId: Int): List<String> {
        val list = findViewById<RecyclerView>(listId)
        // A hidden list gives an empty result rather than stale rows, so tests can compare against
        // emptyList while the no-result view shows.
        if (!list.isShown) return emptyList()
        // Reads attached children, not adapter items, so only rows that are laid out are counted.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    private fun Dialog.rows(listId: Int) = window!!.decorView.rows(listId, R.id.tvName)

    /**
     * position is a child index among the laid-out rows, not an adapter position.
     */
    private fun Dialog.tapRow(listId: Int, position: Int) {
        findViewById<RecyclerView>(listId).getChildAt(position).performClick()
        AppHost.idle()
    }

    /**
     * Each call takes the next started intent, so a second call with no new start returns null.
     */
    private fun started(): Intent? = shadowOf(main).nextStartedActivity

    /** The requests the stand-in server has served since the last clear. */
    private fun requests() = synchronized(StubServer.log) { StubServer.log.toList() }

    /**
     * The badge matches when its level text equals level and the save area's background shares a
     * constant state with the given drawable resource.
     */
    private fun View.isBadge(level: String, drawable: Int) =
        findViewById<TextView>(R.id.ivTipNum).text == level &&
            findViewById<View>(R.id.llSave).background.constantState == context.getDrawable(drawable)!!.constantState

    @Test
    fun searchFillsBothTabsAndEachShowsItsNoResultView() {
        val popup = openSearch()
        // "水" finds one product and, on the ingredient tab, one ingredient.
        popup.search("水")
        assertEquals(listOf("水润修护面霜"), popup.rows(R.id.rvSearchProductResult))
        popup.findViewById<View>(R.id.llInterg).performClick()
        AppHost.idle()
        assertEquals(listOf("水"), popup.rows(R.id.rvSearchIngreResult))
        assertFalse(popup.shown(R.id.llIntergNo))

        popup.search("酸")
        assertEquals(listOf("月桂酰谷氨酸钠", "透明质酸钠"), popup.rows(R.id.rvSearchIngreResult))
        // A search with no ingredient hit shows llIntergNo. Searching "酸" again hides it and
        // refills the list, so each search resets the no-result view.
        popup.search("乳")
        assertEquals(emptyList<String>(), popup.rows(R.id.rvSearchIngreResult))
        assertTrue(popup.shown(R.id.llIntergNo))
        popup.search("酸")
        assertEquals(listOf("月桂酰谷氨酸钠", "透明质酸钠"), popup.rows(R.id.rvSearchIngreResult))
        assertFalse(popup.shown(R.id.llIntergNo))
        popup.search("乳")
        // The product tab keeps this last search's products, while the ingredient tab showed none
        // for it.
        popup.findViewById<View>(R.id.llProduct).performClick()
        AppHost.idle()
        assertEquals(listOf("清透保湿乳液", "温和氨基酸洁面乳"), popup.rows(R.id.rvSearchProductResult))

        popup.search("口红")
        // With no product hit, the no-result view replaces the product view.
        assertTrue(popup.shown(R.id.llProduct_no))
        assertFalse(popup.shown(R.id.llProductView))
    }

    @Test
    fun productDetailOpensWhileFreeUsesLastThenOnlyForVip() {
        val popup = openSearch()
        popup.search("乳")
        // Each of the three taps opens detail for id 102. map keeps every intent and first() keeps
        // the first one, which is opened later.
        val first = (1..3).map {
            popup.tapRow(R.id.rvSearchProductResult, 1)
            started()!!
        }.first()
        assertEquals(102, first.getIntExtra("id", 0))
        assertEquals(3, CommonStorage.shared.getSearchCount())

        // Clearing the log lets the purchase request below be found without older entries in the
        // way.
        synchronized(StubServer.log) { StubServer.log.clear() }
        popup.tapRow(R.id.rvSearchProductResult, 1)
        // The fourth tap opens no detail. A VIP dialog mentioning the count of 3 appears instead.
        assertNull(started())
        val vip = ShadowDialog.getLatestDialog()
        assertTrue(vip.findViewById<TextView>(R.id.tvContent).text.contains("3"))
        vip.findViewById<View>(R.id.btPurchase).performClick()
        // The purchase sends buy_member with plan_id=3 and closes the dialog, but the user is not
        // a VIP yet and nothing opens.
        AppHost.waitFor { requests().firstOrNull { "buy_member" in it && "plan_id=3" in it } }
        assertFalse(vip.isShowing)
        assertFalse(User.isVIP())
        assertNull(started())

        // A VIP user passes the gate even though the count is used up, so row 0 opens id 101 at
        // once.
        User(deviceId = "test-device", vipDays = 30).saveToCurrent()
        popup.tapRow(R.id.rvSearchProductResult, 0)
        assertEquals(101, started()!!.getIntExtra("id", 0))

        val detail = AppHost.open(first)
        val page = detail.window.decorView
        // Waits until three ingredient rows are bound before their texts are read.
        AppHost.waitFor { page.rows(R.id.rvDetail, R.id.tvTitleName).takeIf { it.size == 3 } }
        assertEquals("温和氨基酸洁面乳", detail.findViewById<TextView>(R.id.tvProdName).text)
        assertEquals(listOf("水", "月桂酰谷氨酸钠", "香精"), page.rows(R.id.rvDetail, R.id.tvTitleName))
        // The third ingredient has no content, so placeholder text is shown in its place.
        assertEquals("暂无", page.rows(R.id.rvDetail, R.id.tvContent)[2])
        val rows = detail.findViewById<RecyclerView>(R.id.rvDetail)
        // Level 2 uses the green background and level 8 the red one.
        assertTrue(rows.getChildAt(1).isBadge("2", R.drawable.ingred_round_bg_green))
        assertTrue(rows.getChildAt(2).isBadge("8", R.drawable.ingred_round_bg_red))
        val tags = rows.getChildAt(2).findViewById<TagFlowLayout>(R.id.TFLayout)
        assertEquals(listOf("香精", "致敏风险"), (0 until tags.childCount).map {
            tags.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString()
        })

        // Tapping an ingredient row opens a layer that repeats its name and badge. tvCancle closes
        // it, and tvRead then opens another dialog with a title.
        rows.getChildAt(2).performClick()
        AppHost.idle()
        val layer = ShadowDialog.getLatestDialog()
        assertEquals("香精", layer.findViewById<TextView>(R.id.tvTitleName).text)
        assertTrue(layer.window!!.decorView.isBadge("8", R.drawable.ingred_round_bg_red))
        layer.findViewById<View>(R.id.tvCancle).performClick()
        detail.findViewById<View>(R.id.tvRead).performClick()
        AppHost.idle()
        assertTrue(ShadowDialog.getLatestDialog().run { isShowing && findViewById<View>(R.id.tvTitleName) != null })
    }

    @Test
    fun withoutAConfigAProductTapOffersVipInsteadOfCrashing() {
        val popup = openSearch()
        // The stored config is removed after the popup opens. The product tap must then open the
        // purchase dialog rather than the detail.
        delete(CommonStorageKey.config)
        popup.search("乳")
        popup.tapRow(R.id.rvSearchProductResult, 0)
        assertNull(started())
        assertTrue(ShadowDialog.getLatestDialog().run { isShowing && findViewById<View>(R.id.btPurchase) != null })
    }

    @Test
    fun ingredientTapShowsThatIngredientWithoutTheGate() {
        val popup = openSearch()
        popup.search("酸")
        popup.findViewById<View>(R.id.llInterg).performClick()
        AppHost.idle()
        // Ingredient row 1 opens its detail activity directly, with no gate dialog.
        popup.tapRow(R.id.rvSearchIngreResult, 1)
        // The log is cleared after the tap but before the detail opens, so requests() then holds
        // only what the detail page asks for.
        synchronized(StubServer.log) { StubServer.log.clear() }
        val detail = AppHost.open(started()!!)
        val layer = AppHost.waitFor { ShadowDialog.getLatestDialog().takeIf { it.findViewById<View>(R.id.tvCancle) != null } }
        assertEquals("透明质酸钠", layer.findViewById<TextView>(R.id.tvTitleName).text)
        assertEquals("玻尿酸的钠盐，保湿能力强。", layer.findViewById<TextView>(R.id.tvContent).text)
        assertTrue(layer.window!!.decorView.isBadge("1", R.drawable.ingred_round_bg_green))
        val row = detail.findViewById<RecyclerView>(R.id.rvDetail).getChildAt(0)
        assertEquals("保湿剂", row.findViewById<TagFlowLayout>(R.id.TFLayout).getChildAt(0).findViewById<TextView>(R.id.tvName).text)
        // The detail fetches the ingredient by id and requests no products. The search count stays
        // at 0, so ingredient taps use up no free uses.
        assertTrue("GET /ingredients/7" in requests())
        assertFalse(requests().any { "/ingredients/products/" in it })
        assertEquals(0, CommonStorage.shared.getSearchCount())
    }

    @Test
    fun settingsButtonOpensSettings() {
        main = AppHost.toMainScreen()
        main.findViewById<View>(R.id.flTabIngredients).performClick()
        AppHost.idle()
        main.findViewById<View>(R.id.ivSetting).performClick()
        assertEquals(SettingsActivity::class.java.name, started()!!.component?.className)
    }
}
