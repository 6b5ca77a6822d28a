/*
 * Exposes the ViewPager2 of a layout with a description and a pager, and holds a
 * JapanEventViewModel and a list of string pairs as bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

import java.util.List;

import kotlin.Pair;

public abstract class JapanEventPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @Bindable
  protected JapanEventViewModel mViewModel;

  /**
   * Each entry is a kotlin.Pair of two strings; no setter for this list or for the view model is
   * declared in this class.
   */
  @Bindable
  protected List<Pair<String, String>> mPairs;

  protected JapanEventPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
