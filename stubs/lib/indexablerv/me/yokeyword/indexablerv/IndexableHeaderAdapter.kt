// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which is not served: only the
// members this project calls.
package me.yokeyword.indexablerv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows shown above the indexed list of an [IndexableLayout], under a title row [indexTitle]
 * (none when null) drawn with the list adapter's title holder. [index] is the letter the real
 * library puts in its side bar; this stand-in has no side bar.
 */
abstract class IndexableHeaderAdapter<T>(val index: String?, val indexTitle: String?, datas: List<T>?) {
    private val datas: MutableList<T> = datas?.toMutableList() ?: ArrayList()

    internal var onChanged: (() -> Unit)? = null

    internal val count: Int
        get() = datas.size

    /** View type of this adapter's rows; each header adapter of a layout needs its own. */
    abstract fun getItemViewType(): Int

    abstract fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder

    abstract fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, entity: T?)

    open fun removeData(data: T?) {
        if (datas.remove(data)) {
            onChanged?.invoke()
        }
    }

    internal fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        onBindContentViewHolder(holder, datas[position])
    }
}
