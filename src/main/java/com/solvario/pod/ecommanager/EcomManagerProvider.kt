/*
 * Holds the shop SDK settings in one shared instance and starts the Kepler SDK with them. Callers
 * chain the setters, and each setter stores one value and returns the same instance. Then they
 * call build, which checks the key pair, takes the Application from the stored context if none was
 * set, and passes the values to KeplerApiManager.asyncInitSdk. The context given to with is kept
 * in the companion and also backs themeColor, so with must run before build and before themeColor
 * is read.
 */
package com.solvario.pod.ecommanager

import android.app.Application
import android.content.Context
import cn.basic.core.util.LogUtil
import com.kepler.jd.Listener.AsyncInitListener
import com.kepler.jd.login.KeplerApiManager

class EcomManagerProvider {
    companion object {
        /**
         * This is set only through with, and reading it earlier throws. Two reads depend on it:
         * build, when no Application was set, and every read of themeColor.
         */
        lateinit var mContext: Context
            private set
        val shared by lazy { EcomManagerProvider() }
    }

    var application: Application? = null; private set
    var appKey: String = ""; private set
    var keySecret: String = ""; private set
    var deviceId: String = ""; private set
    var bundleId: String = ""; private set
    var androidId: String = ""; private set
    /**
     * null marks that no custom color was set, so themeColor falls back to the c_00b7d6 resource.
     */
    private var customThemeColor: Int? = null;
    val themeColor: Int
        get() {
            return customThemeColor ?: mContext.resources.getColor(R.color.c_00b7d6)
        }

    /** appKey */
    fun setAppKey(appKey: String): EcomManagerProvider {
        this.appKey = appKey
        return this
    }

    /** keySecret */
    fun setKeySecret(keySecret: String): EcomManagerProvider {
        this.keySecret = keySecret
        return this
    }

    /** 可选 */
    fun setDeviceId(deviceId: String): EcomManagerProvider {
        this.deviceId = deviceId
        return this
    }

    /** 可选 */
    fun setBundleId(bundleId: String): EcomManagerProvider {
        this.bundleId = bundleId
        return this
    }

    fun with(context: Context): EcomManagerProvider {
        mContext = context
        return this
    }

    fun setAndroidId(androidId: String): EcomManagerProvider {
        this.androidId = androidId
        return this
    }

    fun setApplication(application: Application): EcomManagerProvider {
        this.application = application
        return this
    }

    /** 设置主题色 */
    fun setThemeColor(themeColor: Int): EcomManagerProvider {
        this.customThemeColor = themeColor
        return this
    }

    fun build() {
        // Only the key pair is checked here, so an empty androidId is still passed on to the SDK.
        if (appKey.isEmpty() || keySecret.isEmpty()) {
            throw NullPointerException(
                "EcomManagerProvider: appKey and keySecret can't be empty"
            )
        }

        if (application == null) {
            // The stored context must itself be an Application at this point, or the cast throws.
            application = mContext as Application
        }

        // SDK初始化
        KeplerApiManager.asyncInitSdk(
            application, appKey, keySecret, androidId, { "oaid" }, object : AsyncInitListener {
                override fun onSuccess() {
                    // 授权成功
                    LogUtil.e(">>>>>>>>>>>>>>>>>> initJDUnionSDK success")
                }

                override fun onFailure() {
                    // 授权失败
                    LogUtil.e("Kepler asyncInitSdk 授权失败，请检查 lib 工程资源引用；" + "包名,签名证书是否和注册一致")
                }
            }
        )
    }
}
