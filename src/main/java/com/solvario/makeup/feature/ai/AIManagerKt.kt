/*
 * Extension functions on AIManager that each launch a coroutine, call one identify-related API
 * through ApiLauncher, and branch on Success or Failure. createIdentify stores the server's
 * identify and copies its id onto every component. updateIdentify and createPart build their URL
 * from identify.id, so they depend on an identify already being set. Failures in create and update
 * are reported to the delegate with an empty list, while createPart retries instead.
 */
package com.solvario.makeup.feature.ai

import cn.basic.core.api.Failure
import cn.basic.core.api.Success

import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.assets.AssetError
import com.solvario.makeup.feature.ai.model.AIIdentifyStatus
import com.solvario.makeup.feature.ai.model.PartResultValue
import com.solvario.makeup.feature.event.AiStartIdentifyEvent
import com.solvario.makeup.feature.event.EventUtil

import kotlinx.coroutines.launch

fun AIManager.createIdentify(publics: Boolean, completed: () -> Unit) {
    launch {
        val results = ApiLauncher.launch { apiService.aiIdentifyCreate(isPublic = publics, product_id = identify.product.id) }
        if (results is Success) {
            // The whole identify object is replaced by the server copy, so later calls use the new
            // id.
            identify = results.data
            components.forEach {
                it.identifyId = identify.id
            }
            completed()
        }
        if (results is Failure) {
            // The failure report passes the unchanged identify, because on failure it was never
            // replaced.
            delegate?.aiIdentifyDidCompleted(identify, arrayListOf(), AssetError(results.exception.message))
        }
    }
}

fun AIManager.updateIdentify(status: AIIdentifyStatus, completed: () -> Unit) {
    launch {
        val results = ApiLauncher.launch {
            apiService.aiIdentifyUpdate(
                url = "https://service.example/api/v1/identify/" + identify.id,
                identify_status = status.value
            )
        }
        if (results is Success) {
            // Only these four fields are copied onto the existing identify, so any other fields it
            // already holds are kept.
            identify.id = results.data.id
            identify.identify_status = results.data.identify_status
            identify.score = results.data.score
            identify.status = results.data.status
            components.forEach {
                it.identifyId = identify.id
            }
            // The callback runs before AiStartIdentifyEvent is posted.
            completed()
            EventUtil.post(AiStartIdentifyEvent())
        }
        if (results is Failure) {
            delegate?.aiIdentifyDidCompleted(identify, arrayListOf(), AssetError(results.exception.message))
        }
    }
}

fun AIManager.createPart(
    score: Double, name: String, status: PartResultValue, isRetry: Boolean = true,
    completed: () -> Unit
) {
    launch {
        val results = ApiLauncher.launch {
            apiService.aiPartCreate(
                url = "https://service.example/api/v1/identify/" + identify.id,
                part_score = score, part_name = name, part_status = status.value
            )
        }
        if (results is Success) {
            completed()
        }
        // If the retry also fails, isRetry is false, so neither completed nor the delegate is
        // called and the failure passes silently.
        if (results is Failure) {
            results.exception
            // a failed request is retried once
            if (isRetry) {
                createPart(score, name, status, false, completed)
            }
        }
    }
}
