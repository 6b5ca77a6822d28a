/*
 * Holds the data for a simple list dialog: item labels, optional drawables, an item click listener
 * and close-button settings.
 */
package com.kotlin.model

import com.kotlin.listeners.OnItemClickListener

data class DialogSimpleListWindow(
	var title: String = "",
	// 리스트 보여주기
	val list: ArrayList<String>,
	var drawableList: ArrayList<Int>? = null,
	var itemClickListener: OnItemClickListener? = null,

	/**
	 * 닫기 시에 필요한 데이터들
	 */
	var closeTxt: String = "",
	var closeImageButtonVisible: Boolean = false,
	var closeClickListener: (() -> Unit)? = null
) {
	/**
	 * Uses an empty title, no drawables and the default close settings.
	 */
	constructor(list: ArrayList<String>, itemClickListener: OnItemClickListener?) : this("", list, null, itemClickListener)
}
