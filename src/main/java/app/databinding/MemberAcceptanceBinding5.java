/*
 * Declares a binding with no bindable variables that only exposes three views for direct use: a
 * header View, a ForeignMemberAcceptanceView and a MemberAcceptanceView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.view.ForeignMemberAcceptanceView;
import com.kotlin.view.Toolbar;
import com.phillipcalvin.iconbutton.IconButton;

public abstract class MemberAcceptanceBinding5 extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final com.kotlin.view.ForeignMemberAcceptanceView foreignAcceptance;
    @NonNull
    public final com.valravo.sister.view.MemberAcceptanceView memberAcceptance;

    /**
     * With no setters, any data shown in these views has to be pushed through the exposed fields
     * rather than through binding variables. The views must be passed in the listed parameter
     * order.
     */
    protected MemberAcceptanceBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , View headerView, ForeignMemberAcceptanceView foreignAcceptance, TextView titleText
        , MemberAcceptanceView memberAcceptance, IconButton submitButton, Toolbar toolbar
        , TextView descriptionText, TextView noticeText, TextView agreeText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.foreignAcceptance = foreignAcceptance;
        this.memberAcceptance = memberAcceptance;
    }
}
