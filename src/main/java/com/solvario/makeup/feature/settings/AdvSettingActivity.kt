/*
 * Settings screen with one switch that shows and stores AppCache.advClose, plus a back arrow that
 * closes the screen.
 */
package com.solvario.makeup.feature.settings

import android.os.Bundle
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.base.BaseActivity
import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.databinding.ActivityAdvSettingLayoutBinding
import com.solvario.makeup.ext.click

class AdvSettingActivity: BaseActivity<ActivityAdvSettingLayoutBinding>() {

    override fun bindingView(): ActivityAdvSettingLayoutBinding {
        return ActivityAdvSettingLayoutBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        // Runs before the listener is attached, so restoring the saved state does not write it
        // back; when the flag is false the switch keeps its layout default.
        if(AppCache.advClose) binding.switchButton.isChecked = true
        binding.ivBack.click { finish() }
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            AppCache.advClose = isChecked
        }
    }


}
