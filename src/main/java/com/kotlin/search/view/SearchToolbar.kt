/*
 * Provides the search bar view: an input field with a hint, a clear button, a back button and an
 * optional alias label. Callers work with it through RxBinding streams for back, clear,
 * input-or-alias taps, text changes and search-key submits, and through setters for the keyword
 * and alias. On inflation it picks the hint text from remote config and subscribes to text
 * changes. That subscription keeps the clear button and hint visibility in step with the input.
 * Focusing the keyword editor also tries to open the keyboard, retrying twice on later frames if
 * it fails.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.kotlin.extension.rxbinding.onSingleTapUp
import com.kotlin.model.Resource
import com.kotlin.util.KeyboardUtil
import app.analytics2.RemoteConfigStore
import io.reactivex.Observable

@StabilityInferred(parameters = 0)
class SearchToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Held apart from the view. It reaches the alias label only when `setAliasVisible` runs, so
     * `setKeywordAlias` alone changes nothing on screen.
     */
    private var keywordAlias: CharSequence = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.search_toolbar, this, true)
        updateHintText()
        // `textChanges` emits the current text on subscribe, so visibility is correct right after
        // inflation, not only after the first edit.
        searchTextChanges().subscribe { str: CharSequence ->
            this.onSearchTextChanged(str)
        }
    }

    /**
     * The clear button is tested with `isBlank` and the hint with `isNotEmpty`. For input "  ",
     * both the clear button and the hint stay hidden.
     */
    private fun onSearchTextChanged(str: CharSequence) {
        this.findViewById<ImageView>(ViewIds.searchClear).visibility =
            (if (!str.isBlank()) VISIBLE else GONE)
        this.findViewById<TextView>(ViewIds.searchInputHintText).visibility =
            (if (str.isNotEmpty()) GONE else VISIBLE)
    }

    fun backClicks(): Observable<Unit> = findViewById<ImageView>(ViewIds.backButton).clicks()

    fun getKeyword(): String = findViewById<EditText>(ViewIds.searchInput).text?.toString().orEmpty()

    fun getKeywordAlias(): CharSequence = this.keywordAlias

    fun searchTextChanges(): InitialValueObservable<CharSequence> =
        findViewById<EditText>(ViewIds.searchInput).textChanges()

    fun clearClicks(): Observable<Unit> =
        findViewById<ImageView>(ViewIds.searchClear).clicks()

    /**
     * Taps on the input are reduced to `Unit` and merged with alias label clicks, so subscribers
     * get one signal for either.
     */
    fun aliasOrInputTaps(): Observable<Unit> = findViewById<EditText>(ViewIds.searchInput)
        .onSingleTapUp(AlwaysFalseTapFilter)
        .map(::tapToUnit)
        .mergeWith(findViewById<TextView>(ViewIds.searchAliasTxt).clicks())

    /**
     * The predicate marks search actions as handled by the listener. The filter then drops every
     * other action id, and each emission carries the input text as it is at that moment.
     */
    fun searchSubmitEvents(): Observable<CharSequence> = findViewById<EditText>(ViewIds.searchInput)
        .editorActionEvents(SearchActionPredicate)
        .filter(::isSearchAction)
        .map { getSearchInputText(this, it) }

    /**
     * Trace when the keyboard will not open: it tries at once, again after 100 ms, and a final
     * time 500 ms after that. The result of the last try is ignored.
     */
    fun requestKeywordEditorFocus(shouldFocus: Boolean = true) {
        if (shouldFocus) {
            findViewById<EditText>(ViewIds.searchInput).requestFocus()
            if (!KeyboardUtil.showKeyboardForView(findViewById<EditText>(ViewIds.searchInput))) {
                // Keyboard did not open yet; retry after a short delay
                findViewById<EditText>(ViewIds.searchInput).postDelayed(
                    { this.scheduleShowKeyboard(this) }, 100
                )
            }
        } else {
            findViewById<EditText>(ViewIds.searchInput).clearFocus()
        }
    }

    /**
     * `setText` also fires the `textChanges` stream, so the clear button and hint update. The
     * selection puts the cursor after the last character.
     */
    fun setKeyword(keyword: String) {
        findViewById<EditText>(ViewIds.searchInput).setText(keyword)
        findViewById<EditText>(ViewIds.searchInput).setSelection(keyword.length)
    }

    fun setKeywordAlias(alias: CharSequence) {
        this.keywordAlias = alias
    }

    fun setAliasVisible(visible: Boolean) {
        findViewById<TextView>(ViewIds.searchAliasTxt).visibility =
            (if (visible) VISIBLE else GONE)
        findViewById<TextView>(ViewIds.searchAliasTxt).text =
            (keywordAlias)
    }

    /**
     * Config present with the A/B flag on uses variant `a`. Config present with the flag off uses
     * `control`. No config falls back to the string resource. It runs only from `init`, so later
     * config changes do not reach a toolbar that already exists.
     */
    private fun updateHintText() {
        val config = RemoteConfigStore.searchPlaceholderText
        val text = if (config != null) {
            if (RemoteConfigStore.abSearchPlaceholderText) {
                config.a.displayText
            } else {
                config.control.displayText
            }
        } else {
            Resource.getString(R.string.type_keyword_hint)
        }
        findViewById<TextView>(ViewIds.searchInputHintText).text = text
    }

    private object AlwaysFalseTapFilter : Function1<MotionEvent, Boolean> {
        override fun invoke(de: MotionEvent): Boolean {
            return false
        }
    }

    private fun tapToUnit(it: MotionEvent): Unit = Unit


    private fun isSearchAction(it: TextViewEditorActionEvent): Boolean {
        return it.actionId == EditorInfo.IME_ACTION_SEARCH
    }

    private fun getSearchInputText(
        it: SearchToolbar, v: TextViewEditorActionEvent
    ): CharSequence = it.findViewById<EditText>(ViewIds.searchInput).text

    private object SearchActionPredicate : Function1<TextViewEditorActionEvent, Boolean> {
        override fun invoke(it: TextViewEditorActionEvent): Boolean {
            return it.actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    /**
     * Second keyboard attempt, made 100 ms after the first. It schedules the last attempt only if
     * this one also fails.
     */
    private fun scheduleShowKeyboard(it: SearchToolbar) {
        if (!KeyboardUtil.showKeyboardForView(it.findViewById<EditText>(ViewIds.searchInput))) {
            it.findViewById<EditText>(ViewIds.searchInput).postDelayed({ showKeyboard(it) }, 500)
        }
    }

    private fun showKeyboard(it: SearchToolbar) {
        KeyboardUtil.showKeyboardForView(it.findViewById<EditText>(ViewIds.searchInput))
    }
}
