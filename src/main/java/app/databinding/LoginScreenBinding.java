/*
 * Abstract binding for a login screen that exposes the social sign-in buttons, an email sign-up
 * text, a reward text, the button container and a toolbar. It declares no bindable variables, so a
 * subclass only wires these views and fills nothing through setters.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class LoginScreenBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView kakaoLoginBtn;
    @NonNull
    public final android.widget.TextView emailSign;
    /**
     * This is the Facebook SDK LoginButton. It is a separate field from the facebookLoginBtn
     * TextView below, and each holds its own view.
     */
    @NonNull
    public final com.facebook.login.widget.LoginButton facebookLoginButton;
    @NonNull
    public final android.widget.TextView lineLoginBtn;
    @NonNull
    public final android.widget.TextView facebookLoginBtn;
    /**
     * This is the LINE SDK LoginButton. It is stored apart from the lineLoginBtn TextView.
     */
    @NonNull
    public final com.linecorp.linesdk.widget.LoginButton lineLoginButton;
    @NonNull
    public final android.widget.TextView rewardText;
    /**
     * This LinearLayout holds the social buttons.
     */
    @NonNull
    public final android.widget.LinearLayout socialButtonContainer;
    @NonNull
    public final com.kotlin.view.Toolbar toolbar;

    /**
     * Arguments are positional, and most of them are TextViews. A subclass passing them in another
     * order compiles, yet fills kakaoLoginBtn, lineLoginBtn and the others with the wrong views.
     */
    protected LoginScreenBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView kakaoLoginBtn
        , android.widget.TextView emailSign
        , com.facebook.login.widget.LoginButton facebookLoginButton
        , android.widget.TextView lineLoginBtn
        , android.widget.TextView facebookLoginBtn
        , com.linecorp.linesdk.widget.LoginButton lineLoginButton
        , android.widget.TextView rewardText
        , android.widget.LinearLayout socialButtonContainer
        , com.kotlin.view.Toolbar toolbar
        , android.widget.TextView toolbarTitleText
    ) {
        // _localFieldCount tells the superclass how many observable fields this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.kakaoLoginBtn = kakaoLoginBtn;
        this.emailSign = emailSign;
        this.facebookLoginButton = facebookLoginButton;
        this.lineLoginBtn = lineLoginBtn;
        this.facebookLoginBtn = facebookLoginBtn;
        this.lineLoginButton = lineLoginButton;
        this.rewardText = rewardText;
        this.socialButtonContainer = socialButtonContainer;
        this.toolbar = toolbar;
    }
}
