/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package com.valravo.sister.model;

public interface LoadMoreListener {
    void loadMoreIfNeed();
}
