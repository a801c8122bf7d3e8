// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.basic.core.common.ILoading
import cn.basic.core.factory.VMFactory
import com.gyf.immersionbar.ImmersionBar

/**
 * An activity with a view binding and a view model. onCreate sets the content from
 * [bindingView], gets [vm] of [getViewModelClass] from this activity's store, then calls [init]
 * and [initListener].
 */
abstract class BasicVMActivity<T : ViewBinding, VM : BasicViewModel> : AppCompatActivity() {
    lateinit var binding: T
        private set

    lateinit var vm: VM
        private set

    abstract fun bindingView(): T

    abstract fun getViewModelClass(): Class<VM>

    abstract fun init(savedInstanceState: Bundle?)

    /** Called right after [init]; the place for click listeners. */
    open fun initListener() {}

    /** The loading indicator a subclass offers for this screen. */
    abstract fun getLoadingView(): ILoading

    fun getVM(): VM = vm

    /** Immersive status bar: transparent, with the content drawn beneath it. */
    fun applySinking() {
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingView()
        setContentView(binding.root)
        vm = VMFactory.findVM(this, getViewModelClass())
        init(savedInstanceState)
        initListener()
    }
}
