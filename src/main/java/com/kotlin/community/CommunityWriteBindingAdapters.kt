/*
 * Data binding adapters for the community write screen's category and photo lists. Like the list
 * screen adapters, each RecyclerView adapter is created once with its spacing decoration and then
 * reused. Later binds swap the list in place and trigger a full refresh.
 */
@file:JvmName("CommunityWriteBindingAdapters")
package com.kotlin.community

import community.adapter.CategoryAdapter
import community.adapter.PhotoAdapter
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.community.viewmodel.CommunityWriteViewModel
import com.kotlin.model.Image
import com.kotlin.util.ScreenUtil
import app.ui.widget.ItemOffsetDecoration

@BindingAdapter("app:communityWriteViewModel", "app:communityCategory")
fun RecyclerView.bindCategories(vm: CommunityWriteViewModel, categories: List<CommunityCategory>?) {
    // A null category list skips the bind completely and keeps whatever was shown before, unlike
    // bindCommunities, which clears the list.
    if (categories == null) return
    val adapter = this.adapter as? CategoryAdapter
    if (adapter != null) {
        adapter.list = categories
        adapter.notifyDataSetChanged()
    } else {
        val categoryAdapter = CategoryAdapter(vm, categories)
        // The spacing decoration is added only on creation, so rebinding does not stack extra
        // gaps.
        addItemDecoration(ItemOffsetDecoration(0, 0, ScreenUtil.dp12, 0))
        this.adapter = categoryAdapter
    }
}

@BindingAdapter("app:communityWriteViewModel", "app:communityWritePhotoList")
fun RecyclerView.bindWritePhotos(vm: CommunityWriteViewModel, photoList: MutableList<Image?>) {
    val adapter = this.adapter as? PhotoAdapter
    if (adapter != null) {
        // The list is reassigned on every bind, even when it is the same instance, and then fully
        // redrawn.
        adapter.list = photoList
        adapter.notifyDataSetChanged()
    } else {
        val adapter = PhotoAdapter(vm, photoList)
        addItemDecoration(ItemOffsetDecoration(0, 0, ScreenUtil.dpToPx(5), 0))
        this.adapter = adapter
    }
}
