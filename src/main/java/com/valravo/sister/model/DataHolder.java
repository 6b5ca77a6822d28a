/*
 * Generic contract for objects that expose a single value of type T.
 */
package com.valravo.sister.model;

public interface DataHolder<T> {
    T getData();
}
