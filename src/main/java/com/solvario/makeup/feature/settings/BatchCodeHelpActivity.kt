/*
 * Static help screen: it inflates its layout, sets dark status bar text, calls applySinking and
 * wires the back arrow to finish, loading no data.
 */
package com.solvario.makeup.feature.settings

import android.os.Bundle
import cn.basic.core.util.StatusBarUtil
import com.solvario.makeup.base.BaseActivity
import com.solvario.makeup.databinding.ActivityBatchCodeHelpBinding
import com.solvario.makeup.ext.click

class BatchCodeHelpActivity: BaseActivity<ActivityBatchCodeHelpBinding>() {

    override fun bindingView(): ActivityBatchCodeHelpBinding {
        return ActivityBatchCodeHelpBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        applySinking()
        binding.ivBack.click { finish() }
    }
}
