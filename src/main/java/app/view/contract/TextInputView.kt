package app.view.contract

/**
 * Text contract on top of BaseView that can set or clear the text.
 */
interface TextInputView : BaseView {
    fun setToolbarTitle(title: String)
    fun clearInput()
}
