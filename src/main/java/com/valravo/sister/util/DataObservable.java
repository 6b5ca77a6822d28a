/*
 * Data setter that also accepts a Callback<T> as listener.
 */
package com.valravo.sister.util;

import callback.Callback;

public interface DataObservable<T> extends DataSetter<T> {
    void setDataListener(Callback<T> dataListener);
}
