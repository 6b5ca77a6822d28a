/*
 * Abstract binding for a tag screen that exposes a RecyclerView and a Button as final fields and
 * binds a TagViewModel, which the subclass setter writes and getTagViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.tag.TagViewModel;
import com.kotlin.view.Toolbar;

public abstract class TagBinding3 extends ViewDataBinding {
  protected TagBinding3(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView actionBanner, @NonNull RecyclerView list,
      @NonNull Button button, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.button = button;
  }

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button button;

  @Bindable
  protected TagViewModel mTagViewModel;

  public abstract void setTagViewModel(@Nullable TagViewModel tagViewModel);

  /**
   * Returns the protected field as is, so it stays null until setTagViewModel runs with a non-null
   * model.
   */
  @Nullable
  public TagViewModel getTagViewModel() {
    return mTagViewModel;
  }
}
