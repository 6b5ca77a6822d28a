/*
 * Binds a Boolean accepted flag to a screen holding a ForeignMemberAcceptanceView and a
 * MemberAcceptanceView, both kept as public final fields. The constructor also receives a nested
 * PhoneVerificationBinding and several other views, and passes the root and the observed-field
 * count to ViewDataBinding. Because mAccepted is a Boolean object, null is a third state beside
 * true and false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.view.ForeignMemberAcceptanceView;
import com.kotlin.view.Toolbar;

public abstract class MemberAcceptanceBinding2 extends ViewDataBinding {

    @Bindable
    protected Boolean mAccepted;
    @NonNull
    public final ForeignMemberAcceptanceView foreignAcceptanceView;
    @NonNull
    public final MemberAcceptanceView memberAcceptanceView;

    protected MemberAcceptanceBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier bottomBarrier
        , ForeignMemberAcceptanceView foreignAcceptanceView
        , MemberAcceptanceView memberAcceptanceView
        , TextView titleView
        , Toolbar toolbar
        , TextView subtitleView
        , PhoneVerificationBinding phoneVerification
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foreignAcceptanceView = foreignAcceptanceView;
        this.memberAcceptanceView = memberAcceptanceView;
    }
    public abstract void setAccepted(@Nullable Boolean accepted);

}
