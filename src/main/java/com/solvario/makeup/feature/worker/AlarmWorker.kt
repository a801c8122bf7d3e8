/*
 * Runs as a delayed one-time WorkManager job that posts a notification built from its input Data.
 * generateData packs the notification id, title and content under the KEY_ constants, and doWork
 * reads them back with the same keys, so both sides must change together. After posting, the
 * worker cancels its own request id and reports success.
 */
package com.solvario.makeup.feature.worker

import android.content.Context

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.solvario.makeup.feature.notification.NotificationUtil

class AlarmWorker(val context: Context, workParams: WorkerParameters) :
    Worker(context, workParams) {

    override fun doWork(): Result {
        // 延迟结束后发送通知，然后从队列中移除当前任务
        val title = inputData.getString(KEY_TITLE) ?: ""
        val content = inputData.getString(KEY_CONTENT) ?: ""
        // A missing id defaults to 0, and a missing title or content becomes an empty string.
        val notifyId = inputData.getInt(KEY_NOTIFY_ID, 0)
        NotificationUtil.sendNotification(context, notifyId, title, content)

        WorkManager.getInstance(context).cancelWorkById(this.id)
        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    companion object {

        const val KEY_TITLE = "key_title"
        const val KEY_CONTENT = "key_content"
        const val KEY_NOTIFY_ID = "key_notify_id"

        fun generateData(notifyID: Int, title: String, content: String): Data {
            return Data.Builder()
                .putString(KEY_TITLE, title)
                .putString(KEY_CONTENT, content)
                .putInt(KEY_NOTIFY_ID, notifyID)
                .build()
        }
    }
}
