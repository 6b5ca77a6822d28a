/*
 * BaseView contract that declares its own setRefreshing and sets result tags and the save state.
 */
package app.view.contract

import com.kotlin.model.treatment.Tag

interface TagListView : BaseView {
    fun setRefreshing(refreshing: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun setResultTags(listDB: ArrayList<Tag>)
    fun setupViews()
}
