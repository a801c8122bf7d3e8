// Stand-in for FlowLayout (com.zhy.view.flowlayout), which is not served: only the members this
// project calls.
package com.zhy.view.flowlayout

import android.view.View

/** Makes one view per item of [datas] for a [TagFlowLayout]. */
abstract class TagAdapter<T>(private val datas: List<T>) {

    abstract fun getView(parent: FlowLayout, position: Int, t: T?): View

    fun getCount(): Int = datas.size

    fun getItem(position: Int): T = datas[position]

    internal fun createView(parent: FlowLayout, position: Int): View = getView(parent, position, getItem(position))
}
