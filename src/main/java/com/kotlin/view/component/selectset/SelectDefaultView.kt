/*
 * Shows a list of names as a two-column grid of selectable text items and keeps at most one item
 * selected. setNameArray inflates one item per name, then builds a shared stream of clicked
 * indices by merging each child's clicks. That stream is subscribed while the view is attached and
 * cleared on detach, and each click selects its item. Names come either from the first entry of
 * the view's styled attributes or from code.
 */
package com.kotlin.view.component.selectset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ScreenUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks

@StabilityInferred(parameters = 0)
class SelectDefaultView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : GridLayout(
  context,
  attrs,
  defStyleAttr
) {

  /**
   * Created on first use. clear rather than dispose keeps it reusable across repeated attach and
   * detach.
   */
  private val disposablesLazy: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }
  private val disposables: CompositeDisposable
    get() = disposablesLazy.value

  /**
   * setNameArray must set this before the view is attached, because onAttachedToWindow subscribes
   * to it.
   */
  lateinit var itemClickObservable: Observable<Int>
    private set

  private fun deselectAll() {
    children.forEach { it.isSelected = false }
  }

  /**
   * Returns -1 when no item is selected.
   */
  val selectedIndex: Int
    get() = children.indexOfFirst { it.isSelected }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    disposables.add(itemClickObservable.subscribe(this::onItemClicked, this::handleError))
  }

  override fun onDetachedFromWindow() {
    disposables.clear()
    super.onDetachedFromWindow()
  }

  /**
   * An index outside the children only clears the selection.
   */
  fun selectItem(index: Int) {
    deselectAll()
    children.elementAtOrNull(index)?.isSelected = true
  }

  fun setNameArray(nameArray: List<String>) {
    nameArray.size

    addItems(nameArray)
    setupItemClickObservable()
    // If already attached, the old subscription is swapped for one on the new stream; otherwise
    // onAttachedToWindow subscribes later.
    if (isAttachedToWindow) {
      disposables.clear()
      disposables.add(itemClickObservable.subscribe(this::onItemClicked, this::handleError))
    }
  }

  private fun addItems(nameArray: List<String>) {
    nameArray.forEachIndexed { index, name ->
      addView(
        createItemView(
          index,
          name
        )
      )
    }
  }

  private fun createItemView(index: Int, name: String): View {
    val cardView = createItemTextView(index)
    cardView.text = name

    return cardView
  }

  private fun createItemTextView(index: Int): TextView {
    return (LayoutInflater.from(context).inflate(
      R.layout.select_unit_item_view,
      null
    ) as TextView).apply {
      // Weight 1 with zero width makes both columns share the row width equally.
      layoutParams = LayoutParams().apply {
        columnSpec = spec(UNDEFINED, FILL, 1f)
        width = 0
        applyMargins(
          index,
          this
        )
      }
    }
  }

  /**
   * CompositeDisposable 통해서 구독(Subscribe) 관리를 해야함
   *
   */
  private fun setupItemClickObservable() {
    // share lets several subscribers reuse one upstream subscription to the click streams.
    itemClickObservable = Observable.merge(
      children.mapIndexed { index, view ->
        view.clicks().map { index }
      }.toList()
    )
      .share()
  }

  private fun applyMargins(index: Int, layoutParams: LayoutParams) {
    // With two columns, even indices are the left column and odd indices the right. A 4 dp inner
    // margin on each side gives an 8 dp gap, and rows after the first get 10 dp above and below.
    // For example, index 3 gets left 4 dp, top 10 dp, right 0 and bottom 10 dp.
    when {
      isFirstRow(index) -> when {
        isEven(index) -> {
          layoutParams.setMargins(
            0, // left
            0, // top
            ScreenUtil.dpToPx(4), // right
            0 // bottom
          )
        }
        else -> {
          layoutParams.setMargins(
            ScreenUtil.dpToPx(4), // left
            0, // top
            0, // right
            0 // bottom
          )
        }
      }
      else -> when {
        isEven(index) -> {
          layoutParams.setMargins(
            0, // left
            ScreenUtil.dpToPx(10), // top
            ScreenUtil.dpToPx(4), // right
            ScreenUtil.dpToPx(10) // bottom
          )
        }
        else -> {
          layoutParams.setMargins(
            ScreenUtil.dpToPx(4), // left
            ScreenUtil.dpToPx(10), // top
            0, // right
            ScreenUtil.dpToPx(10) // bottom
          )
        }
      }
    }
  }

  private fun isFirstRow(index: Int): Boolean {
    return index == 0 || index == 1
  }

  private fun isEven(index: Int) = index % 2 == 0

  init {
    // Load attributes
    readAttributes(
      context,
      attrs
    )
  }

  private fun onItemClicked(index: Int) = selectItem(index)

  private fun handleError(throwable: Throwable) {
    DeepLinkHandler.logError(throwable)
  }

  private fun readAttributes(
    context: Context?,
    set: AttributeSet?
  ) {
    if (context != null && set != null) {
      // Two columns are set before the items are added, which the even/odd margin rules rely on.
      columnCount = 2

      // control attributes
      context.obtainStyledAttributes(
        set,
        Styleables.SelectDefaultView
      ).apply {
        getTextArray(0)?.let {
          val entries = mutableListOf<String>()
          it.forEach { text ->
            entries.add(
              text.toString()
            )
          }

          setNameArray(entries)
        }

        recycle()
      }
    }
  }
}
