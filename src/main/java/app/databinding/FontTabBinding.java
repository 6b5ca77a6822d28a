/*
 * Declares an abstract binding that holds a FontTabLayout and a ViewPager from one layout and has
 * no bindable values. Callers reach both views through the public final fields that the
 * constructor fills.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.kotlin.view.FontTabLayout;

public abstract class FontTabBinding extends ViewDataBinding {
  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FontTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
