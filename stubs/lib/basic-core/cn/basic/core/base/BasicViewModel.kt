// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.base

import androidx.lifecycle.ViewModel

/** The view model every screen's view model extends. */
open class BasicViewModel : ViewModel()
