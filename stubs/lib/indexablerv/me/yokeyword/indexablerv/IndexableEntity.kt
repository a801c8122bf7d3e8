// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which is not served: only the
// members this project calls.
package me.yokeyword.indexablerv

/**
 * An entity listed by [IndexableLayout], grouped by the first letter of [getFieldIndexBy].
 * The setters are kept because entities implement them; this stand-in converts no pinyin, so
 * it never calls them.
 */
interface IndexableEntity {
    fun getFieldIndexBy(): String

    fun setFieldIndexBy(indexField: String)

    fun setFieldPinyinIndexBy(pinyin: String)
}
