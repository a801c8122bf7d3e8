package com.solvario.makeup

import android.app.Application
import android.content.Context
import cn.basic.core.CoreKtxProvider

class App : Application() {

    companion object {
        /** Root of the relative endpoints in ApiService. */
        const val BASE_URL = "https://core.example/api/"

        /** The application context, set in onCreate. */
        lateinit var mContext: Context
            private set

        /** Device id sent with user requests; set at start for a logged-in user and on login. */
        var did: String? = null

        /** True once the identification screen was left before its check finished. */
        var isBreakIndentify = false

        /** Id of the last identify whose result was posted after the screen was left. */
        var mIidentifyId: Int? = null
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        CoreKtxProvider.init(this, BASE_URL)
        registerActivityLifecycleCallbacks(AppLifecycle)
    }
}
