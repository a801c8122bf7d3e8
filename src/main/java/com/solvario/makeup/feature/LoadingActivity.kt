/*
 * Startup screen that makes sure the privacy agreement has been accepted, then continues to the
 * main screen. init calls checkPersonInfo. On first run it shows the agreement dialog: declining
 * closes the activity, and accepting saves a flag and initialises UMeng analytics. After that, the
 * device id is restored for logged-in users, the ad SDK hook runs, and LimitManager's config
 * callback triggers navigation. The permission path goes through EasyPermissions and code 100.
 */
package com.solvario.makeup.feature

import android.Manifest
import android.content.Intent
import android.os.Bundle
import cn.basic.core.ktx.launchUI
import com.solvario.makeup.App
import com.solvario.makeup.base.BaseActivity
import com.solvario.makeup.databinding.ActivityLoadingBinding
import com.solvario.makeup.feature.dialog.PrivateAgreementDialog
import com.solvario.makeup.feature.limit.LimitManager
import com.solvario.makeup.feature.main.MainActivity
import com.solvario.makeup.model.User
import com.solvario.makeup.util.SpUtil
import com.umeng.commonsdk.UMConfigure
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class LoadingActivity : BaseActivity<ActivityLoadingBinding>(),
    EasyPermissions.PermissionCallbacks {

    override fun bindingView(): ActivityLoadingBinding {
        return ActivityLoadingBinding.inflate(layoutInflater)
    }

    /**
     * Back presses are swallowed, so the user cannot leave while startup is in progress.
     */
    override fun onBackPressed() = Unit

    override fun init(savedInstanceState: Bundle?) {
        applySinking()
        checkPersonInfo {
            if (User.isLogin()) {
                // Only logged-in users supply a device id; otherwise App.did keeps its existing
                // value.
                App.did = User.current?.deviceId.orEmpty()
            }
            initAdSDK()
            launch()
        }
    }

    private fun launch() {
        // Navigation waits until getConfig invokes this callback.
        LimitManager.shared(this).getConfig { gotoMainActivity() }
    }

    private fun gotoMainActivity() {
        // launchUI runs the navigation on the UI thread, whichever thread the config callback
        // arrives on.
        launchUI {
            // A negative request code makes this behave like startActivity, so no result is
            // delivered; finish drops the loading screen from the back stack.
            startActivityForResult(Intent(this@LoadingActivity, MainActivity::class.java), -1)
            finish()
        }
    }

    private fun checkPersonInfo(onNext: () -> Unit = {}) {
        // If SpUtil.get() returns null, the flag counts as not shown, so the dialog appears.
        val hasBeenShownPersonInfoDialog =
            SpUtil.get()?.getBoolean("hasBeenShownPersonInfoDialog", false) == true
        if (hasBeenShownPersonInfoDialog) {
            onNext()
            return
        }

        // The decline callback finishes the activity, so onNext never runs; the accept callback
        // saves the flag before continuing.
        PrivateAgreementDialog.show(this, { finish() }, {

            SpUtil.cache {
                putBoolean("hasBeenShownPersonInfoDialog", true)
            }

            UMConfigure.init(
                this, "YOUR_UMENG_APP_KEY",
                "", UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            onNext()

        })
    }

    /**
     * EasyPermissions calls this again once all of code 100's permissions are granted.
     */
    @AfterPermissionGranted(100)
    fun checkPermissions() {
        // 需要申请的权限
        val perms = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // 看看需要不需要动态申请权限
        if (!isFirstLoad() || EasyPermissions.hasPermissions(this, *perms)) {
            // isFirstLoad is evaluated first and flips the stored flag, so later launches reach
            // here even without grants.
            fetchCsjSplashAd()
            return
        }

        // 动态申请权限
        EasyPermissions.requestPermissions(this, "", 100, *perms)
    }

    /**
     * The first call returns true and stores false, so later calls return false.
     */
    private fun isFirstLoad(): Boolean {
        val isFirstLoad =
            SpUtil.get()?.getBoolean("isFirstLoad", true) ?: true
        if (isFirstLoad) {
            SpUtil.cache {
                putBoolean("isFirstLoad", false)
            }
        }
        return isFirstLoad
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions dispatch to the granted and denied callbacks and to the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Refusal still continues to the splash ad, so denying permissions does not block startup.
        fetchCsjSplashAd()
    }

    private fun fetchCsjSplashAd() {
    }

    private fun initAdSDK() {
    }
}
