package app.tags

interface OnClickTagListener {
    /**
     * Single callback carrying the tag group that was tapped.
     */
    fun onTagClick(group: ImageTagGroup)
}
