/*
 * Keeps the views of a pull-to-refresh list layout: a frame container, the RecyclerView, a root
 * ConstraintLayout and the SwipeRefreshCustom wrapper. The constructor forwards the shared binding
 * arguments to ViewDataBinding, then stores the four views; the loading TextView argument gets no
 * field. There are no bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.view.SwipeRefreshCustom;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshCustom refreshLayout;

  protected SwipeRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, RecyclerView recycler, ConstraintLayout rootLayout,
      SwipeRefreshCustom refreshLayout, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
  }
}
