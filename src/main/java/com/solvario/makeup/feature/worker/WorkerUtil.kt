/*
 * Schedules, looks up and cancels AlarmWorker jobs through WorkManager, grouping requests by a tag
 * the caller chooses. startWorker enqueues a one-time request, and getWorkersByTag and
 * cancelWorkers use the same tag to find or cancel those requests.
 */
package com.solvario.makeup.feature.worker

import android.content.Context

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.await

import java.util.concurrent.TimeUnit

object WorkerUtil {

    /**
     * 延迟 duration 秒后发送通知
     */
    fun startWorker(
        context: Context,
        tag: String,
        duration: Long,
        notifyId: Int,
        title: String,
        content: String
    ) {
        val inputData = AlarmWorker.generateData(notifyId, title, content)
        // The request is not unique work, so calling this twice with the same tag schedules two
        // notifications.
        val request: WorkRequest =
            OneTimeWorkRequestBuilder<AlarmWorker>()
                .setInputData(inputData)
                .addTag(tag)
                .setInitialDelay(duration, TimeUnit.SECONDS)
                .build()
        WorkManager.getInstance(context).enqueue(request)
    }

   /**
    * Suspends until WorkManager's future completes, then returns the info for every request
    * carrying the tag.
    */
   suspend fun getWorkersByTag(context: Context,tag:String):List<WorkInfo>{
      return       WorkManager.getInstance(context).getWorkInfosByTag(tag).await()
    }

    fun cancelWorkers(context: Context,tag: String=""){
        // An empty tag, which is the default, cancels all of this app's WorkManager work, not only
        // AlarmWorker requests.
        if(tag.isEmpty()){
            WorkManager.getInstance(context).cancelAllWork()
        }else{
            WorkManager.getInstance(context).cancelAllWorkByTag(tag)
        }
    }


}
