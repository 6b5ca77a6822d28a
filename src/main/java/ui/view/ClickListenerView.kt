package ui.view

/**
 * Each setter registers one callback. The like, subscribe, show-event-list, writer and translate
 * listeners take no arguments, and every other listener receives an Int.
 */
interface ClickListenerView {

    fun setOnWriterClickListener(listener: () -> Unit)

    fun setOnItemClickListener(listener: (Int) -> Unit)

    fun setOnCommentWriterClickListener(listener: (Int) -> Unit)

    fun setOnDeleteClickListener(listener: (Int) -> Unit)

    fun setOnSelectClickListener(listener: (Int) -> Unit)

    fun setOnCommentLikeClickListener(listener: (Int) -> Unit)

    fun setOnBlindInfoClickListener(listener: (Int) -> Unit)

    fun setOnCommentReportClickListener(listener: (Int) -> Unit)

    fun setOnLikeClickListener(listener: () -> Unit)

    fun setOnSubscribeClickListener(listener: () -> Unit)

    fun setOnShowEventListClickListener(listener: () -> Unit)

    fun setOnEventClickListener(listener: (Int) -> Unit)

    fun setOnCommentReplyClickListener(listener: (Int) -> Unit)

    fun setOnTranslateClickListener(listener: () -> Unit)

    fun setOnBlindedCommentClickListener(listener: (Int) -> Unit)
}
