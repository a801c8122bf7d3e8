/*
 * Drives the mine tab end to end against StubServer and WorkManager: records split across four
 * state pages, the add and edit form, brand choice, deletion and expiry reminders. Each test calls
 * login() for a fresh device id, and it seeds or reads server state with its own HTTP calls rather
 * than through the app. The navigation helpers reach the tab, a page once its list matches, a row,
 * or a view inside the latest dialog. reminderDays reads WorkManager's stored specs to turn each
 * scheduled delay back into days before expiry.
 */
package com.solvario.makeup.mine

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvario.makeup.App
import com.solvario.makeup.R
import com.solvario.makeup.feature.cosmetic.AddCosmeticActivity
import com.solvario.makeup.feature.event.EventUtil
import com.solvario.makeup.feature.event.RefreshCosmeticEvent
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.mine.MineFragment
import com.solvario.makeup.feature.mine.MineItemFragment
import com.solvario.makeup.feature.worker.WorkerUtil
import com.solvario.makeup.model.User
import com.solvario.makeup.model.saveToCurrent
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Read once per test instance, and every seeded or picked date is an offset from it, so
     * remaining-day figures in the assertions stay exact.
     */
    private val today: LocalDate = LocalDate.now()
    private val http = OkHttpClient()

    /**
     * nanoTime makes each device id distinct, and saving the User makes it the current one; the id
     * is returned for seeding and reading.
     */
    private fun login(): String = "mine-${System.nanoTime()}".also { User(deviceId = it).saveToCurrent() }

    /** Stores a record for [device] by the test's own request to the stand-in server. */
    private fun seed(device: String, product: String, expire: LocalDate, vararg extra: Pair<String, String>): Int {
        // The defaults set the manufacture date two years before expiry, the alert at 09:00 and
        // the reminder 5 days ahead. Extra pairs are added after the defaults, so a key given in
        // both is sent as a second form part.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        (listOf("device_id" to device, "name" to "测试品牌", "brand_id" to "1", "product_name" to product,
            "manufacture_date" to expire.minusYears(2).toString(), "expire_date" to expire.toString(),
            "notice_time" to "09:00", "notice_before_days_count" to "5") + extra)
            .forEach { body.addFormDataPart(it.first, it.second) }
        val url = StubServer.start() + "/czsq/v2_cosmetic_records"
        val answer = http.newCall(Request.Builder().url(url).post(body.build()).build()).execute().body()!!.string()
        // Returns data.record.id from the reply, which tests use to match the stored record and as
        // the reminders' tag.
        return JsonParser.parseString(answer).asJsonObject["data"].asJsonObject["record"].asJsonObject["id"].asInt
    }

    private fun stored(device: String): List<JsonObject> {
        // Reads the device's records straight from the server, so assertions see what was saved,
        // not what the app shows.
        val url = HttpUrl.parse(StubServer.start() + "/czsq/cosmetic_records")!!.newBuilder()
            .addQueryParameter("scope", "create_asc").addQueryParameter("device_id", device).build()
        val answer = http.newCall(Request.Builder().url(url).build()).execute().body()!!.string()
        return JsonParser.parseString(answer).asJsonObject["data"].asJsonObject["records"].asJsonArray.map { it.asJsonObject }
    }

    private fun mineTab(): Pair<FragmentActivity, MineFragment> {
        val main = AppHost.toMainScreen() as FragmentActivity
        main.findViewById<View>(R.id.flTabMine).performClick()
        AppHost.idle()
        // single() fails unless exactly one MineFragment is attached.
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** The page of tab [index], once it has loaded the given product names. */
    private fun page(mine: MineFragment, index: Int, vararg products: String): MineItemFragment {
        mine.tabs[index].performClick()
        AppHost.idle()
        val page = mine.fragments[index]
        val names = { page.vm.cosmetics.value?.map { it.productName } }
        // runCatching swallows a wait that never matches, so the assertEquals below reports
        // expected and actual names instead; the order of names counts.
        runCatching { AppHost.waitFor { names()?.takeIf { it == products.toList() } } }
        assertEquals(products.toList(), names())
        return page
    }

    private fun row(page: MineItemFragment, position: Int): View {
        val rv = page.binding.recyclerView
        // A position must be laid out before findViewHolderForAdapterPosition returns its holder,
        // otherwise the !! fails.
        rv.scrollToPosition(position)
        AppHost.idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Flattens a view tree depth first, with each parent before its children.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun dialogText(text: String): View {
        AppHost.idle()
        // Returns the first view in the latest dialog whose text equals the given text exactly.
        return views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text == text }
    }

    private fun dialogView(id: Int): View {
        AppHost.idle()
        return views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == id }
    }

    /** Picks [date] in the form's date picker that [field] opens. */
    private fun pickDate(field: View, date: LocalDate) {
        field.performClick()
        AppHost.idle()
        // DatePicker months are zero-based, so month 3 of a LocalDate is passed as 2.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<DatePicker>().single()
            .updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        // The picker dialog's confirm button commits the date to the field.
        dialogText("确定").performClick()
    }

    /**
     * Reminders are tagged with the record id, and get() blocks until WorkManager answers.
     */
    private fun reminders(tag: String): List<WorkInfo> = WorkManager.getInstance(App.mContext).getWorkInfosByTag(tag).get()

    /** Days before expiry (at the alert time 09:00) at which each of the record's reminders is due. */
    private fun reminderDays(tag: String, expire: LocalDate): Map<Int, String> {
        // The expected alert instant: the expiry day at 09:00 in the device zone, in epoch millis.
        val due = expire.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val dao = WorkManagerImpl.getInstance(App.mContext).workDatabase.workSpecDao()
        // Each reminder is planned to run at periodStartTime plus initialDelay, and its distance
        // to due, in days and rounded, is the key. For example, a run exactly 7 days earlier maps
        // 7 to its work id, and two reminders rounding to the same day would leave one entry.
        return reminders(tag).associate { info ->
            // Room refuses queries on the main thread.
            val spec = Executors.newSingleThreadExecutor().submit(Callable { dao.getWorkSpec(info.id.toString())!! }).get()
            ((due - spec.periodStartTime - spec.initialDelay) / 86_400_000.0).roundToInt() to info.id.toString()
        }
    }

    @Test
    fun tabsListRecordsByStateAndEmptyListOffersTheForm() {
        val device = login()
        val (main, mine) = mineTab()
        // With no records yet, page 0's only row carries the add link, which starts the form.
        row(page(mine, 0), 0).findViewById<View>(R.id.tvToAdd).performClick()
        assertEquals(AddCosmeticActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The three seeds are expired, expiring soon and in use, by their expiry offset from
        // today.
        seed(device, "过期口红", today.minusDays(10))
        seed(device, "快到期面霜", today.plusDays(10))
        seed(device, "在用粉底", today.plusDays(200))
        // Seeding bypassed the app, so this event makes the pages reload.
        EventUtil.post(RefreshCosmeticEvent())
        val all = page(mine, 0, "过期口红", "快到期面霜", "在用粉底")
        val expired = row(all, 0)
        assertEquals(View.VISIBLE, expired.findViewById<View>(R.id.ivExpire).visibility)
        assertEquals(View.GONE, expired.findViewById<View>(R.id.llDays).visibility)
        val using = row(all, 2)
        assertEquals(View.GONE, using.findViewById<View>(R.id.ivExpire).visibility)
        // The remaining days equal the seeded offset of 200.
        assertEquals("200", using.findViewById<TextView>(R.id.tvRemainingDays).text.toString())
        assertEquals("测试品牌", using.findViewById<TextView>(R.id.tvBrandName).text.toString())
        // Each later page keeps one state: page 1 the in-use record, page 2 the soon-expiring one,
        // page 3 the expired one.
        page(mine, 1, "在用粉底")
        page(mine, 2, "快到期面霜")
        page(mine, 3, "过期口红")
    }

    @Test
    fun addFormSavesANewBrandWithPhotoAndSchedulesItsReminders() {
        val device = login()
        val (main, mine) = mineTab()
        // With a user logged in, the add button opens the form directly.
        mine.binding.ivAdd.performClick()
        // AppHost.open turns the started intent into a live activity.
        val add = AppHost.open(shadowOf(main).nextStartedActivity) as AddCosmeticActivity
        val expire = today.plusDays(40)
        // The brand is typed rather than picked, yet the saved record must still get a brand id
        // above zero.
        add.binding.tvBrandName.setText("小众自制坊")
        add.binding.etCosmeticType.setText("玫瑰面霜")
        add.binding.etBatchCode.setText("B2024")
        pickDate(add.binding.tvProductionDate, today.minusYears(1))
        pickDate(add.binding.tvExpireDate, expire)
        // Since the record ends up with 5,7, the 5-day option is already on and this click adds 7.
        assertEquals("7天", add.binding.tvpBeforeDay7.text.toString())
        add.binding.tvpBeforeDay7.performClick()

        // A photo from the album, after the permission explanation and the system request.
        add.binding.flChooseImg.performClick()
        dialogView(R.id.tvConfirm).performClick()
        AppHost.idle()
        // The shadow records the permission request; the grant is applied and its result delivered
        // by hand, with zeros meaning PERMISSION_GRANTED.
        val ask = shadowOf(add).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*ask.requestedPermissions)
        add.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        dialogText("从相册中选取").performClick()
        AppHost.idle()
        // A 40 by 40 JPEG written to the cache is returned as the album choice.
        val photo = File(add.cacheDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Answers the album request with RESULT_OK and the file URI.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppHost.idle()
        assertEquals(View.VISIBLE, add.binding.ivImage.visibility)

        add.binding.tvSubmit.performClick()
        // takeIf yields null until the activity is finishing, so the wait ends only when saving
        // closes the form.
        AppHost.waitFor { add.isFinishing.takeIf { it } }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // single() checks that the form created exactly one record for this device.
        val record = stored(device).single()
        assertEquals("小众自制坊", record["brand_name"].asString)
        assertTrue(record["brand_id"].asInt > 0)
        assertEquals("5,7", record["notice_before_days_count"].asString)
        assertTrue(record["image"].asString.endsWith(".jpg"))
        page(mine, 0, "玫瑰面霜")

        val id = record["id"].asString
        // There is one reminder per chosen day, each at 09:00 on its day.
        val days = reminderDays(id, expire)
        assertEquals(setOf(5, 7), days.keys)

        // The 7-day reminder, run now as WorkManager runs it when its delay is over.
        WorkManagerImpl.getInstance(App.mContext).startWork(days.getValue(7))
        val manager = add.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Waits for the worker to post its notification.
        val posted = AppHost.waitFor { shadowOf(manager).allNotifications.firstOrNull() }
        assertEquals("妆品到期提醒", posted.extras.getString("android.title"))
        assertEquals("您的玫瑰面霜将在7天后到期", posted.extras.getString("android.text"))
        assertEquals("Makeup_ChannelID", posted.channelId)
    }

    @Test
    fun rowOpensFilledFormAndSavingUpdatesTheList() {
        val device = login()
        // Seeds a record with brand 101, opened five days ago, with a 9-month shelf life.
        val id = seed(device, "旧名字精华", today.plusDays(300), "brand_id" to "101", "name" to "Aurelle", "is_open" to "true",
            "open_date" to today.minusDays(5).toString(), "shelf_month_count" to "9")
        val (main, mine) = mineTab()
        // Tapping a row opens the form in edit mode, filled from the record.
        row(page(mine, 0, "旧名字精华"), 0).performClick()
        val edit = AppHost.open(shadowOf(main).nextStartedActivity) as AddCosmeticActivity
        assertEquals("旧名字精华", edit.binding.etCosmeticType.text.toString())
        assertTrue(edit.binding.switchBtn.isChecked)
        assertEquals(today.minusDays(5).toString(), edit.binding.tvOpeningDate.text.toString())

        // Waits for the brand list to load before the only change, the product name.
        AppHost.waitFor { edit.vm.brandsResult.value }
        edit.binding.etCosmeticType.setText("新名字精华")
        edit.binding.tvSubmit.performClick()
        AppHost.waitFor { edit.isFinishing.takeIf { it } }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val record = stored(device).single()
        // The same id means saving updated the record rather than adding one, and brand 101 is
        // kept.
        assertEquals(id, record["id"].asInt)
        assertEquals(101, record["brand_id"].asInt)
        page(mine, 0, "新名字精华")
    }

    @Test
    fun aBrandPickedFromTheListThenRetypedIsSavedAsTheTypedBrand() {
        val device = login()
        val (main, mine) = mineTab()
        mine.binding.ivAdd.performClick()
        val add = AppHost.open(shadowOf(main).nextStartedActivity) as AddCosmeticActivity
        AppHost.waitFor { add.vm.brandsResult.value }
        // the brand list, closed once, can still be searched when it opens again
        add.binding.rlBrand.performClick()
        dialogView(R.id.tvCancel).performClick()
        add.binding.rlBrand.performClick()
        // The search field must still take focus after the dialog was cancelled once.
        assertTrue(dialogView(R.id.etBrands).isFocusable)
        // Climbs from the brand's text view to its first ancestor with a click listener, which is
        // the clickable row.
        generateSequence(dialogText("Aurelle")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppHost.idle()
        assertEquals("Aurelle", add.binding.tvBrandName.text.toString())

        // Retyping after a pick means the saved record must carry the typed name and not the
        // picked brand's id.
        add.binding.tvBrandName.setText("Aurelle 小样")
        add.binding.etCosmeticType.setText("丝绒唇釉")
        add.binding.etBatchCode.setText("A1")
        pickDate(add.binding.tvProductionDate, today.minusYears(1))
        pickDate(add.binding.tvExpireDate, today.plusDays(90))
        add.binding.tvSubmit.performClick()
        AppHost.waitFor { add.isFinishing.takeIf { it } }
        val record = stored(device).single()
        assertEquals("Aurelle 小样", record["brand_name"].asString)
        assertNotEquals(add.vm.brands.first { it.name == "Aurelle" }.id, record["brand_id"].asInt)
    }

    @Test
    fun deletingARowRemovesItEverywhereAndCancelsItsReminders() {
        val device = login()
        val id = seed(device, "要删的眼霜", today.plusDays(200))
        seed(device, "留下的乳液", today.plusDays(250))
        val (_, mine) = mineTab()
        // Schedules a reminder under the record's id tag, so deleting has one to cancel.
        WorkerUtil.startWorker(App.mContext, id.toString(), 3600, id, "妆品到期提醒", "您的要删的眼霜将在5天后到期")
        // Page 1 is loaded first, so the deletion must also reach it.
        page(mine, 1, "要删的眼霜", "留下的乳液")
        row(page(mine, 0, "要删的眼霜", "留下的乳液"), 0).findViewById<View>(R.id.ivDelete).performClick()
        dialogText("确认删除").performClick()
        // Both pages drop the row, and the server keeps only the other record.
        page(mine, 0, "留下的乳液")
        page(mine, 1, "留下的乳液")
        assertEquals(listOf("留下的乳液"), stored(device).map { it["product_name"].asString })
        // The record's only reminder ends in the CANCELLED state.
        assertEquals(listOf(WorkInfo.State.CANCELLED), reminders(id.toString()).map { it.state })
    }

    @Test
    fun formRefusesMissingFieldsAndGuestsAreSentToLogin() {
        // login() has not run yet, so the add button asks the guest to log in first.
        val (main, mine) = mineTab()
        mine.binding.ivAdd.performClick()
        dialogView(R.id.tvConfirm).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        login()
        mine.binding.ivAdd.performClick()
        val add = AppHost.open(shadowOf(main).nextStartedActivity) as AddCosmeticActivity
        add.binding.tvBrandName.setText("某品牌")
        add.binding.tvSubmit.performClick()
        // Only the brand is filled, so the refusal toast repeats the production date's hint and
        // the form stays open.
        assertEquals(add.binding.tvProductionDate.hint.toString(), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)

        // The opened shelf-life label opens a help dialog.
        add.binding.tvOpeningShelfLifeLabel.performClick()
        assertTrue((dialogView(R.id.tvHelp1) as TextView).text.startsWith("欧美国家"))
    }
}
