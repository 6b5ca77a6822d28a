/*
 * Implements y_2 on c2_2, registering with a parent at construction and passing n's element to l0.
 */
package kotlinx.coroutines

@Suppress("UNCHECKED_CAST")
private class z_2<T>(
        parent: w1_2
) : c2_2(true), y_2<T> {
    init { f0(parent) }

    /**
     * The result of I() is cast to T unchecked.
     */
    override suspend fun g(): T = I() as T

    override fun n(element: T): Boolean = l0(element)

    override fun Z(): Boolean = true
}
