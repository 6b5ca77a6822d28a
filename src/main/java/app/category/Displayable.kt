/*
 * Lets an implementer supply the CharSequence text shown for it.
 */
package app.category

interface Displayable
{
    fun getDisplayString(): CharSequence
}
