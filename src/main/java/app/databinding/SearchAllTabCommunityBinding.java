/*
 * Declares an abstract binding for the search_all_tab_community_view layout that holds title,
 * subtitle and count text views and a SearchAllTabCommunityPhotoView. It has no bindable values.
 * Its static inflate methods create it from that layout, using DataBindingUtil's default component
 * unless the caller gives one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.search.view.SearchAllTabCommunityPhotoView;

public abstract class SearchAllTabCommunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final SearchAllTabCommunityPhotoView photoView;

  protected SearchAllTabCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView subtitleView, TextView countView,
      SearchAllTabCommunityPhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.photoView = photoView;
  }

  @NonNull
  public static SearchAllTabCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates, so both overloads share the one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAllTabCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true and root is non-null; otherwise
    // the caller adds it.
    return ViewDataBinding.<SearchAllTabCommunityBinding>inflateInternal(inflater, R.layout.search_all_tab_community_view, root, attachToRoot, component);
  }
}
