package app.category

/**
 * Indicates the implementer is able to set its view pager to a specific index.
 */
interface PagerIndexTarget
{
    // The caller supplies the index; range checking is left to the implementer.
    fun setViewPagerIndex(index: Int)
}
