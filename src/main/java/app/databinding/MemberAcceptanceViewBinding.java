/*
 * Abstract data-binding base with no bindable values. It exposes four final views: a divider, an
 * icon, a ForeignMemberAcceptanceView and a MemberAcceptanceView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.view.ForeignMemberAcceptanceView;

public abstract class MemberAcceptanceViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ForeignMemberAcceptanceView foreignAcceptanceViewSecond;

  @NonNull
  public final MemberAcceptanceView acceptanceViewSecond;

  protected MemberAcceptanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button confirm, View divider, ImageView icon,
      ForeignMemberAcceptanceView foreignAcceptanceViewSecond,
      MemberAcceptanceView acceptanceViewSecond, TextView bottomBarrier) {
    // super must run first, and then each of the four final fields is assigned exactly once, as
    // final requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.foreignAcceptanceViewSecond = foreignAcceptanceViewSecond;
    this.acceptanceViewSecond = acceptanceViewSecond;
  }
}
