// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which is not served: only the
// members this project calls.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Asks for runtime permissions from [activity]. Safe to build before the activity's onCreate: the
 * fragment manager is only used when a request is subscribed to, which must happen on the main
 * thread.
 */
class RxPermissions(private val activity: FragmentActivity) {

    /** Emits once: true when all [permissions] are granted, asking the user for any missing one. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        ask(permissions) { granted ->
            emitter.onNext(granted)
            emitter.onComplete()
        }
    }

    /** Emits one [Permission] that is granted only when all [permissions] are. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        request(*permissions).map { Permission(it) }

    private fun ask(permissions: Array<out String>, answer: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            answer(true)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = missing.toTypedArray()
        fragment.answer = answer
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
    }

    /** Headless fragment that runs one system permission request and then removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var answer: ((Boolean) -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            // An interrupted request gives an empty map, which counts as refused.
            answer?.invoke(result.isNotEmpty() && result.values.all { it })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment restored after recreation has lost its answer, so it only asks once.
            if (savedInstanceState == null) launcher.launch(permissions)
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
