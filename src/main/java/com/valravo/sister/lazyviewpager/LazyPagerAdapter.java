/*
 * Base pager adapter that stores items in a SparseArray keyed by position and lets subclasses
 * build an item through createItem, which LazyViewPager calls during a swipe.
 */
package com.valravo.sister.lazyviewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class LazyPagerAdapter<T> extends PagerAdapter {
    protected SparseArray<T> items = new SparseArray<>();
    private T primaryItem;

    public boolean hasItem(int position) {
        // SparseArray.get returns null for a missing key, so this is false for positions never
        // stored.
        return items.get(position) != null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Each time the pager marks a page as primary, createItem is called again for that
        // position.
        this.primaryItem = this.createItem(container, position);
    }

    protected abstract T createItem(ViewGroup container, int position);
}
