// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which is not served: only the
// members this project calls.
package me.yokeyword.indexablerv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Supplies the title rows (one per index letter) and the content rows (one per entity) that
 * [IndexableLayout] shows.
 */
abstract class IndexableAdapter<T : IndexableEntity> {
    private var datas: List<T> = emptyList()
    private var contentClickListener: OnItemContentClickListener<T>? = null

    /** Set by the [IndexableLayout] showing this adapter, to rebuild its rows. */
    internal var onChanged: (() -> Unit)? = null

    abstract fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder

    abstract fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder

    abstract fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, indexTitle: String?)

    abstract fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, entity: T?)

    fun setDatas(datas: List<T>?) {
        this.datas = datas?.toList() ?: emptyList()
        onChanged?.invoke()
    }

    fun setOnItemContentClickListener(listener: OnItemContentClickListener<T>) {
        contentClickListener = listener
        onChanged?.invoke()
    }

    /**
     * Positions in the data list, grouped by index: the index field's first character when it is
     * a letter (upper-cased), else "#"; groups sorted A..Z, then "#", data order kept inside a group.
     */
    internal fun groups(): List<Pair<String, List<Int>>> {
        val groups = HashMap<String, MutableList<Int>>()
        datas.forEachIndexed { position, entity ->
            val field: String? = entity.getFieldIndexBy()
            val first = field?.firstOrNull()?.uppercaseChar()
            val index = if (first != null && first in 'A'..'Z') first.toString() else "#"
            groups.getOrPut(index) { ArrayList() }.add(position)
        }
        return groups.entries
            .sortedWith(compareBy({ it.key == "#" }, { it.key }))
            .map { it.key to it.value }
    }

    internal fun bindContent(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = datas[position]
        contentClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                listener.onItemClick(v, position, holder.bindingAdapterPosition, entity)
            }
        }
        onBindContentViewHolder(holder, entity)
    }

    fun interface OnItemContentClickListener<T> {
        /** [originalPosition] is the place in the list given to setDatas, [currentPosition] the row. */
        fun onItemClick(v: View, originalPosition: Int, currentPosition: Int, entity: T?)
    }
}
