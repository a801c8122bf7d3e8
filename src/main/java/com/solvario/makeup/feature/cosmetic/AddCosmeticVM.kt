/*
 * Holds the form state for adding or editing a cosmetic and calls the backend to load brands, look
 * up a brand by name, and save the item. Brand lists load in parallel, and brandsResult signals
 * that loading has finished. submit builds a multipart body from the current fields and sends it
 * as an update or a create, depending on curCosmetic's id. Outcomes reach the UI through
 * successMessage and errorMessage. After a successful save, the returned record drives reminder
 * scheduling: old workers for its id are cancelled, then one worker starts per lead day in
 * beforeDays.
 */
package com.solvario.makeup.feature.cosmetic

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import cn.basic.core.ktx.launchUI

import com.solvario.makeup.App
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.base.BaseVM
import com.solvario.makeup.feature.model.Brand
import com.solvario.makeup.feature.model.Cosmetic
import com.solvario.makeup.feature.model.brandsResp
import com.solvario.makeup.feature.model.toBrands
import com.solvario.makeup.feature.worker.WorkerUtil

import java.io.File

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.joda.time.DateTime

class AddCosmeticVM : BaseVM() {
    val brands = arrayListOf<Brand>()
    val hotBrands = arrayListOf<Brand>()
    val brandsResult = MutableLiveData<Boolean>()
    val successMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    val reminderBeforeDay = arrayOf("1", "2", "3", "5", "7", "15")

    val shelfLifeMonths = arrayOf(3, 6, 12, 18, 24, 36)

    /**
     * Sent as the text "true" or "false" in the is_open field, and selects which date startWorker
     * counts from.
     */
    var byOpeningShelfLife = false
    /**
     * An index into shelfLifeMonths, not a month count; for example, 2 sends 12 as
     * shelf_month_count.
     */
    var shelfLifeMonth = 0
    /**
     * Lead days are kept as strings and parsed with toInt only when a reminder is scheduled.
     */
    var beforeDays = arrayListOf("5")
    var curBrand: Brand? = null
    var curCosmetic: Cosmetic? = null
    var imagePath = ""
    var productionDate = ""
    var expireDate = ""
    var openingDate = ""
    /**
     * 提醒时间
     */
    var alertDate = "09:00"

    /**
     * Reverses the join done in submit, so "1,5" becomes ["1", "5"]; an empty string leaves the
     * current list untouched.
     */
    fun editBeforeDays(days : String) {
        if (days.isEmpty()) {
            return
        }

        val dayList = days.split(",")
        this.beforeDays.clear()
        this.beforeDays.addAll(dayList)
    }

    fun getBrands() {
        launchUI(viewModelScope) {
            // Both requests start before either is awaited, so they run concurrently.
            val brandsAsync = async {
                ApiLauncher.launch {
                    apiService.getBrands()
                }
            }
            val hotBrandsAsync = async {
                ApiLauncher.launch {
                    apiService.getTopBrands()
                }
            }
            // The lists are cleared before awaiting, so a failed request leaves its list empty
            // rather than stale.
            brands.clear()
            hotBrands.clear()

            val results = brandsAsync.await()
            val hotResults = hotBrandsAsync.await()
            if (results is Success) {
                brands.addAll(results.data.toBrands())
            }
            if (hotResults is Success) {
                hotBrands.addAll(hotResults.data.brands)

            }
            // Posted even when one or both requests fail, so observers should read the lists
            // rather than rely on the flag.
            brandsResult.postValue(true)
        }
    }
        /**
         * Emits the response on Success and null after posting the error on Failure, so collectors
         * get at most one value.
         */
        suspend fun getBrandsIdData(brandName: String): Flow<brandsResp?> = flow {
            val results = ApiLauncher.launch {
                apiService.createCosmeticCustom("https://api.example/api/v1/brands", null, brandName, "0")
            }
            if (results is Success) {
                emit(results.data)
            }
            if (results is Failure) {
                errorMessage.postValue(results.exception.message)
                emit(null)
            }
        }

        fun submit(brandName : String, cosmeticType: String, batchCode: String) {

            // The form fields are read at call time, so later edits to the state do not change a
            // body already built.
            val body = generateUploadBody(File(imagePath), "image") {
                it["name"] = brandName
                it["device_id"] = App.did ?: ""
                it["brand_id"] = (curBrand?.id ?: 0).toString()
                it["product_name"] = cosmeticType
                it["is_open"] = (byOpeningShelfLife).toString()
                it["batch_code"] = batchCode
                it["manufacture_date"] = productionDate
                it["open_date"] = openingDate
                it["shelf_month_count"] = shelfLifeMonths[shelfLifeMonth].toString()
                it["expire_date"] = expireDate
                it["notice_time"] = alertDate
                // Joins the lead days with commas, with no trailing comma; ["1", "5"] gives "1,5".
                var noticeDays = ""
                beforeDays.forEachIndexed { index, day ->
                    noticeDays = if (index == beforeDays.size - 1) "$noticeDays$day" else "$noticeDays$day,"
                }
                it["notice_before_days_count"] = noticeDays
            }

            launchUI(viewModelScope) {
                val results = ApiLauncher.launchCommon {
                    // A non-zero id means an existing record, so it is updated; otherwise a new
                    // one is created.
                    if ((curCosmetic?.id ?: 0) != 0) {
                        apiService.updateCosmetic(curCosmetic?.id ?: 0, body)
                    } else {
                        apiService.createCosmetic(body)
                    }
                }

                if (results is Success) {
                    val data = results.data
                    successMessage.postValue(data.message)

                    try {
                        // Reminders are scheduled from the server's record, not from the local
                        // form state.
                        data.data.record?.let { addWorker(it) }
                    }catch (e : NullPointerException){
                        Log.v("dddddd", e.toString() + "   data =" + data.data)
                    }

                }
                if (results is Failure) {
                    errorMessage.postValue(results.exception.message)
                }
            }
        }

        fun generateUploadBody(
            file: File,
            fileKey: String,
            keyValues: (HashMap<String, String>) -> Unit = {}
        ): RequestBody {
            // Lazy, so the file request body is created only when imagePath is non-empty and the
            // part is added.
            val part: MultipartBody.Part by lazy {
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                MultipartBody.Part.createFormData(fileKey, file.name, requestFile)
            }
            val keyValueMap = hashMapOf<String, String>()
            keyValues(keyValueMap)
            val builder = MultipartBody.Builder()
            if (imagePath.isNotEmpty()) {
                builder.addPart(part)
            }
            keyValueMap.map {
                builder.addFormDataPart(it.key, it.value)
            }
            return builder.build()
        }

        /**
         * Cancelling first means that saving an edited item replaces its earlier reminders instead
         * of adding duplicates.
         */
        private fun addWorker(item: Cosmetic) {
            WorkerUtil.cancelWorkers(App.mContext, item.id.toString())
            //计算是否已经过期
            val now = DateTime.now()
            // Compares against today's midnight, so an item that expires today still gets
            // reminders.
            if (DateTime.parse(item.expireDate).compareTo(DateTime(now.year, now.monthOfYear, now.dayOfMonth, 0, 0, 0)) < 0) {
                return
            }
            //如果提前提示的天数为空
            if (beforeDays.size <= 0) {
                return
            }
            beforeDays.forEach {
                startWorker(it, item)
            }
        }

        /**
         * noticeTime must have the form "HH:mm", because both parts are parsed with toInt.
         */
        private fun startWorker(beforeDay: String, item: Cosmetic) {
            //计算提醒时间
            val days = beforeDay.toInt()
            val times = (item.noticeTime ?: "").split(":")
            val hour = times[0].toInt()
            val minute = times[1].toInt()
            var dueDate: DateTime
            // An opened item is due its shelf-life months after the opening date; an unopened one
            // is due on its printed expiry date.
            if (item.isOpen == true) {
                dueDate = DateTime.parse(item.openDate)
                dueDate = dueDate.plusMonths(item.shelfMonthCount)
            } else {
                dueDate = DateTime.parse(item.expireDate)
            }
            // Reminder instant is the due date at the notice hour and minute, minus the lead days,
            // minus now. For example, 5 days subtracts 432,000,000 ms. The product is Int
            // arithmetic; the offered choices of up to 15 days stay within range.
            val time = DateTime(dueDate.year, dueDate.monthOfYear, dueDate.dayOfMonth, hour, minute, 0).millis - days * 86400000 - System.currentTimeMillis()

            //提前提醒的时间点已过，直接不提醒
            if (time / 1000 <= 0) {
                // Skips lead days whose reminder time falls within the next second or has already
                // passed.
                return
            }

            // The delay is passed in whole seconds, and the item id serves both as the worker tag
            // that cancelWorkers matches and as an identifier.
            WorkerUtil.startWorker(
                App.mContext,
                item.id.toString(),
                time / 1000,
                item.id,
                "妆品到期提醒",
                "您的${item.productName ?: "妆品"}将在${days}天后到期"
            )
        }
    }
