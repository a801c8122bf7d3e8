/*
 * Tests the shop library: EcomManager's callback queries and builder checks, then
 * PodListFragment's category tabs, paging, refresh and buy button. setUp starts StubServer and
 * fills the shared builder before each test without building it. answer turns a callback call into
 * a returned pair, and shownList finds the pager's current page so the paging helpers act on the
 * visible list.
 */
package com.solvario.pod

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.solvario.pod.ecommanager.EcomManager
import com.solvario.pod.ecommanager.EcomManagerProvider
import com.solvario.pod.ecommanager.R
import com.solvario.pod.ecommanager.api.SaleLink
import com.solvario.pod.ecommanager.ui.PodListFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.host.AppHost
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The bundle id the server holds data for; any other bundle gets no list.
     */
    private val bundle = "com.solvario.makeup"

    @Before
    fun setUp() {
        StubServer.start()
        // Configures the builder but does not build it; the first test calls build() itself.
        EcomManagerProvider.shared.with(app).setAppKey("key").setKeySecret("secret")
            .setBundleId(bundle).setAndroidId("android-1").setThemeColor(Color.RED)
    }

    /** What a callback was handed: the list, or the error message. */
    private fun <T> answer(request: ((MutableList<T>?, String?) -> Unit) -> Unit): Pair<MutableList<T>?, String?> {
        var result: Pair<MutableList<T>?, String?>? = null
        // The callback stores list and error as one pair, which is non-null even when the list is
        // null. The wait therefore ends on the first answer, success or error.
        request { list, error -> result = list to error }
        return AppHost.waitFor { result }
    }

    @Test
    fun managerHandsListsOrTheErrorToItsCallbacksAndBuildNeedsKeyAndSecret() {
        // There are three categories, and category 12 page 1 gives five links, all of that
        // category.
        val categories = answer { EcomManager.saleLinkCategories(bundle, it) }.first!!
        assertEquals(listOf("护肤", "彩妆", "工具"), categories.map { it.title })
        val makeup = answer<SaleLink> { EcomManager.saleLinks(bundle, 12, 1, it) }.first!!
        assertEquals(5, makeup.size)
        assertTrue(makeup.all { it.categoryId == 12 })
        // Here goodsList returns just two links, checked by id.
        assertEquals(listOf(1013, 1014), answer<SaleLink> { EcomManager.goodsList(0, bundle, 3, it) }.first!!.map { it.id })
        // An empty page comes back as an empty list, while an unknown bundle comes back as null.
        assertEquals(0, answer<SaleLink> { EcomManager.saleLinks(bundle, 0, 4, it) }.first!!.size)
        assertNull(answer { EcomManager.saleLinkCategories("other.bundle", it) }.first)

        val server = System.getProperty("makeup.server")
        // With makeup.server on port 1 the call fails, so the list is null and the error names the
        // host; the finally block restores the server.
        System.setProperty("makeup.server", "http://127.0.0.1:1")
        try {
            val (list, error) = answer<SaleLink> { EcomManager.saleLinks(bundle, 0, 1, it) }
            assertNull(list)
            assertTrue(error!!.contains("127.0.0.1"))
        } finally {
            System.setProperty("makeup.server", server)
        }

        // With key and secret set, build() succeeds.
        EcomManagerProvider.shared.build()
        // The shared builder keeps the empty secret, so the next check sets a secret again before
        // blanking the key. Either blank value makes build() throw NullPointerException.
        assertThrows(NullPointerException::class.java) { EcomManagerProvider.shared.setKeySecret("").build() }
        assertThrows(NullPointerException::class.java) { EcomManagerProvider.shared.setKeySecret("s").setAppKey("").build() }
    }

    /**
     * Every TextView, blank or not, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list of the tab shown: the pager resumes only its current page. */
    private fun shownList(activity: FragmentActivity): RecyclerView =
        activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .single { it.isResumed }.requireView().findViewById(R.id.recyclerView)

    /**
     * The cast is unchecked because the adapter's item type is erased at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun links(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<SaleLink, *>).data

    private fun scrollToEnd(rv: RecyclerView) {
        val before = links(rv).size
        // The list enables loading more a moment after a page fills the screen.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        val module = (rv.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        // Stops once the list has grown or the module reports the end.
        AppHost.waitFor { (links(rv).size > before || module.loadMoreStatus == LoadMoreStatus.End).takeIf { it } }
    }

    @Test
    fun listScreenShowsTabsAndPagesAndItsButtonGoesToTheMarket() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PodListFragment.get("好物推荐")).commitNow()
        val magic = activity.findViewById<MagicIndicator>(R.id.magic)
        // The indicator gets children only after the categories arrive.
        AppHost.waitFor { magic.childCount.takeIf { it > 0 } }
        assertEquals("好物推荐", activity.findViewById<TextView>(R.id.podTvTitle).text)
        // An all tab comes before the three categories.
        assertEquals(listOf("全部", "护肤", "彩妆", "工具"), texts(magic))

        val all = shownList(activity)
        AppHost.waitFor { links(all).takeIf { it.isNotEmpty() } }
        // Six links come in the first load; three more loads make 14, and the last one reaches the
        // end after asking for page 4.
        assertEquals(6, links(all).size)
        scrollToEnd(all)
        scrollToEnd(all)
        scrollToEnd(all)
        assertEquals(14, links(all).size)
        assertEquals(LoadMoreStatus.End, (all.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus)
        assertTrue(synchronized(StubServer.log) { StubServer.log.any { it.endsWith("shop_sale_links?bundle_id=$bundle&page=4") } })

        // Pull to refresh starts again from page 1.
        val refresh = all.parent as SwipeRefreshLayout
        // SwipeRefreshLayout has no public way to fire its listener, so the private field is read
        // by reflection.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Refresh replaces the list with page 1's six links.
        AppHost.waitFor { links(all).takeIf { it.size == 6 } }

        magic.getChildAt(2).performClick()
        AppHost.idle()
        val makeup = shownList(activity)
        AppHost.waitFor { links(makeup).takeIf { it.isNotEmpty() } }
        // The clicked tab's page holds only category 12 links.
        assertTrue(links(makeup).all { it.categoryId == 12 })
        makeup.scrollToPosition(1)
        AppHost.idle()
        val row = makeup.findViewHolderForAdapterPosition(1)!!.itemView
        // A row shows name, subtitle, price and buy button text, in that order.
        assertEquals(listOf("哑光口红", "显白正红色", "¥79.00", "去购买"), texts(row))

        // The shop app is not installed: the button opens its page in the market.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jingdong.app.mall"))
        // Registers a resolving activity for the market intent so the app can start it.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "market.app"; name = "Market" }
        })
        row.findViewById<View>(R.id.tvClickBtn).performClick()
        // The started intent carries the market URI.
        assertEquals(market.data, shadowOf(activity).nextStartedActivity.data)
    }
}
