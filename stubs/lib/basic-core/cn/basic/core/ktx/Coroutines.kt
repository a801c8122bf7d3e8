// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Where launchUI runs when no scope is given: lives as long as the process. */
private val appScope: CoroutineScope by lazy { MainScope() }

/** Runs [block] on the main thread in [scope] (the app-wide scope by default). */
fun launchUI(scope: CoroutineScope = appScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.Main, block = block)

/** Runs [block] on the main thread in this scope. */
@JvmName("launchUIInScope")
fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)
