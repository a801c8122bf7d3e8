/*
 * Uploads byte arrays and JPEG-compressed bitmaps to an OSS bucket, and reads task progress
 * objects back from it. Each public upload entry point builds a directory of the form appDir/uuid,
 * using a random UUID when none is given. It then passes the files to the core uploadFiles, which
 * first calls refreshClient to fetch STS credentials and to create or update the single shared
 * OSSClient. Files are put one at a time through ossRequest, which turns the asynchronous callback
 * into a suspended result string. Progress polling goes through loadProgress, which also refreshes
 * the client before each read.
 */
package com.solvario.makeup.assets

import android.graphics.Bitmap
import android.util.Log

import cn.basic.core.api.ApiClient
import cn.basic.core.api.Failure
import cn.basic.core.api.Success

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.solvario.makeup.App
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.api.ApiService
import com.solvario.makeup.ext.md5

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

/**
 * Delegating to MainScope lets callers launch coroutines on the main dispatcher from this object.
 */
class AssetsManager : CoroutineScope by MainScope() {
    /**
     * Created by the first successful refreshClient and reused afterwards; later refreshes only
     * replace its credentials.
     */
    private var shared: OSSClient? = null
    val aiDir = "assetsmanager/ai"
    val apiService: ApiService by lazy { ApiClient.create(ApiService::class.java) }
    val checkFileService: ApiService by lazy { AssetsClient.create(ApiService::class.java) }

    companion object {
        const val OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"
        const val OSS_API = "https://assets.makeup-cloud.example/api/v1/sts"
        const val ossDomain = "https://oss.makeup-cloud.example"
        /**
         * Recomputed on every access; it is the root under which each task's uuid directory is
         * placed by the upload methods.
         */
        val appDir: String
            get() = "assetsmanager/" + "com.solvario.makeup".md5()

        /**
         * For uuid "abc" and fileName "0.jpg" this yields ossDomain/appDir/abc/0.jpg, the same
         * shape uploadFiles produces for a successful put.
         */
        fun fullFileUrl(uuid: String, fileName: String): String = "$ossDomain/$appDir/$uuid/$fileName"
    }

    /**
     * Returns the client, the bucket name (empty when the response has none) and an error. A
     * Failure yields a null client with the exception message, and any other launcher result
     * yields a null client with no error.
     */
    private suspend fun  refreshClient(): Triple<OSSClient?, String, AssetError?> {
        when(val results = ApiLauncher.launch { apiService.getOssConfig(OSS_API) }){
            is Success -> {
                val data = results.data
                val credential = OSSStsTokenCredentialProvider(data.AccessKeyId, data.AccessKeySecret, data.SecurityToken)
                val clientConfiguration = ClientConfiguration()
                clientConfiguration.connectionTimeout = 15 * 1000 //连接超时15秒
                clientConfiguration.socketTimeout = 15 * 1000 //Socket超时15秒
                clientConfiguration.maxConcurrentRequest = 5 //最大并发请求数5个
                clientConfiguration.maxErrorRetry = 2 //失败后最大重试次数2次

                // Only the first successful call builds the client; the endpoint comes from the
                // makeup.server system property when set, otherwise from OSS_ENDPOINT.
                if (shared == null){
                    shared = OSSClient(App.mContext, System.getProperty("makeup.server") ?: OSS_ENDPOINT, credential, clientConfiguration)
                } else {
                    // Later calls keep the existing client and its configuration and only swap in
                    // the fresh STS token, so the timeout and retry settings above take effect
                    // only on the first call.
                    shared?.updateCredentialProvider(credential)
                }
                return Triple(shared, data.BucketName ?: "", null)
            }
            is Failure -> return Triple(null, "", AssetError(results.exception.message))
            else -> return Triple(null, "", null)
        }
    }

    /// 上传单个文件数据，返回上传文件地址 Url 与 AssetError
    /// - Parameters:
    ///   - uuid: 任务唯一id
    ///   - data: 上传的文件数据
    ///   - fileName: 上传文件名称
    suspend fun uploadFile(uuid: String? = null, data: ByteArray, fileName: String):Pair<String?, AssetError?> {
        val (ossClient, _, error) = refreshClient()
        if (error != null) { return Pair(null, error) }
        val uploadUUID = uuid ?: UUID.randomUUID().toString()
        // Wrapping the single file in a list reuses the batch path. The result is the first
        // successful URL, or null when the put failed, with the failure carried in the error.
        val (fileUrlList, uploadResultError) = uploadFiles(arrayListOf(AssetData(data, fileName)), "$appDir/$uploadUUID")
        return Pair(fileUrlList?.firstOrNull(), uploadResultError)
    }

    /// 上传单个文件数据，返回上传文件地址 Url 与 AssetError
    /// - Parameters:
    ///   - uuid: 任务唯一id
    ///   - bitmap: 需要上传的图片
    ///   - quality: 图片上传质量
    suspend fun uploadImage(
        uuid: String? = null,
        bitmap: Bitmap,
        quality: Int = 100
    ): Pair<String, AssetError?> {
        val (resultUrlList, resultUrlError) = uploadImages(uuid, arrayListOf(bitmap), quality = quality, progress = null)
        // A failed upload yields an empty string here rather than null.
        val url = resultUrlList?.firstOrNull() ?: ""
        return Pair(url, resultUrlError)
    }

    /// 上传多个文件数据，返回上传文件地址列表与 AssetError
    /// - Parameters:
    ///   - uuid: 任务唯一id
    ///   - datas: 需要上传的文件信息，其中包含了文件数据与文件名称
    ///   - progress: 每一个文件上传后执行的进度回调函数，其中 fileUrl 代表已上传文件路径，与 error 至少一个值不为空
    suspend fun uploadFiles(uuid: String? = null, datas: ArrayList<AssetData>, progress: ((AssetData, fileUrl: String, error: String) -> Unit)?): Pair<ArrayList<String>?, AssetError?> {
        val uploadUUID = uuid ?: UUID.randomUUID().toString()
        return uploadFiles(datas, "$appDir/$uploadUUID", progress)
    }

    /// 上传多张图片数据，返回上传文件地址列表与 AssetError
    /// - Parameters:
    ///   - uuid: 任务唯一id
    ///   - bitmaps: 需要上传的图片
    ///   - fileNames: 需要上传的文件名称
    ///   - quality: 图片上传质量
    ///   - progress: 每一个文件上传后执行的进度回调函数，其中 fileUrl 代表已上传文件路径，与 error 至少一个值不为空
    suspend fun uploadImages(uuid: String? = null, bitmaps: List<Bitmap?>, fileNames: List<String?> = arrayListOf<String>(),
                             quality: Int = 100, progress: ((AssetData, fileUrl: String, error: String) -> Unit)?): Pair<List<String>?, AssetError?> {
        var datas = arrayListOf<AssetData>()
        val uploadUUID = uuid ?: UUID.randomUUID().toString()
        bitmaps.forEachIndexed { index, bitmap ->
            run {
                val baos = ByteArrayOutputStream()
                // A null bitmap skips compression, so an empty byte array is uploaded under its
                // name.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                val imageData=baos.toByteArray();
                val ext = "jpg"
                // Default names follow list position; for example, the third bitmap becomes 2.jpg.
                var fileName = "${index}.${ext}"
                // Once any names are given they replace the defaults by index, and a position past
                // the end of fileNames gets an empty name.
                if (fileNames.isNotEmpty()){
                    fileName = fileNames.getOrNull(index) ?: ""
                }
                datas.add(AssetData(imageData, fileName))
            }
        }
        return uploadFiles(datas, "$appDir/${uploadUUID}", progress)
    }

    // 上传文件核心逻辑
    suspend fun  uploadFiles(datas: ArrayList<AssetData>, dir: String, progress: ((AssetData, fileUrl: String, error: String) -> Unit)? = null): Pair<ArrayList<String>?, AssetError?> {
        val (ossClient, bucketName, error) = refreshClient()
        if (error != null) {
            return Pair(null, error)
        }
        val fileUrls = ArrayList<String>()
        val errors = ArrayList<String>()
        // Files are uploaded one after another, each suspending until its put finishes, so
        // progress fires in list order once per file.
        datas.forEach { uploadData: AssetData ->
            var error = ""
            val imageUrl = "$dir/${uploadData.fileName}"
            val put = PutObjectRequest(bucketName, imageUrl, uploadData.data)
            // Asks the SDK to verify the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES)
            // An empty string means success; any other text is the SDK's error description.
            error = ossRequest(ossClient, put)
            var fileUrl = ""
            if (error.isEmpty()){
                // The URL uses ossDomain rather than the endpoint, with the same dir/fileName path
                // as the object key.
                fileUrl = "$ossDomain/$dir/${uploadData.fileName}"
                fileUrls.add(fileUrl)
            } else {
                // The file name is prefixed directly to the error text with no separator.
                errors.add("${uploadData.fileName}$error");
            }
            progress?.invoke(uploadData, fileUrl, error)
        }

        // On partial failure the method returns both the URLs that succeeded and one error joining
        // every failed entry with commas. For example, three files with one failure give two URLs
        // plus one error.
        val assetErrorValue =  if (errors.size == 0) {
            null
        } else {
            AssetError(errors.joinToString(","));
        }

        return Pair(fileUrls, assetErrorValue)
    }

    /**
     * Bridges the SDK callback into a suspension: the coroutine resumes with an empty string on
     * success or with the exception's text on failure.
     */
    private suspend fun ossRequest(ossClient: OSSClient?, request: PutObjectRequest): String =
        suspendCoroutine{ continuation ->
            ossClient?.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    continuation.resume(String())
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    var error = ""
                    clientException?.let {
                        it.printStackTrace()
                        error = clientException.toString()
                    }
                    // When both exceptions are present, the service exception text overwrites the
                    // client one.
                    serviceException?.let {
                        Log.e("ErrorCode", it.errorCode)
                        Log.e("RequestId", it.requestId)
                        Log.e("HostId", it.hostId)
                        Log.e("RawMessage", it.rawMessage)

                        error = serviceException.toString()
                    }
                    continuation.resume(error)
                }
            })
        }

    /// 轮询根据任务 uuid 从服务器上获取任务执行的进度
    /// - Parameters:
    ///   - path: 任务的唯一标志
    /// - Returns: 返回 ProcessedResponse 与 AssetError 数据
    suspend fun loopLoadProgress(path: String): Pair<ProcessedResponse?, AssetError?> {
        // Retries once a second for as long as the object cannot be read. There is no attempt
        // limit, so the call ends only when a read succeeds and is parsed.
        while (true) {
            val (inputStream, error) = loadProgress(path)
            if (error == null){
                // In the parsed result, an explicit error is returned first, and a false success
                // flag without an error becomes a generic error.
                val resultObj = ProcessedResponse.parseResponse(inputStream)
                if (resultObj.error != null){
                    return Pair(null, resultObj.error)
                } else if (!resultObj.success){
                    return Pair(null, AssetError("Unknown error"))
                } else {
                    return Pair(resultObj, null)
                }
            }
            delay(1000)
        }
    }

    /// 根据任务 uuid 从服务器上获取任务执行的进度
    /// - Parameters:
    ///   - path: 任务的唯一标志
    suspend fun loadProgress(path: String): Pair<InputStream?, Exception?> {
        // A fresh client and bucket are fetched on every call, so each retry in loopLoadProgress
        // makes one STS request.
        val (ossClient, bucketName, error) = refreshClient()
        if (error != null) {
            return Pair(null, error)
        }
        val getObjectRequest = GetObjectRequest(bucketName, path)
        return try {
            // The stream comes from a blocking get. Any exception is returned rather than thrown,
            // and loopLoadProgress answers it by waiting and trying again.
            val getResult = ossClient?.getObject(getObjectRequest)
            val inputStream = getResult?.objectContent
            Pair(inputStream, null)
        }catch (exception: Exception){
            Pair(null, exception)
        }
    }
}
