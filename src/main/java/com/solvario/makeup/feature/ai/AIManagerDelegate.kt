/*
 * Callbacks an AI identification manager uses to report work. It sends live component progress and
 * image-loading updates, then a final result with all components and an optional AssetError.
 */
package com.solvario.makeup.feature.ai

import com.solvario.makeup.assets.AssetError
import com.solvario.makeup.feature.ai.model.AIIdentify
import com.solvario.makeup.feature.ai.model.ProductComponent

interface AIManagerDelegate {

    /**
     * AI识别的整体结果，包含所有组件信息
     */
    fun aiIdentifyDidCompleted(identify: AIIdentify, components: List<ProductComponent>, error: AssetError?)

    /**
     * 用于接收实时的组件识别信息
     */
    fun aiIdentifyDidProgress(components: List<ProductComponent>)

    /**
     * 用于接收实时的图片加载信息
     */
    fun aiIdentifyDidLoadImages(components: List<ProductComponent>)
}
