/*
 * ActionKey enum naming the single search filter dialog kind.
 */
package app.search2

import app.state2.ActionKey

enum class SearchDialogKind : ActionKey { SEARCH_FILTER_DIALOG }
