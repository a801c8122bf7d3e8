/*
 * Checks the two location permissions when the activity initializes and goes on to
 * fetchCsjSplashAd either way. Missing permissions are requested under code 100. The system result
 * passes through EasyPermissions, which calls back into this activity, so both grant and denial
 * end in the same fetch.
 */
package com.solvario.makeup.feature.launch

import android.os.Bundle
import com.solvario.makeup.base.BaseActivity
import com.solvario.makeup.databinding.ActivityReopenSplashBinding
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ReOpenSplashActivity : BaseActivity<ActivityReopenSplashBinding>(), EasyPermissions.PermissionCallbacks {

    override fun bindingView(): ActivityReopenSplashBinding {
        return ActivityReopenSplashBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        checkPermissions()
    }

    /**
     * EasyPermissions runs this again once every permission for code 100 is granted, and that
     * second pass takes the hasPermissions branch.
     */
    @AfterPermissionGranted(100)
    fun checkPermissions() {
        val perms = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"

        )

        if (EasyPermissions.hasPermissions(this, *perms)) {
            fetchCsjSplashAd()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "",
                100,
                *perms
            )

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding is required: without it neither onPermissionsDenied nor the annotated
        // re-check would fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        fetchCsjSplashAd()
    }


    private fun fetchCsjSplashAd() {

    }

    /**
     * Because super is not called, the back key does not close this screen.
     */
    override fun onBackPressed() {
    }
}
