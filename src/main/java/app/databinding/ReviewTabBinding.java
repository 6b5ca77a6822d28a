/*
 * Abstract data-binding base for a review tab screen with a FontTabLayout, a ViewPager and a
 * confirm Button, and no bindable values. Its static inflate methods build it from the
 * fragment_review_tab layout. The three-argument form fetches the default binding component and
 * delegates to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valravo.sister.R;
import com.kotlin.view.FontTabLayout;

public abstract class ReviewTabBinding extends ViewDataBinding {
  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Button confirmButton;

  protected ReviewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTabLayout tabLayout, ViewPager viewPager, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ReviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_review_tab into root, attaching it only when attachToRoot
    // is true. The result is typed as ReviewTabBinding, which holds only if that layout's binding
    // is this class.
    return ViewDataBinding.<ReviewTabBinding>inflateInternal(inflater, R.layout.fragment_review_tab, root, attachToRoot, component);
  }
}
