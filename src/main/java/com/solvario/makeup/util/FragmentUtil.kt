/*
 * Switches fragments inside one container through a single FragmentManager. showFragment hides
 * whichever fragment it showed last, then shows or adds the new one and remembers it in
 * curFragment; replaceFragment and clear leave curFragment as it is. Every transaction uses
 * commitAllowingStateLoss, so a change made after state is saved can be lost on restore.
 */
package com.solvario.makeup.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentUtil(val manager: FragmentManager) {

    private var curFragment: Fragment? = null

    fun showFragment(fragment: Fragment, id: Int) {
        val transaction =  manager.beginTransaction()
        // 隐藏当前的Fragment
        if (curFragment != null) {
            transaction?.hide(curFragment!!)
        }
        // A fragment that is already added is only shown again, because adding it a second time
        // would throw.
        if (fragment.isAdded) {
            transaction?.show(fragment)
        } else {
            transaction
                ?.add(id, fragment)
                ?.show(fragment)
        }
        transaction?.commitAllowingStateLoss()
        curFragment = fragment
    }

    fun replaceFragment(fragment: Fragment, id: Int) {
        val transaction =  manager.beginTransaction()
        transaction.replace(id, fragment)
        transaction.commitAllowingStateLoss()
    }

    fun clear() {
        val transaction =  manager.beginTransaction()
        manager.fragments?.map {
            transaction?.remove(it)
        }
        transaction?.commitAllowingStateLoss()
    }
}
