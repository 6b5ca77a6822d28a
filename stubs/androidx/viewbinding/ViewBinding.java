// Stand-in for the androidx.viewbinding runtime (not served by the registry).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class: holds the views of one inflated layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
