package com.valravo.sister.fragment;

/**
 * A fragment whose arguments are the extras of the intent that opened its NavigationActivity.
 */
public class ExtrasFragment extends BaseFragment {
}
