/*
 * Binds a title row with a RecyclerView of events, a title text and a "more" view; it declares no
 * bindable values, only view references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.view.HomeTitleMoreView;

public abstract class HomeTitleMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventRecycler;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final HomeTitleMoreView moreView;

  protected HomeTitleMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView, HomeTitleMoreView titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // eventRecycler and moreView take the arguments named recyclerView and titleLayout.
    this.eventRecycler = recyclerView;
    this.titleView = titleView;
    this.moreView = titleLayout;
  }
}
