/*
 * Declares two suspend GET endpoints, both taking a bundle id, that return paged sale links and
 * their categories.
 */
package com.solvario.pod.ecommanager.api

import retrofit2.http.GET
import retrofit2.http.Query

interface PodService {

    /**
     * A null categoryId leaves category_id out of the query.
     */
    @GET("shop_sale_links")
    suspend fun saleLink(@Query("bundle_id") bundleId:String,
                         @Query("page") page:Int,
                         @Query("category_id") categoryId:String?= null
    ):PodRespData<SaleLinksData>

    @GET("shop_sale_links/categories")
    suspend fun saleLinkCategories(@Query("bundle_id") bundleId:String):PodRespData<SaleLinksCategoriesData>

}
