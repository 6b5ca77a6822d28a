/*
 * Chat screen toolbar that inflates its layout on construction and wires the navigation icon to
 * the host activity's back handling, while setProfileImg and setTitle fill the avatar and title.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.asBaseActivity
import com.kotlin.model.Image

import de.hdodenhof.circleimageview.CircleImageView

class ChattingToolbar(context: Context, attributeSet: AttributeSet?) :
  ConstraintLayout(context, attributeSet) {
  init {
    setupView()
  }

  private fun setupView() {
    LayoutInflater.from(context).inflate(R.layout.chatting_toolbar, this, true)
    setupToolbar()
  }

  private fun setupToolbar() {
    val toolbar = findViewById<Toolbar>(ViewIds.toolbarLayout)
    // Zero inset puts the content right after the navigation icon with no gap.
    toolbar.setContentInsetStartWithNavigation(0)
    toolbar.setNavigationOnClickListener { onNavigationClick(toolbar, it) }
  }

  private fun onNavigationClick(toolbar: Toolbar, view: View) {
    // Does nothing when the context does not resolve to a base activity.
    toolbar.context.asBaseActivity()?.onBackPressed()
  }

  fun setProfileImg(image: Image) {
    // No error placeholder here, unlike the chat row avatar.
    Glide.with(context).load(image.middleImgUrl)
      .into(findViewById<CircleImageView>(ViewIds.profileImg))
  }

  fun setTitle(title: String) {
    findViewById<TextView>(ViewIds.titleTxt).text = title
  }
}
