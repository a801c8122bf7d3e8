/*
 * Exercises the AI tab end to end: the history list and its verdicts, choosing a brand and
 * product, photographing each part with a driven camera, submitting the check, the free and VIP
 * gates, and the upload and job pipeline of AssetsManager. Server records are seeded directly with
 * OkHttp calls authorised by a device id, while login() only stores a local User with a new id so
 * each test starts with an empty history. Views are found by their shown text and waited on with
 * AppHost.waitFor, and the camera is driven by reading its private fields. The server address is
 * taken from the "makeup.server" system property, which one test repoints to an unreachable port.
 */
package com.solvario.makeup.ai

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvario.makeup.R
import com.solvario.makeup.account.AccountTest.Companion.signUp
import com.solvario.makeup.account.AccountTest.Companion.toastShows
import com.solvario.makeup.assets.AssetError
import com.solvario.makeup.assets.AssetsManager
import com.solvario.makeup.assets.Job
import com.solvario.makeup.assets.JobStatus
import com.solvario.makeup.assets.createJobs
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.feature.ai.AiFragment
import com.solvario.makeup.feature.ai.AiIdentificationCenterActivity
import com.solvario.makeup.feature.ai.AiTakingPicActivity
import com.solvario.makeup.feature.ai.BrandListChoiseActivity
import com.solvario.makeup.feature.event.AiStartIdentifyEvent
import com.solvario.makeup.feature.event.EventUtil
import com.solvario.makeup.feature.login.LoginActivity
import com.solvario.makeup.feature.main.MainActivity
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.model.User
import com.solvario.makeup.model.saveToCurrent
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost
import stubs.server.StubServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlin.random.Random

/** The AI tab: history, choosing a product, photographing its parts, the check and its gates. */
@RunWith(RobolectricTestRunner::class)
class AiTest {
    /**
     * One client for all of the test's direct calls to the server.
     */
    private val http = OkHttpClient()

    /**
     * The nanoTime suffix gives each call a device the server has never seen; nothing is sent, the
     * user is only stored locally with 30 VIP days or none.
     */
    private fun login(vip: Boolean = false): String =
        "ai-${System.nanoTime()}".also { User(deviceId = it, vipDays = if (vip) 30 else 0).saveToCurrent() }

    /** A request of the test's own to the stand-in server, as [device]. */
    private fun send(method: String, path: String, device: String, vararg form: Pair<String, String>): JsonObject {
        // With no form fields the body is null, which OkHttp requires for GET.
        val body = if (form.isEmpty()) null else FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        // StubServer.start() gives the base URL; the device id goes in Authorization so the record
        // belongs to it.
        val request = Request.Builder().url(StubServer.start() + path).header("Authorization", device).method(method, body).build()
        return JsonParser.parseString(http.newCall(request).execute().body()!!.string()).asJsonObject
    }

    /** A record of [device] for [product]; with part results (name, score, status) it is done. */
    private fun seed(device: String, product: Int, vararg parts: Triple<String, Double, Int>): Int {
        // Creates the record and reads its id from data.id.
        val id = send("POST", "/api/v1/identify", device, "product_id" to "$product", "public" to "false")["data"].asJsonObject["id"].asInt
        for ((name, score, status) in parts) {
            // One POST per part, carrying its name, score and status.
            send("POST", "/api/v1/identify/$id", device, "part_name" to name, "part_score" to "$score", "part_status" to "$status")
        }
        // Only a record given parts is set to identify_status 3; one seeded without parts stays
        // unfinished.
        if (parts.isNotEmpty()) send("PUT", "/api/v1/identify/$id", device, "identify_status" to "3")
        return id
    }

    private fun records(device: String) =
        send("GET", "/api/v1/identify", device)["data"].asJsonObject["identifys"].asJsonArray.map { it.asJsonObject }

    /**
     * Matches whole entries such as "POST /api/v1/identify/7", not substrings as VipPayTest does.
     */
    private fun sent(request: String) = synchronized(StubServer.log) { StubServer.log.count { it == request } }

    /**
     * Every view under [root], the root first, depth first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the shown text once it is there (on the nearest parent that takes clicks). */
    private fun tap(root: View, text: String) {
        val view = AppHost.waitFor { views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        // Walks up from the text view to the first ancestor that has a click listener and clicks
        // that; with none, first() throws.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppHost.idle()
    }

    /**
     * Waits until the newest showing dialog contains a view with [id] and returns that view.
     */
    private fun dialogView(id: Int): View =
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) }

    private fun color(id: Int) = ContextCompat.getColor(RuntimeEnvironment.getApplication(), id)

    private fun aiTab(): Pair<MainActivity, AiFragment> {
        val main = AppHost.toMainScreen() as MainActivity
        main.findViewById<View>(R.id.flTabAi).performClick()
        AppHost.idle()
        // Exactly one AiFragment must be attached once the tab is shown.
        return main to main.supportFragmentManager.fragments.filterIsInstance<AiFragment>().single()
    }

    /** The history rows once the list holds [count] records. */
    private fun rows(ai: AiFragment, count: Int): List<View> {
        val list = ai.binding.rvRecord
        AppHost.waitFor { list.adapter!!.itemCount.takeIf { it == count } }
        // Each position is scrolled to and the looper idled first, since only laid-out rows have a
        // view holder.
        return (0 until count).map { list.scrollToPosition(it); AppHost.idle(); list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The intent as a device hands it to the started activity: through a Parcel. */
    private fun viaBinder(intent: Intent): Intent = Parcel.obtain().run {
        intent.writeToParcel(this, 0)
        // Rewinds the parcel before reading what was just written.
        setDataPosition(0)
        Intent.CREATOR.createFromParcel(this).also { recycle() }
    }

    /** From the AI tab's add button through a brand and its product to the identification centre. */
    private fun centre(main: Activity, ai: AiFragment, brand: String, product: String): ActivityController<AiIdentificationCenterActivity> {
        ai.binding.ivAdd.performClick()
        val brands = AppHost.open(shadowOf(main).nextStartedActivity) as BrandListChoiseActivity
        tap(brands.binding.indexableLayout, brand)
        val products = AppHost.open(shadowOf(brands).nextStartedActivity)
        tap(products.window.decorView, product)
        // Built with Robolectric.buildActivity and the controller returned so a test can later
        // pause, stop and destroy the centre itself.
        return Robolectric.buildActivity(AiIdentificationCenterActivity::class.java, shadowOf(products).nextStartedActivity)
            .setup().also { AppHost.idle() }
    }

    /** A noisy photo (JPEG) as a camera delivers it. */
    private fun jpeg(seed: Int): ByteArray {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val random = Random(seed)
        // Every pixel comes from a Random seeded with [seed], so different seeds give different
        // photo bytes.
        for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, random.nextInt())
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    private fun cameraOf(screen: AiTakingPicActivity): Camera =
        AiTakingPicActivity::class.java.getDeclaredField("mCamera").apply { isAccessible = true }.get(screen) as Camera

    /** Photographs each part from the first slot, as a user does; gives the cameras used. */
    private fun photograph(centre: AiIdentificationCenterActivity, seed: Int): List<Camera> {
        // The part list must be loaded before the first slot can be tapped.
        AppHost.waitFor { centre.aIManager.components.takeIf { it.isNotEmpty() } }
        AppHost.waitFor { centre.binding.rvIndent.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        AppHost.idle()
        // No screen started means the camera permission is missing: the prompt is confirmed, the
        // permission granted, and the result delivered by hand.
        if (shadowOf(centre).peekNextStartedActivity() == null) {
            dialogView(R.id.tvConfirm).performClick()
            AppHost.idle()
            val ask = shadowOf(centre).lastRequestedPermission
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*ask.requestedPermissions)
            // An IntArray of zeros reports every permission as PERMISSION_GRANTED, whose value is
            // 0.
            centre.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
            AppHost.idle()
        }
        val screen = AppHost.open(shadowOf(centre).nextStartedActivity) as AiTakingPicActivity
        val cameras = mutableListOf<Camera>()
        repeat(centre.mIndentAdapter!!.data.size) {
            // Recorded before the shot, so the camera each part used can be checked afterwards.
            val camera = cameraOf(screen).also { cameras += it }
            screen.binding.ivCamera.performClick()
            // the camera hardware hands its JPEG to the app's callback
            val jpeg = Camera::class.java.getDeclaredField("mJpegCallback").apply { isAccessible = true }.get(camera)
            (jpeg as Camera.PictureCallback).onPictureTaken(jpeg(seed + it), camera)
            screen.binding.llNext.performClick()
            // Advances main-looper time by a second so delayed steps after Next run before the
            // following shot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        dialogView(R.id.tvOk).performClick()
        AppHost.idle()
        // The camera open at the end is added last; the test after relies on it being the only one
        // not released.
        return cameras + cameraOf(screen)
    }

    @Test
    fun historyListsTheDevicesRecordsWithTheirStatus() {
        val device = login()
        val (_, ai) = aiTab()
        assertEquals(View.VISIBLE, ai.binding.aiEmptyLayout.visibility)
        // The cover pager holds three pages.
        assertEquals(3, ai.binding.vpCover.realCount)

        seed(device, 3011)
        seed(device, 3021, Triple("瓶身", 0.9, 1), Triple("瓶盖", 0.8, 1))
        seed(device, 3031, Triple("外壳", 0.0, 4), Triple("粉扑", 0.0, 4))
        seed(device, 3012, Triple("外盒", 0.5, 2), Triple("粉盒", 0.75, 1), Triple("底部喷码", 1.0, 1))
        // A record of another device, which the count of four below must not include.
        seed("ai-someone-else", 3011)
        // The event makes the fragment load the list again.
        EventUtil.post(AiStartIdentifyEvent())
        val rows = rows(ai, 4)
        assertEquals("4", ai.binding.tvCount.text.toString())
        assertEquals(View.GONE, ai.binding.aiEmptyLayout.visibility)
        // Rows come newest first, the reverse of the order seeded.
        assertEquals(listOf("柔雾散粉", "柔焦气垫", "水光精华液", "丝绒哑光唇膏"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        val percents = rows.map { it.findViewById<TextView>(R.id.tvPercent) }
        // The expected percents equal the mean part score: (0.5+0.75+1.0)/3 = 0.75 gives 75%,
        // (0.9+0.8)/2 = 0.85 gives 85%; the all-status-4 record shows "无法识别" and the record
        // without parts "鉴定中".
        assertEquals(listOf("75%", "无法识别", "85%", "鉴定中"), percents.map { it.text.toString() })
        // a fake verdict is told apart from a genuine one by its colour
        assertEquals(listOf(Color.parseColor("#D92C21"), Color.parseColor("#0C9C60")), listOf(percents[0], percents[2]).map { it.currentTextColor })
    }

    @Test
    fun deletingARecordAsksFirstThenReloadsTheList() {
        val device = login()
        seed(device, 3011)
        val kept = seed(device, 3021)
        val (_, ai) = aiTab()
        // Newest first, so row 1 is the older record, the first seeded, and the other one is kept.
        rows(ai, 2)[1].findViewById<View>(R.id.ivDelete).performClick()
        dialogView(R.id.tvOk).performClick()
        toastShows("删除成功")
        rows(ai, 1)
        // Checked on the server too, not just in the list.
        assertEquals(listOf(kept), records(device).map { it["id"].asInt })
    }

    @Test
    fun openingARecordShowsItsPartsAndVerdict() {
        val device = login()
        // Mean score (0.91+0.62)/2 = 0.765, shown truncated as 76%, in the same red as the 75%
        // record, which also has a part with status 2.
        seed(device, 3021, Triple("瓶身", 0.91, 1), Triple("瓶盖", 0.62, 2))
        val (main, ai) = aiTab()
        rows(ai, 1)[0].findViewById<View>(R.id.llRecord).performClick()
        // Passed through viaBinder so the centre reads the record from a parceled intent.
        val centre = AppHost.open(viaBinder(shadowOf(main).nextStartedActivity)) as AiIdentificationCenterActivity
        val percent = centre.binding.rtvPercent
        AppHost.waitFor { percent.text.toString().takeIf { it == "76%" } }
        assertEquals(color(R.color.c_d92c21), percent.currentTextColor)
        val slots = AppHost.waitFor { centre.mIndentAdapter?.data?.takeIf { it.size == 2 } }
        assertEquals(listOf("瓶身" to 1, "瓶盖" to 2), slots.map { it.partName to it.part_Status })
        val cells = (0..1).map { AppHost.waitFor { centre.binding.rvIndent.findViewHolderForAdapterPosition(it) }!!.itemView.findViewById<TextView>(R.id.tvPercent) }
        // Each slot is coloured by its own status: status 1 green, status 2 red.
        assertEquals(listOf("91%" to color(R.color.c_99f153), "62%" to color(R.color.c_d92c21)), cells.map { it.text.toString() to it.currentTextColor })
    }

    @Test
    fun guestsAreSentToLoginThenPickABrandAndProduct() {
        val (main, ai) = aiTab()
        ai.binding.ivAddSticker.performClick()
        // Without a user, adding a sticker asks for login first, and confirming opens
        // LoginActivity.
        dialogView(R.id.tvConfirm).performClick()
        AppHost.idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        login()
        ai.binding.ivAdd.performClick()
        val brands = AppHost.open(shadowOf(main).nextStartedActivity) as BrandListChoiseActivity
        @Suppress("UNCHECKED_CAST")
        val hot = brands.binding.rvHot.adapter as BaseQuickAdapter<Brand, *>
        AppHost.waitFor { hot.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Aurelle", "Calyra"), hot.data.map { it.name })
        assertTrue(texts(brands.binding.indexableLayout).containsAll(listOf("Aurelle", "Belqua", "Calyra", "Dunelle")))

        // A name with no match shows the empty view; "lyr" matches Calyra, and the search results
        // replace the index list.
        brands.binding.etBrands.setText("无此品牌")
        AppHost.waitFor { brands.binding.llNoContent.takeIf { it.isShown } }
        brands.binding.etBrands.setText("lyr")
        AppHost.waitFor { brands.binding.rvSearchResult.takeIf { it.isShown && !brands.binding.llNoContent.isShown } }
        assertFalse(brands.binding.indexableLayout.isShown)
        tap(brands.binding.rvSearchResult, "Calyra")
        val products = AppHost.open(shadowOf(brands).nextStartedActivity)
        tap(products.window.decorView, "柔焦气垫")
        val centre = AppHost.open(shadowOf(products).nextStartedActivity) as AiIdentificationCenterActivity
        assertEquals("柔焦气垫", centre.binding.tvName.text.toString())
        // The slots are the parts of the chosen product.
        assertEquals(listOf("外壳", "粉扑"), centre.mIndentAdapter!!.data.map { it.partName })
    }

    @Test
    fun eachPartIsPhotographedInTurnAndFillsItsSlot() {
        login(vip = true)
        val (main, ai) = aiTab()
        val centre = centre(main, ai, "Aurelle", "柔雾散粉").get()
        val cameras = photograph(centre, 1)
        val slots = centre.mIndentAdapter!!.data
        assertEquals(listOf("外盒", "粉盒", "底部喷码"), slots.map { it.partName })
        // Each part's photo is saved as a non-empty file directly in the app's filesDir.
        assertTrue(slots.all { File(it.partImg).parentFile == centre.filesDir && File(it.partImg).length() > 0 })
        assertTrue(centre.aIManager.isAbleCheck())
        // each camera is released before the next one is opened
        assertTrue(cameras.dropLast(1).all { shadowOf(it).isReleased })
        assertFalse(shadowOf(cameras.last()).isReleased)
    }

    @Test
    fun theCheckScoresEachPartOnceAndShowsTheVerdict() {
        val device = login(vip = true)
        val (main, ai) = aiTab()
        val centre = centre(main, ai, "Belqua", "水光精华液").get()
        photograph(centre, 2)
        centre.binding.flSubmit.performClick()
        AppHost.idle()
        assertTrue(centre.binding.llIdentWait.isShown)
        centre.binding.tvHiddenWait.performClick()
        assertFalse(centre.binding.llIdentWait.isShown)
        // Hiding the waiting panel also clears AppCache.showidentifyLoading.
        assertFalse(AppCache.showidentifyLoading)

        // identify_status 3 is the finished state, the same value seed() sets.
        val id = AppHost.waitFor { centre.aIManager.identify.takeIf { it.identify_status == 3 } }.id
        val shown = AppHost.waitFor { centre.binding.rtvPercent.text.toString().takeIf { it.endsWith("%") } }
        val record = records(device).single()
        val parts = record["parts"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("瓶身", "瓶盖"), parts.map { it["part_name"].asString })
        // One POST per part for this record, so no part was scored twice.
        assertEquals(2, sent("POST /api/v1/identify/$id"))
        // The score times 100, truncated, is the shown percent.
        assertEquals("${(record["score"].asDouble * 100).toInt()}%", shown)
        val green = record["status"].asInt == 1
        assertEquals(color(if (green) R.color.c_99f153 else R.color.c_d92c21), centre.binding.rtvPercent.currentTextColor)
        assertEquals(parts.map { it["part_score"].asDouble }, centre.mIndentAdapter!!.data.map { it.partScore })
        // AiStartIdentifyEvent refreshed the history
        rows(ai, 1)
    }

    @Test
    fun aCheckThatEndsAfterTheCentreClosedIsOfferedOnTheMainScreen() {
        login(vip = true)
        val (main, ai) = aiTab()
        val controller = centre(main, ai, "Calyra", "柔焦气垫")
        val centre = controller.get()
        photograph(centre, 3)
        centre.binding.flSubmit.performClick()
        // one due main-thread task a step, as the task after the one that sets this status may set done
        val looper = shadowOf(Looper.getMainLooper())
        // Runs at most one due main-thread task per poll so status 2 can be seen before a later
        // task moves it on.
        val id = AppHost.waitFor(step = { if (!looper.isIdle) looper.runOneTask() }) {
            centre.aIManager.identify.takeIf { it.identify_status == 2 }
        }.id
        // Tears the centre down while the check is still running.
        controller.pause().stop().destroy()

        val dialog = AppHost.waitFor {
            // The offer is picked from all shown dialogs by its text, since another dialog may be
            // newer.
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "鉴定记录有一条数据" in texts(it.window!!.decorView) }
        }
        dialog.findViewById<View>(R.id.tvOk).performClick()
        val record = AppHost.open(viaBinder(shadowOf(main).nextStartedActivity)) as AiIdentificationCenterActivity
        AppHost.waitFor { record.mIndentAdapter?.data?.takeIf { it.size == 2 && it.all { slot -> slot.part_Status > 0 } } }
        assertEquals(id, record.mId)
        // The reopened record keeps its product, model name and id.
        assertEquals("calyra-cushion" to 3031, record.mProduct!!.let { it.modelName to it.id })
        assertEquals(View.VISIBLE, record.binding.llIdentView.visibility)
    }

    @Test
    fun aCheckThatCannotReachTheServerShowsTheErrorAndItsButtonCloses() {
        login(vip = true)
        val (main, ai) = aiTab()
        val centre = centre(main, ai, "Belqua", "水光精华液").get()
        photograph(centre, 6)
        val server = System.getProperty("makeup.server")
        // Port 1 on loopback refuses connections, and the property is read when the check is
        // submitted, so changing it after the photos is enough.
        System.setProperty("makeup.server", "http://127.0.0.1:1")
        try {
            centre.binding.flSubmit.performClick()
            val error = dialogView(R.id.tvCancle).rootView
            // The error dialog names the address that could not be reached.
            assertTrue(error.findViewById<TextView>(R.id.tvContent).text.contains("127.0.0.1"))
            error.findViewById<View>(R.id.tvCancle).performClick()
            assertTrue(centre.isFinishing)
        } finally {
            // Restored so later tests talk to the running server again.
            System.setProperty("makeup.server", server)
        }
    }

    @Test
    fun photosGoUpAsJpegAndABatchWithAFailedJobEndsInError() {
        login()
        AppHost.toMainScreen()
        val assets = AssetsManager()
        val photo = BitmapFactory.decodeByteArray(jpeg(7), 0, jpeg(7).size)
        val (urls, error) = runBlocking { assets.uploadImages("identify-test-${System.nanoTime()}", listOf(photo), listOf("瓶身.jpg"), 80, null) }
        assertNull(error)
        val key = urls!!.single().substringAfter("://").substringAfter('/')
        val stored = runBlocking { assets.loadProgress(key) }.first!!.readBytes()
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored file is a JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), stored.take(2))

        fun job(image: String) = Job("test-${System.nanoTime()}", "cosmeticidentify", mapOf("images" to arrayOf(image)))
        val statuses = mutableListOf<JobStatus>()
        var failure: AssetError? = null
        // The first job points at a URL that was never uploaded, the second at the real one.
        assets.createJobs(arrayListOf(job(urls.single() + ".missing"), job(urls.single()))) { status, _, e ->
            statuses += status
            failure = e
        }
        AppHost.waitFor { statuses.lastOrNull()?.takeIf { it != JobStatus.uploadedInit } }
        // The batch reports uploadedInit and then error, with no per-job success in between.
        assertEquals(listOf(JobStatus.uploadedInit, JobStatus.error), statuses)
        // The error names the missing URL.
        assertTrue(failure!!.message!!.contains(".missing"))
    }

    @Test
    fun withoutVipTheFreeCheckIsPublicOnceADayAndBuyingVipLeavesTheUserUnpaid() {
        // A server-side sign-up with no VIP days, so the free-check gate applies.
        val device = signUp("13800000601").deviceId!!
        val (main, ai) = aiTab()
        val first = centre(main, ai, "Calyra", "柔焦气垫").get()
        photograph(first, 4)
        first.binding.flSubmit.performClick()
        dialogView(R.id.tvFree).performClick()
        // The free check is stored public and finishes with status 3.
        AppHost.waitFor { records(device).singleOrNull()?.takeIf { it["public"].asBoolean && it["identify_status"].asInt == 3 } }

        // a second check the same day is refused
        val second = centre(main, ai, "Aurelle", "丝绒哑光唇膏").get()
        photograph(second, 5)
        second.binding.flSubmit.performClick()
        dialogView(R.id.tvFree).performClick()
        toastShows("今天鉴定次数已用完！")
        // The refused check adds no record.
        assertEquals(1, records(device).size)

        // buying VIP orders plan 3; with no WeChat app nothing is paid
        val ordered = sent("GET /go/api/v1/buy_member?plan_id=3")
        second.binding.flSubmit.performClick()
        dialogView(R.id.tvVipBuy).performClick()
        dialogView(R.id.btPurchase).performClick()
        AppHost.waitFor { sent("GET /go/api/v1/buy_member?plan_id=3").takeIf { it == ordered + 1 } }
        // With no WeChat app the order is sent but nothing is paid, so the user stays without VIP.
        assertFalse(User.isVIP())
    }
}
