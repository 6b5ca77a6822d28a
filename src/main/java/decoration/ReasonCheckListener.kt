package decoration

import android.widget.CompoundButton

/**
 * Keeps one reason checked at a time among radio buttons laid out in a plain layout. A button
 * passed with a null state joins the group; checking a member of the group unchecks the others.
 */
class ReasonCheckListener {
    private val buttons = mutableListOf<CompoundButton>()

    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean?) {
        if (isChecked == null) {
            buttons.add(button)
            button.setOnCheckedChangeListener { checkedButton, checked -> onCheckedChanged(checkedButton, checked) }
        } else if (isChecked) {
            buttons.filter { it !== button }.forEach { it.isChecked = false }
        }
    }
}
