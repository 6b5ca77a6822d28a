/*
 * Equality checks for primitive arrays, each delegating to java.util.Arrays.equals: two nulls are
 * equal, one null is not, otherwise lengths and elements must match in order.
 */
package app.util.array

import java.util.Arrays

internal object ArrayUtils : ArrayBase() {

    /**
     * JvmStatic lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun equalsInt(array1: IntArray?, array2: IntArray?): Boolean {
        return Arrays.equals(array1, array2)
    }

    @JvmStatic
    fun equalsShort(array1: ShortArray?, array2: ShortArray?): Boolean {
        return Arrays.equals(array1, array2)
    }

    @JvmStatic
    fun equalsLong(array1: LongArray?, array2: LongArray?): Boolean {
        return Arrays.equals(array1, array2)
    }

    @JvmStatic
    fun equalsByte(array1: ByteArray?, array2: ByteArray?): Boolean {
        return Arrays.equals(array1, array2)
    }
}
