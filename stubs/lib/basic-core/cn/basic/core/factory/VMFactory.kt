// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Makes view models through their no-argument constructor. */
class VMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getDeclaredConstructor().newInstance()

    companion object {
        /** The owner's view model of [klass], made on first request and shared afterwards. */
        fun <VM : ViewModel> findVM(owner: ViewModelStoreOwner, klass: Class<VM>): VM =
            ViewModelProvider(owner, VMFactory()).get(klass)
    }
}
