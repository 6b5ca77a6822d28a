/*
 * Extends w0_2 with n, which takes an element and returns a Boolean.
 */
package kotlinx.coroutines

interface y_2<T> : w0_2<T> {
    fun n(element: T): Boolean
}
