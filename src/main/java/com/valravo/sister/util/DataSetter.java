/*
 * Single-method contract for pushing a value of type T into an object.
 */
package com.valravo.sister.util;

public interface DataSetter<T> {
    void setData(T data);
}
