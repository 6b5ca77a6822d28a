/*
 * Declares two constants, UPDATE and DELETE, with no fields or behavior.
 */
package app.model.review

enum class PhotoAction {
    UPDATE, DELETE
}
