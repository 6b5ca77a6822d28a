package app.view.contract

/**
 * Contract on top of BaseView that sets the toolbar title and sets up the map.
 */
interface TextInputView : BaseView {
    fun setToolbarTitle(title: String)
    fun setupMap()
}
