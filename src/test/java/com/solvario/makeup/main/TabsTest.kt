/*
 * Checks that each of the main screen's four tabs shows its own page in the content container and
 * is the only selected tab view. It checks this after clicks, after the activity is recreated and
 * after a view-model index change, with tabs and pages paired by position.
 */
package com.solvario.makeup.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solvario.makeup.R
import com.solvario.makeup.feature.ai.AiFragment
import com.solvario.makeup.feature.home.HomeFragment
import com.solvario.makeup.feature.ingredients.IngredientsFragment
import com.solvario.makeup.feature.main.MainActivity
import com.solvario.makeup.feature.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    /**
     * Index i of tabs must match index i of pages, because assertOn relies on this pairing for
     * both checks.
     */
    private val tabs = listOf(R.id.flTabHome, R.id.flTabIngredients, R.id.flTabAi, R.id.flTabMine)
    private val pages = listOf(HomeFragment::class.java, IngredientsFragment::class.java, AiFragment::class.java, MineFragment::class.java)

    private fun shown(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.last { it.id == R.id.flContent && it.isVisible }

    private fun assertOn(activity: FragmentActivity, index: Int) {
        assertEquals(pages[index], shown(activity).javaClass)
        // Expected selection flags: for example, index 2 gives [false, false, true, false], so
        // exactly one tab view may be selected.
        assertEquals(tabs.map { it == tabs[index] }, tabs.map { activity.findViewById<View>(it).isSelected })
    }

    @Test
    fun eachTabShowsItsPageAndOnlyItIsSelected() {
        val main = AppHost.toMainScreen() as MainActivity
        // Tab 0 comes last, so the loop also checks returning to the first tab after the others.
        for (index in listOf(1, 2, 3, 0)) {
            main.findViewById<View>(tabs[index]).performClick()
            AppHost.idle()
            assertOn(main, index)
        }
    }

    @Test
    fun recreatedActivityReopensTheLastTabAndCodeCanSwitchTabs() {
        val intent = AppHost.toMainScreen().intent
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controller.get().findViewById<View>(R.id.flTabAi).performClick()
        AppHost.idle()
        val recreated = controller.recreate().get()
        AppHost.idle()
        assertOn(recreated, 2)

        // Switches to tab 3 through the view model's LiveData, with no click.
        recreated.getVM().changedCurIndex.value = 3
        AppHost.idle()
        assertOn(recreated, 3)
    }
}
