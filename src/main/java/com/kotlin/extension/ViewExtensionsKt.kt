/*
 * Extension helpers for Android views, contexts and text views: visibility changes that skip
 * redundant writes, lookups of an activity or lifecycle owner, a throttled click binding usable
 * from data binding layouts, clickable hashtag spans, and padding updates that change only chosen
 * sides.
 */
@file:JvmName("ViewExtensionsKt")
package com.kotlin.extension

import android.content.Context
import android.content.ContextWrapper
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import app.animation.ClickableLinkMovement
import com.valravo.sister.BaseActivity
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

fun View.getStringRes(@StringRes resId: Int): String = resources.getString(resId)

fun View?.hide() {
  // A null receiver does nothing, and the check skips the assignment when the view is already
  // gone.
  if (this != null && visibility != View.GONE) {
    visibility = View.GONE
  }
}

fun View?.show() {
  if (this != null && visibility != View.VISIBLE) {
    visibility = View.VISIBLE
  }
}

/** Returns this context, or the base context of a wrapper one level deep, as a [BaseActivity]. */
fun Context.asBaseActivity(): BaseActivity? {
  // Only one level of wrapping is unwrapped, so a wrapper around a wrapper around the activity
  // yields null.
  return when (this) {
    is BaseActivity -> this
    is ContextWrapper -> if (baseContext is BaseActivity) baseContext as BaseActivity else null
    else -> null
  }
}

fun Context.asLifecycleOwner(): LifecycleOwner? {
  return when(this) {
    is LifecycleOwner -> this
    else -> null
  }
}

fun View.findLifecycleOwner() : LifecycleOwner? {
  // findFragment throws when the view is not inside a fragment, so the fallback uses the context,
  // giving null if that is not a lifecycle owner.
  return try {
    this.findFragment<Fragment>()
  } catch (e: Exception) {
    context as? LifecycleOwner
  }
}

/** Ignores further clicks within 300 ms of the last handled one. */
@BindingAdapter("binding:onClickThrottle", requireAll = false)
fun View.onClickThrottleWithView(onClickListener: View.OnClickListener) {
  // throttleFirst lets the first click through and drops the others in the window; clicks at 0,
  // 100 and 350 ms fire at 0 and 350.
  clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
      .subscribe {
        onClickListener.onClick(this)
      }
}

/** [onClickThrottleWithView] under the name the Q&A bindings call. */
fun View.setOnClickThrottle(onClickListener: View.OnClickListener) = onClickThrottleWithView(onClickListener)

fun TextView.setLinkableText(
  clickable: Boolean,
  clickCallback: (String) -> Unit
) {
  movementMethod = ClickableLinkMovement
  isClickable = clickable
  isLongClickable = clickable
  val textContent = text.toString()
  val hashTags = textContent.extractHashtags()
  // Built from the text rather than its string form, so spans already on the text are kept.
  val mPostSpan = SpannableStringBuilder(text)
  hashTags.forEach { query ->
    mPostSpan.addQueryClickSpan(query) { query ->
      clickCallback(query.removeHashPrefix())
    }
  }
  setText(mPostSpan)
}

/** Negative values keep the current padding on that side. */
fun View.setPaddingExt(
  start: Int = -1,
  top: Int = -1,
  end: Int = -1,
  bottom: Int = -1,
) {
  // setPaddingExt(top = 8) sets the top padding to 8 and leaves the other three sides as they
  // were.
  setPadding(
    if (start < 0) paddingLeft else start,
    if (top < 0) paddingTop else top,
    if (end < 0) paddingRight else end,
    if (bottom < 0) paddingBottom else bottom,
  )
}
