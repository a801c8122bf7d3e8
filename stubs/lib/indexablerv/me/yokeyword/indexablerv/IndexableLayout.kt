// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which is not served: only the
// members this project calls.
package me.yokeyword.indexablerv

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView listing the header adapters' rows, then the [adapter]'s entities grouped under
 * one title row per index letter.
 */
class IndexableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView = RecyclerView(context)

    var layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
        set(value) {
            recyclerView.layoutManager = value
        }

    var adapter: IndexableAdapter<*>? = null
        set(value) {
            field?.onChanged = null
            field = value
            value?.onChanged = ::refresh
            refresh()
        }

    private val headers = ArrayList<IndexableHeaderAdapter<*>>()
    private val rows = ArrayList<Row>()
    private val rowAdapter = RowAdapter()

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = rowAdapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addHeaderAdapter(adapter: IndexableHeaderAdapter<*>) {
        headers.add(adapter)
        adapter.onChanged = ::refresh
        refresh()
    }

    /**
     * Title rows here are plain list rows that scroll away with their group, unlike the library's
     * IndexableLayout, which can also pin the current group's title at the top of the list.
     */
    private fun refresh() {
        rows.clear()
        val list = adapter
        headers.forEach { header ->
            // Title rows use the list adapter's title holder, so there are none without it.
            if (header.indexTitle != null && list != null) {
                rows.add(Row(TYPE_TITLE, title = header.indexTitle))
            }
            repeat(header.count) { rows.add(Row(header.getItemViewType(), position = it, header = header)) }
        }
        list?.groups()?.forEach { (title, positions) ->
            rows.add(Row(TYPE_TITLE, title = title))
            positions.forEach { rows.add(Row(TYPE_CONTENT, position = it)) }
        }
        rowAdapter.notifyDataSetChanged()
    }

    private class Row(
        val type: Int,
        val title: String? = null,
        val position: Int = 0,
        val header: IndexableHeaderAdapter<*>? = null
    )

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = rows[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TYPE_TITLE -> adapter!!.onCreateTitleViewHolder(parent)
                TYPE_CONTENT -> adapter!!.onCreateContentViewHolder(parent)
                else -> headers.first { it.getItemViewType() == viewType }.onCreateContentViewHolder(parent)
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            when {
                row.header != null -> row.header.bind(holder, row.position)
                row.type == TYPE_TITLE -> adapter?.onBindTitleViewHolder(holder, row.title)
                else -> adapter?.bindContent(holder, row.position)
            }
        }
    }

    private companion object {
        const val TYPE_TITLE = Int.MAX_VALUE
        const val TYPE_CONTENT = Int.MAX_VALUE - 1
    }
}
