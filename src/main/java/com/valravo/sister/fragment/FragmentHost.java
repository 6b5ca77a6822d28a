/*
 * Fragment calls PagingListHelper makes on its host: context, inflater and attachment check.
 */
package com.valravo.sister.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

@Deprecated
public interface FragmentHost {
    Context getContext();

    LayoutInflater getLayoutInflater(Bundle bundle);

    boolean isAdded();
}
