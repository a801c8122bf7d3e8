package com.solvario.pod.ecommanager

import cn.basic.core.api.Failure
import cn.basic.core.api.Results
import cn.basic.core.api.Success
import cn.basic.core.api.config.CustomException
import cn.basic.core.ktx.launchUI
import com.solvario.pod.ecommanager.api.PodApiClient
import com.solvario.pod.ecommanager.api.PodResp
import com.solvario.pod.ecommanager.api.SaleLink
import com.solvario.pod.ecommanager.api.SaleLinkCategory

object EcomManager {
    // 获取商品列表
    /**
     * @param categoryID 分类ID
     * @param bundleID 包ID
     * @param page 页码
     * @param callBack 回调
     */
    fun goodsList(categoryID: Int,bundleID: String, page: Int, callBack: (list: MutableList<SaleLink>?, errorMSG: String?) -> Unit){
        // The argument order differs from saleLinks, which takes the bundle ID first.
        saleLinks(bundleID, categoryID, page,callBack)
    }
    // 获取商品分类列表
    /**
     * @param bundleID 包ID
     * @param callBack 回调
     */
    fun saleLinkCategories(bundleID: String,callBack: (list: MutableList<SaleLinkCategory>?, errorMSG: String?) -> Unit) {

        launchUI {
            //获取data,使用统一处理请求错误
            val results = launchCommon {
                PodApiClient.apiService.saleLinkCategories(bundleID)
            }

            // On success the list is never null, and is empty if the body has no categories. A
            // null list always means failure.
            when (results) {
                //请求成功，解析data中模型
                is Success -> callBack(
                    results.data?.data?.categories?.toMutableList() ?: mutableListOf(), null
                )
                //处理失败逻辑
                is Failure -> callBack(null, results.exception.message)
            }

        }
    }
    // 获取商品列表
    /**
     * @param bundleID 包ID
     * @param categoryID 分类ID
     * @param page 页码
     * @param callBack 回调
     */
    fun saleLinks(bundleID: String,categoryID: Int,page: Int,callBack: (list: MutableList<SaleLink>?, errorMSG: String?) -> Unit) {
        launchUI {
            val results = launchCommon {
                // A category of zero or below sends null instead of an ID, for example 0 gives no
                // category value.
                PodApiClient.apiService.saleLink(bundleID,page, if (categoryID<=0) null else categoryID.toString())
            }
            when (results) {
                is Success -> callBack(
                    results.data?.data?.links?.toMutableList() ?: mutableListOf(), null
                )
                is Failure -> callBack(null, results.exception.message)
            }
        }
    }

    // 执行请求，响应未成功或出现异常时返回失败结果
    private suspend fun <T : PodResp> launchCommon(call: suspend () -> T): Results<T> {
        // Exceptions thrown by the call are returned as a failure instead of being rethrown to
        // launchUI.
        return try {
            val podResp = call()
            // A response that arrives with success false is also a failure, carrying a
            // CustomException with code 0 and the server's message.
            if (podResp.success)
                Results.success(podResp)
            else
                Results.failure(CustomException(0, podResp.message ?: ""))
        } catch (e: Exception) {
            Results.failure(e)
        }
    }
}
