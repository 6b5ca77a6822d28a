/*
 * Shows a general message dialog built from a DialogSimpleWindow, falling back to a default window
 * when none is given. bindWindow fills in the title, description and button texts, and wires both
 * buttons to call their optional listener and then dismiss. A one-shot layout listener and the
 * scroll listener switch a white gradient view, which is visible while content remains below the
 * visible area and hidden once the scroll reaches the end.
 */
package com.kotlin.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.dialog.ResizableDialog
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.util.DeepLinkHandler
import logging.Logger2

class SimpleMessageDialog(
  context: Context,
  private val window: DialogSimpleWindow? = null,
) : ResizableDialog(context), NestedScrollView.OnScrollChangeListener {

  private val scrollThresholdPx = DeepLinkHandler.dpToPx(250)
  private val layoutListener = LayoutListener()

  init {
    setSizeRatios(0.8f, null)
    setBackPressEnabled(true)
    setTouchOutsideCancelable(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_simple)
    if (window == null) {
      bindWindow(DialogSimpleWindow())
    } else {
      bindWindow(window)
    }
  }

  private fun bindWindow(it: DialogSimpleWindow) {
    // Blank cancel text hides both the cancel button and the divider, leaving the positive button
    // as the only action.
    val cancelVisibility = if (it.cancelTxt.isBlank()) View.GONE else View.VISIBLE
    findViewById<NestedScrollView>(ViewIds.scrollView).setOnScrollChangeListener(this)
    // A blank plain title falls back to the window's titleBuilder; setTitleText leaves the title
    // view untouched when the result is empty.
    setTitleText(
      if (it.title.isBlank())
        it.titleBuilder
      else
        SpannableStringBuilder(it.title)
    )
    setDescriptionText(it.description)
    setPositiveText(it.positiveTxt)
    bindPositiveButton(it.positiveClickListener)
    setCancelText(it.cancelTxt)
    bindCancelButton(it.cancelClickListener)
    setCancelVisibility(cancelVisibility)
    setDividerVisibility(cancelVisibility)
    setCancelable(it.cancelable)
    setOnDismissListener(it.onDismissListener)
    findViewById<NestedScrollView>(ViewIds.scrollView).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
  }

  private fun setTitleText(titleBuilder: SpannableStringBuilder) {
    if (titleBuilder.isNotEmpty()) {
      findViewById<TextView>(ViewIds.titleTxt).text = titleBuilder
      findViewById<TextView>(ViewIds.titleTxt).visibility = View.VISIBLE
    }
  }

  /**
   * Empty text keeps whatever text the layout already gives the positive button.
   */
  private fun setPositiveText(text: String) {
    if (text.isNotEmpty()) {
      findViewById<TextView>(ViewIds.positiveBtn).text = text
    }
  }

  private fun bindPositiveButton(
    positiveClickListener: View.OnClickListener?,
  ) {
    // The caller's listener runs before dismiss, so it acts while the dialog is still showing.
    findViewById<TextView>(ViewIds.positiveBtn).setOnClickListener {
      positiveClickListener?.onClick(it)
      dismiss()
    }
  }

  private fun setDescriptionText(description: String) {
    findViewById<TextView>(ViewIds.descriptionTxt).text = description
  }

  private fun setCancelVisibility(visibility: Int) {
    findViewById<TextView>(ViewIds.cancelBtn).visibility = visibility
  }

  private fun setCancelText(text: String) {
    findViewById<TextView>(ViewIds.cancelBtn).text = text
  }

  private fun bindCancelButton(
    cancelClickListener: View.OnClickListener?,
  ) {

    findViewById<TextView>(ViewIds.cancelBtn).setOnClickListener {
      cancelClickListener?.onClick(it)
      dismiss()
    }
  }

  private fun setDividerVisibility(visibility: Int) {
    findViewById<View>(ViewIds.btnDivider).visibility = visibility

  }

  override fun onScrollChange(scrollView: NestedScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
    // diff is how far the last child's bottom lies below the visible bottom edge. Example: child
    // bottom 800, height 500 and scrollY 300 give 0, which means the scroll is at the end and
    // hides the gradient; any other value shows it.
    val diff = scrollView.getChildAt(scrollView.childCount - 1).bottom - (scrollView.height + scrollView.scrollY)
    Logger2.log("on scroll change: $diff")
    if (diff == 0) {
      setWhiteGradientVisibility(View.GONE)
    } else {
      setWhiteGradientVisibility(View.VISIBLE)
    }
  }

  /**
   * Runs once per registration: it unregisters itself on the first layout pass, then shows the
   * gradient only when the scroll view's height equals exactly scrollThresholdPx, the 250 dp
   * threshold in pixels.
   */
  inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
      findViewById<NestedScrollView>(ViewIds.scrollView).viewTreeObserver.removeOnGlobalLayoutListener(this)
      if (findViewById<NestedScrollView>(ViewIds.scrollView).height == scrollThresholdPx) {
        setWhiteGradientVisibility(View.VISIBLE)
      }
    }
  }

  private fun setWhiteGradientVisibility(visibility: Int) {
    findViewById<View>(ViewIds.whiteGradientView).visibility = visibility
  }
}
