/*
 * Gives a hex message digest, plus an order-independent Cantor pairing of two numbers into one,
 * with its inverse.
 */
package com.kotlin.util

import java.security.MessageDigest
import kotlin.math.sqrt

object Hashing {

    // Cantor pairing function
    private fun cantorPair(k1: Long, k2: Long): Long {
        return ((k1 + k2) * (k1 + k2 + 1)) / 2 + k2
    }

    fun digest(message: String, algorithm: String): String {
        val instance = MessageDigest.getInstance(algorithm)
        // Each byte becomes two lowercase hex digits, so a 32-byte SHA-256 digest yields 64
        // characters.
        val bytes = instance.digest(message.toByteArray(Charsets.UTF_8))
        var hash = ""
        for (byte in bytes) {
            hash = String.format("$hash%02x", byte)
        }
        return hash
    }

    fun pairNumber(k1: Long, k2: Long): Long {
        // Sorting the arguments makes (3,5) and (5,3) both give 8*9/2 + 5 = 41.
        return if (k1 < k2) cantorPair(k1, k2) else cantorPair(k2, k1)
    }

    fun unpairNumber(z: Long): LongArray {
        // For z = 41: t = floor((sqrt(329) - 1) / 2) = 8, x = 36, y = 5, k1 = 3. The result is [3,
        // 5], with the smaller value first.
        val t: Long = Math.floor((sqrt((z * 8 + 1).toDouble()) - 1) / 2).toLong()
        val x: Long = t * (t + 1) / 2
        val y = z - x
        val k1 = t - y
        return longArrayOf(k1, y)
    }

}
