/*
 * Runs AI asset jobs in two stages: it uploads an init JSON for each job that needs one, then
 * waits on each job's processed JSON and stores its result. resumeJob first checks the CDN for
 * existing init files, then passes the jobs to createJobs, and createJob wraps a single job. The
 * completed callback can fire twice: uploadedInit after a clean upload, then completed or error.
 */
package com.solvario.makeup.assets

import cn.basic.core.api.Success

import com.solvario.makeup.api.ApiLauncher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AssetsManager.resumeJob(
    jobs: ArrayList<Job>,
    progress: ((Job, AssetError?) -> Unit)?, completed: (JobStatus, ArrayList<Job>, AssetError?) -> Unit
) {
    launch(Dispatchers.IO) {
        // All existence checks finish before createJobs starts, so needInited is already set on
        // every job when createJobs filters on it.
        createJobs(withContext(Dispatchers.IO) {
            jobs.map {
                val url =
                    "https://oss.cdn.example/$aiDir/${it.type}/${it.uuid}_inited.json"

                // Jobs whose init file is already uploaded do not need it again
                it.needInited = !fileExists(url)
            }
            return@withContext jobs
        }, progress, completed)
    }
}

fun AssetsManager.createJob(
    job: Job, progress: ((Job, AssetError?) -> Unit)? = null, completed: (JobStatus, Job?, AssetError?) -> Unit
) {
    createJobs(arrayListOf(job), progress) { status: JobStatus, arrayList: ArrayList<Job>, error: AssetError? ->
        completed(status, arrayList.firstOrNull(), error)
    }
}

fun AssetsManager.createJobs(
    jobs: ArrayList<Job>, progress: ((Job, AssetError?) -> Unit)? = null, completed: (JobStatus, ArrayList<Job>, AssetError?) -> Unit
) {
    launch(Dispatchers.Main) {
        var _error: AssetError? = null

        val assets = withContext(Dispatchers.IO) {
            val results = ArrayList<AssetData>()
            // Only jobs flagged needInited get an init file, uploaded under
            // "<type>/<uuid>_inited.json" inside aiDir.
            jobs.filter { it.needInited }.map {
                results.add(
                    AssetData(
                        it.toData(), "${it.type}/${it.uuid}_inited.json"
                    )
                )
            }

            return@withContext results
        }

        if (assets.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                uploadFiles(assets, aiDir) { asset, fileUrl, error ->

                }
            }.let {
                // The second member of the upload result holds the error, and uploadedInit is sent
                // only when it is null.
                _error = it.second
                if (_error == null) completed(JobStatus.uploadedInit, jobs, null)
            }
        }

        if (_error != null) {
            // On failure the callback gets an empty list instead of the jobs.
            completed(JobStatus.error, arrayListOf(), _error)
            return@launch
        }

        // Each job is awaited in turn, so progress calls come in list order.
        jobs.forEach { item ->
            withContext(Dispatchers.IO) {
                loopLoadProgress("$aiDir/${item.type}/${item.uuid}_processed.json")
            }.let {
                item.result = it.first
                // A failed job keeps the batch failed, whatever the later jobs give.
                if (it.second != null) _error = it.second
                progress?.invoke(item, it.second)
            }
        }

        if (_error != null) {
            completed(JobStatus.error, arrayListOf(), _error)
            return@launch
        }

        completed(JobStatus.completed, jobs, null)
    }
}

/**
 * Returns true only when the request through ApiLauncher yields Success, and any other outcome
 * counts as absent.
 */
suspend fun AssetsManager.fileExists(url: String): Boolean {
    return ApiLauncher.launch { checkFileService.getProcessedJson(url) } is Success
}
