/*
 * Gives each implementer a string id, returned by getDiffId, for comparing items.
 */
package app.category

interface DiffIdentifiable
{
    fun getDiffId(): String
}
