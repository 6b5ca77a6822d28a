/*
 * Empty open base class, extended by ArrayUtils.
 */
package app.util.array

internal open class ArrayBase
