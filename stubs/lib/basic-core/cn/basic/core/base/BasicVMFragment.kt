// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.basic.core.common.ILoading
import cn.basic.core.factory.VMFactory

/**
 * A fragment with a view binding and a view model: [vm] of [getViewModelClass] comes from this
 * fragment's store in onCreate, the view is [bindingView]'s root, and [init] runs once the view
 * is created.
 */
abstract class BasicVMFragment<T : ViewBinding, VM : BasicViewModel> : Fragment() {
    lateinit var binding: T
        private set

    lateinit var vm: VM
        private set

    abstract fun bindingView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): T

    abstract fun getViewModelClass(): Class<VM>

    abstract fun init(savedInstanceState: Bundle?)

    /** The loading indicator a subclass offers for this screen. */
    abstract fun getLoadingView(): ILoading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = VMFactory.findVM(this, getViewModelClass())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingView(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState)
    }
}
