/*
 * Declares an abstract binding bound to a ProfileSettingViewModel, a list of tag strings and a
 * title. Of the views passed in, the divider and the RecyclerView are kept as fields. A subclass
 * implements the three nullable setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.profile.viewmodel.ProfileSettingViewModel;

import java.util.List;

public abstract class TagListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ProfileSettingViewModel viewModel;

  /**
   * setTags accepts null, so code that reads tags must handle a null list as well as an empty one.
   */
  @Bindable
  protected List<String> tags;

  @Bindable
  protected String title;

  protected TagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, View divider, RecyclerView recyclerView, TextView titleText) {
    // Only the component, root and local field count reach the base class before the two views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);

  public abstract void setTags(@Nullable List<String> tags);

  public abstract void setTitle(@Nullable String title);
}
