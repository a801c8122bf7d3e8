/*
 * Declares the suspend Retrofit endpoints the app uses for news feeds, brands, cosmetic records,
 * batch-code checks, user and VIP data, ingredient lookups, payment orders, login and AI identify
 * records. Each method returns the decoded body, mostly wrapped in BaseResponse, so a call that
 * does not succeed with a 2xx status throws rather than returning a value. Relative paths resolve
 * against the base URL of the client that builds this interface. Methods that have a Url parameter
 * or an absolute path call that address directly. Many default arguments read App.did, so device
 * ids and Authorization values follow its state at the moment of each call.
 */
package com.solvario.makeup.api

import com.solvario.makeup.App
import com.solvario.makeup.assets.OSSAuthInfo
import com.solvario.makeup.feature.ai.model.AIIdentify
import com.solvario.makeup.feature.ai.model.Identifys
import com.solvario.makeup.feature.ai.model.JsonData
import com.solvario.makeup.feature.limit.Config
import com.solvario.makeup.feature.model.BatchCodeResult
import com.solvario.makeup.feature.model.BrandGroup
import com.solvario.makeup.feature.model.BrandHotResponse
import com.solvario.makeup.feature.model.CosmeticReccords
import com.solvario.makeup.feature.model.CosmeticResp
import com.solvario.makeup.feature.model.PayOrderWxBean
import com.solvario.makeup.feature.model.TopBrandsResp
import com.solvario.makeup.feature.model.VipPriceBean
import com.solvario.makeup.feature.model.WxPayOrderResponse
import com.solvario.makeup.feature.model.brandsResp
import com.solvario.makeup.model.BaseResponse
import com.solvario.makeup.model.IngredientData
import com.solvario.makeup.model.LoginResult
import com.solvario.makeup.model.Product
import com.solvario.makeup.model.ProductDetailData
import com.solvario.makeup.model.User
import com.solvario.makeup.model.ingredientsData
import com.solvario.makeup.model.news.NewsBoards
import com.solvario.makeup.model.news.NewsData
import com.solvario.makeup.model.news.NewsNotes

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Kotlin evaluates default arguments on every call. Device_id values fall back to an empty string
 * when App.did is null, while Authorization headers insert App.did directly into the string: the
 * user, membership and identify-list calls add a "Token token=" prefix, and the other AI identify
 * calls send it bare. FormUrlEncoded methods send their Field values as a form body. Login and
 * getCode instead pass a Map to the converter as the request body. getNewsNotes is overloaded:
 * passing board_id filters the notes by board, and omitting it lists all notes. getOssConfig,
 * onGetIngredient, getLimitCountJson and getConfig take their full address from the caller.
 */
interface ApiService {


    /**
     *  获取OSSConfig信息
     * */
    @GET
    suspend fun getOssConfig(@Url url: String, @Header("X-BUNDLE-ID") xbundle: String = "com.solvario.makeup"): BaseResponse<OSSAuthInfo>


    /****
     ** 获取置顶新闻
     */
    @GET("czsq/home")
    suspend fun getNews(): BaseResponse<NewsData>


    /**
     * 指定board_id获取优秀帖子
     */
    @GET("czsq/xhs_notes")
    suspend fun getNewsNotes(
        @Query("board_id") board_id: Int,
        @Query("page") page: Int
    ): BaseResponse<NewsNotes>

    /**
     * 没指定则获取所有优秀帖子
     */
    @GET("czsq/xhs_notes")
    suspend fun getNewsNotes(
        @Query("page") page: Int
    ): BaseResponse<NewsNotes>


    /**
     * 获取合集
     */
    @GET("czsq/xhs_boards")
    suspend fun getBoards(
        @Query("page") page: Int
    ): BaseResponse<NewsBoards>


    /**
     * 获取所有品牌Index
     */
    @GET("czsq/brands")
    suspend fun getBrands(): BaseResponse<BrandGroup>


    /**
     * 获取品牌信息
     */
    @GET("czsq/top_brands")
    suspend fun getTopBrands(): BaseResponse<TopBrandsResp>

    /**
     * 获取彩妆记录
     */
    @GET("czsq/cosmetic_records")
    suspend fun getCosmetic(
        @Query("scope") scope: String,
        @Query("state") state: String? = null,
        @Query("device_id") deviceId: String = App.did ?: ""
    ): BaseResponse<CosmeticReccords>

    /**
     * 更新我的彩妆
     */
    @POST("czsq/v2_cosmetic_records/{id}")
    suspend fun updateCosmetic(
        @Path("id") id: Int,
        @Body body: RequestBody
    ): BaseResponse<CosmeticResp>


    /**
     * 创建我的彩妆
     */
    @POST("czsq/v2_cosmetic_records")
    suspend fun createCosmetic(
        @Body body: RequestBody
    ): BaseResponse<CosmeticResp>

    /**
     * 删除我使用过的
     */
    @DELETE("czsq/cosmetic_records/{id}")
    suspend fun deleteCosmetic(
        @Path("id") id: Int,
        @Query("device_id") device_id: String = App.did ?: ""
    ): BaseResponse<String>


    /**
     * 校验批次码
     */
    @FormUrlEncoded
    @POST("czsq/check_batch_code")
    suspend fun checkBatchCode(
        @Field("brand_id") brandId: Int,
        @Field("code") code: String,
        @Field("device_id") deviceId: String = App.did ?: ""
    ): BaseResponse<BatchCodeResult>

    /****
     ** 获取用户信息
     */
    @GET
    suspend fun getUser(@Url url: String = "https://core.example/api/czsq/my", @Header("Authorization") token: String = "Token token=${App.did}", @Header("X-BUNDLE-ID") xbundle: String = "android-com.solvario.makeup", @Query("device_id") deviceId: String = App.did ?: ""): BaseResponse<User>

    /*
    更新设备号对应用户的vip时长
     */
    @FormUrlEncoded
    @PUT("czsq/my")
    suspend fun userUpdate(@Field("device_id") device_id: String, @Field("vip_days") vip_days: String): BaseResponse<User>


    /**
     * 注销
     */
    @DELETE
    suspend fun delete(@Url url: String = "https://detect.example/users/destroy", @Header("Authorization") token: String = "Token token=${App.did}"): String


    /**
     *获取成分
     */
    @GET
    suspend fun onGetIngredient(@Url url: String): BaseResponse<ingredientsData>


    /**
     * 获取成分使用商品
     */
    @GET
    suspend fun onGetIngredientProducts(@Url url: String): BaseResponse<ProductDetailData>

    /****
     ** 搜索成分
     */
    @GET
    suspend fun onSearchIngredient(@Url url: String = "https://detect.example/ingredients/search", @Query("key") keyWord: String): BaseResponse<IngredientData>


    /**
     *获取限免次数
     */
    @GET
    suspend fun getLimitCountJson(@Url url: String): JsonData

    /**
     * 获取处理后的JSON
     */
    @GET
    suspend fun getProcessedJson(@Url url: String): BaseResponse<String>

    /*****
     ** 获取所有VIP金额
     */
    @GET
    suspend fun onGetVIPMoney(@Url url: String = "https://detect.example/go/api/v1/member_plan"): BaseResponse<ArrayList<VipPriceBean>>


    /****
     ** 开通vip会员
     */
    @GET
    suspend fun onBuyMember(@Url url: String = "https://detect.example/go/api/v1/buy_member", @Header("Authorization") token: String = "Token token=${App.did}", @Query("plan_id") plan_id: String): BaseResponse<PayOrderWxBean>


    /****
     ** 登录
     */
    @POST
    suspend fun login(@Url url: String = "https://detect.example/go/api/v1/auth", @Body requestBody: Map<String, String>): BaseResponse<LoginResult>

    /****
     ** 获取验证码
     */
    @POST
    suspend fun getCode(@Url url: String = "https://detect.example/go/api/v1/sms", @Body requestBody: Map<String, String>): BaseResponse<String>


    /****
     ** 微信支付
     */
    @FormUrlEncoded
    @POST("pro_users/orders_by_wx_pay")
    suspend fun createWxPayProOrder(
        @Field("rule_id") rule_id: String,
        @Field("device_id") device_id: String = App.did ?: "",
    ): WxPayOrderResponse

    /****
     ** 创建检测订单
     */
    @FormUrlEncoded
    @POST
    suspend fun aiIdentifyCreate(
        @Url url: String = "https://detect.example/api/v1/identify",
        @Header("Authorization") token: String = "${App.did}",
        @Field("product_id") product_id: Int,
        @Field("public") isPublic: Boolean,
    ): BaseResponse<AIIdentify>

    /****
     ** 更新产品检测状态
     */
    @FormUrlEncoded
    @PUT
    suspend fun aiIdentifyUpdate(
        @Url url: String = "",
        @Header("Authorization") token: String = "${App.did}",
        @Field("identify_status") identify_status: Int,
    ): BaseResponse<AIIdentify>

    /****
     ** 对产品部位进行打分操作
     */
    @FormUrlEncoded
    @POST
    suspend fun aiPartCreate(
        @Url url: String = "",
        @Header("Authorization") token: String = "${App.did}",
        @Field("part_score") part_score: Double,
        @Field("part_name") part_name: String,
        @Field("part_status") part_status: Int,
    ): BaseResponse<List<AIIdentify>>


    /****
     ** 获取所有AI检测产品列表
     */
    @GET
    suspend fun getAIIdentifies(
        @Url url: String = "https://detect.example/api/v1/identify",
        @Header("Authorization") token: String = "Token token=${App.did}",
        @Query("device_id") device_id: String = "${App.did}"
    ): BaseResponse<Identifys>
    /****
     ** 获取品牌下拉列表
     */
    @GET("https://detect.example/api/v1/identify/brand")
    suspend fun getAIIdentifiesBrand(): BrandHotResponse

    /****
     ** 删除AI检测产品
     */
    @DELETE("https://detect.example/api/v1/identify/{id}")
    suspend fun aiIdentifyDelete(
        @Header("Authorization") token: String = "${App.did}",
        @Path("id") id: Int,
    ): BaseResponse<AIIdentify>

    /*****
     * 获取单个检测产品
     */
    @GET
    suspend fun getAiIdentify(@Url url: String, @Header("Authorization") token: String = "${App.did}"): BaseResponse<AIIdentify>

    /*****
     * 获取所有检测产品
     */
    @GET("https://detect.example/api/v1/identify")
    suspend fun getAiProductLists(@Header("Authorization") token: String = "${App.did}"): BaseResponse<List<AIIdentify>>

    /*****
     * 获取检测产品评分列表
     */
    @GET("https://detect.example/api/v1/identify/product/{id}")
    suspend fun getAiProductList(@Path("id") id: Int): BaseResponse<List<Product>>

    /***
     * 自定定义商品
     */
    @FormUrlEncoded
    @POST
    suspend fun createCosmeticCustom(
        @Url url: String,
        @Header("Authorization") token: String? = "${App.did}",
        @Field("name") name: String,
        @Field("brand_id") bid: String
    ): BaseResponse<brandsResp>

    /**
     *
     * 获取配置项
     */
    @GET
    suspend fun getConfig(@Url url: String): Config
}
