/*
 * Base activity that the app's screens extend. It supplies the BaseView helpers for toasts,
 * progress and dialogs, a back-press listener chain, and a processor that re-emits every activity
 * result. It runs actions that need login, holding them until an auth screen returns OK. It
 * detects the soft keyboard from layout changes, observes screenshots between onStart and onStop,
 * and builds one of two custom action bars. onCreate sets up shared state and may redirect to the
 * main screen or finish a restored activity. onDestroy tears that state down, and a static counter
 * tracks live instances for logging.
 */
package com.valravo.sister;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.valravo.sister.util.AppRouter;
import com.valravo.sister.util.StringUtils2;
import com.valravo.sister.view.BadgeTextView;
import com.valravo.sister.view.DotImageView;
import com.kotlin.activity.MainActivity;
import com.kotlin.activity.MarketingFunnelSelectionActivity;
import com.kotlin.activity.MigrationEmailNotiActivity;
import com.kotlin.activity.MigrationNoEmailNotiActivity;
import com.kotlin.activity.PermissionActivity;
import com.kotlin.activity.ProfileSettingActivity;
import com.kotlin.activity.UserProfileActivity;
import com.kotlin.activity.WriteReviewActivity;
import com.kotlin.activity.login.EmailNotEqualActivity;
import com.kotlin.activity.login.EmailSignEmailInputActivity;
import com.kotlin.activity.login.EmailSignInActivity;
import com.kotlin.activity.login.EmailSignUpActivity;
import com.kotlin.activity.login.PasswordResetActivity;
import com.kotlin.activity.login.SnsEmailNotEqualActivity;
import com.kotlin.activity.login.TemporalPasswordActivity;
import com.kotlin.activity.login.TemporalPasswordCompleteActivity;
import com.kotlin.dialog.SimpleMessageDialog;
import com.kotlin.enumeration.ActivityType;
import com.kotlin.enumeration.BuildType;
import com.kotlin.http.ApiServices;
import com.kotlin.model.ActivityResultEvent;
import com.kotlin.model.DialogSimpleWindow;
import com.kotlin.model.MemberManager;
import com.kotlin.util.DeepLinkHandler;
import com.kotlin.util.AppsFlyerTracker;
import com.kotlin.util.AuthTokenStore;
import com.kotlin.util.KeyboardUtil;
import com.kotlin.util.PendingDataStore;
import com.kotlin.util.PermissionChecker;
import com.kotlin.util.ScreenTracker;
import com.kotlin.util.ScreenUtil;
import com.kotlin.util.ScreenshotDetector;

import callback.BackPressListener;
import callback.Callback;

import logging.Logger2;

import app.analytics5.AmplitudeLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.view.contract.BaseView;

import kotlin.jvm.functions.Function1;

public abstract class BaseActivity 
        extends AppCompatActivity
        implements View.OnClickListener, BaseView {
    /**
     * Incremented in onCreate before any early return and decremented in onDestroy, so every
     * created instance is counted once and the log line in onDestroy reports the remaining count.
     */
    private static volatile int activityCount;

    /**
     * These four views belong to the back-style action bar and stay null until setupBackActionBar
     * inflates it.
     */
    public LinearLayout backLayout;
    public TextView backTitle;
    public TextView rightMenuText;
    public ImageButton rightMenuButton;

    /**
     * Managed by dismissDialog2, which onDestroy also calls, so a dialog assigned here does not
     * outlive the activity.
     */
    public Dialog dialog;
    /**
     * Set to this in onCreate and nulled in onDestroy; the keyboard listener and the search hint
     * colour in setupActionBar read it, so both depend on onCreate having run.
     */
    public Context activityContext;

    private ActionBar actionBar;

    /**
     * Consulted newest first, because addBackPressListener inserts at index 0; cleared in
     * onDestroy.
     */
    protected final List<BackPressListener> backPressListeners = new ArrayList<>();

    /**
     * Receives one event per onActivityResult call and is completed in onDestroy, so subscribers
     * are terminated with the activity; as a PublishProcessor it only delivers to subscribers
     * present at emission time.
     */
    public io.reactivex.processors.PublishProcessor<ActivityResultEvent> activityResultSubject = io.reactivex.processors.PublishProcessor.create();
    /**
     * At most one progress dialog is tracked; showProgress replaces it and hideLoading nulls it.
     */
    public ProgressDialog progressDialog;

    /**
     * Observer and data taken from PendingDataStore in onCreate; placeHolder is not assigned in
     * this class.
     */
    protected Function1<Object, Unit> pendingObserver;
    protected Object placeHolder;
    protected Object[] pendingData;

    /**
     * Created in onCreate, observing only between onStart and onStop, and released in onDestroy.
     */
    private ScreenshotDetector screenshotDetector;
    /**
     * Notified only on a change of keyboard visibility and only while non-null; nulled in
     * onDestroy.
     */
    private Callback<Boolean> keyboardSubject;
    /**
     * Rewritten on every global layout pass with the latest keyboard visibility estimate.
     */
    public boolean keyboardVisible;

    public View bottomDivider;
    /**
     * Each custom bar is inflated at most once; later setup calls reuse the view and only update
     * its title.
     */
    View actionBarView, backActionBarView;
    TextView titleView;
    public DotImageView myPageButton;
    public DotImageView talkButton;
    public DotImageView talkButton2;
    public BadgeTextView messageBadge;
    public ImageButton searchButton;
    public ImageButton searchButton2;
    public ImageButton serverButton;
    public BadgeTextView menuCartBadge;
    public SearchView searchView;
    public ImageView backImage;
    public ImageView searchBackImage;
    public AppRouter navigator = new AppRouter(this);
    /**
     * Stored by requireUserAuth for retry after the auth screen returns, and cleared on every
     * onResume.
     */
    private Function0 pendingAction;
    private ActivityType activityType;

    /**
     * Called by the screenshot detector. It returns null as its Unit result.
     */
    private static Unit trackScreenshot(String path) {
        // The path argument is ignored; each detected screenshot logs one capture event.
        AmplitudeLogger.INSTANCE.trackCaptureScreen();
        return null;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onFinishClick(View view) {
        finish();
    }

    /**
     * This and onAccessDeniedDismiss both close the screen, so OK followed by the resulting
     * dismissal calls finish twice.
     */
    private void onAccessDeniedOk(View view) {
        closeScreen();
    }

    private void onAccessDeniedDismiss(DialogInterface dialog) {
        closeScreen();
    }

    @Override
    public void showMessage(String message) {
        // When toasts are globally disabled the message is dropped with no fallback.
        if (App.Companion.isToastEnabled()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {
        // Nulling the field means a later call is a no-op and the next showProgress builds a fresh
        // dialog; safe to call when nothing is shown.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    public void showProgress(String message) {
        // Clearing first keeps at most one progress dialog on screen.
        hideLoading();

        // A finishing activity gets no new dialog, avoiding a window attached to an activity that
        // is going away.
        if (isFinishing()) {
            return;
        }

        progressDialog = new ProgressDialog(this);
        // The back key can cancel the dialog but outside taps cannot; cancelling does not null
        // progressDialog, which hideLoading later handles.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        // Messages that hasText rejects, such as the null passed by showDefaultProgress, fall back
        // to the loading string.
        if (StringUtils2.hasText(message)) {
            progressDialog.setMessage(message);
        } else {
            progressDialog.setMessage(getString(R.string.loading));
        }

        progressDialog.show();
    }

    @Override
    public void showMessageRes(int resId) {
        if (App.Companion.isToastEnabled()) {
            Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideSoftKeyboard() {
        // With no focused view a new, unattached View is created so the keyboard helper still
        // receives a non-null view.
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        KeyboardUtil.INSTANCE.hideKeyboardFromView(view);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openMainClearTask() {
        AppRouter.openMainClearTask(this);
    }

    @Override
    public void showAccessDeniedDialog() {
        // Both the OK button and any dismissal call closeScreen, which finishes this activity.
        // The dialog cannot be cancelled, so the user has to go through one of those paths.
        DialogSimpleWindow simpleWindow = new DialogSimpleWindow(getResources().getString(R.string.access_denied_dialog_description), view -> onAccessDeniedOk(view));
        SimpleMessageDialog errorDialog = new SimpleMessageDialog(this, simpleWindow);
        errorDialog.setCancelable(false);
        errorDialog.setOnDismissListener(dismissedDialog -> onAccessDeniedDismiss(dismissedDialog));
        errorDialog.show();
    }

    @Override
    public void finishAffinity() {
        super.finishAffinity();
    }

    @Override
    public void openAppSettings() {
        AppRouter.openAppDetailsSettings(this);
    }

    /**
     * Default no-op; the action bar views register this activity as their listener, so subclasses
     * override this to handle those clicks.
     */
    @Override
    public void onClick(View v) {
    }

    public void addBackPressListener(BackPressListener listener) {
        // A listener already in the list is not added again; a new one goes to the front so it
        // sees back presses before older ones.
        if (backPressListeners.indexOf(listener) == -1) {
            backPressListeners.add(0, listener);
        }
    }

    /**
     * Both values are stored before branching so a later OK result can replay the same request
     * through retryPendingAction.
     */
    public void requireUserAuth(Function0 pendingAction, ActivityType activityType) {
        this.activityType = activityType;
        this.pendingAction = pendingAction;
        // The action runs immediately only when it is non-null and the current user exists and is
        // an auth user; a null action, a missing user or a non-auth user opens the auth screen
        // instead.
        if (pendingAction == null || MemberManager.safeGetUser() == null || !MemberManager.safeGetUser().isAuthUser()) {
            AppRouter.openUserAuthForResult(this, activityType);
        } else {
            pendingAction.invoke();
        }
    }

    public void dismissDialog2() {
        // The reference is cleared even if the dialog was not showing, so a stale dialog is never
        // dismissed later.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void setTrackedScreen(ActivityType activityType) {
        // A null activityType throws here because getFaScreen is called before the field is
        // stored.
        Logger2.debug("activity type: " + activityType.getFaScreen());
        this.activityType = activityType;
        trackScreen();
    }

    /**
     * Also called from onResume; does nothing until an activity type has been set.
     */
    protected void trackScreen() {
        if (this.activityType != null) {
            ScreenTracker.trackScreen(this, activityType.getFaScreen());
        }
    }

    public void showDefaultProgress() {
        showProgress(null);
    }

    @Override
    public void showProgressRes(@StringRes int resId) {
        showProgress(getString(resId));
    }

    /**
     * Retrying goes back through requireUserAuth, so a user who is still not an auth user is sent
     * to the auth screen again rather than running the action.
     */
    protected void retryPendingAction() {
        if (this.pendingAction != null) {
            requireUserAuth(this.pendingAction, this.activityType);
        }
    }

    /**
     * Only a successful result for this request code re-runs the action that requireUserAuth
     * stored. The retry goes back through the user-auth check rather than invoking the action
     * directly.
     */
    private void handleResultOk(int requestCode) {
        // the request that was waiting on this result gets its pending action retried
        if (requestCode == 29323) {
            retryPendingAction();
        }
    }

    /**
     * Cancelled results trigger nothing; the stored pending action is simply cleared by the next
     * onResume.
     */
    private void handleResultCanceled(int requestCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The event is emitted before the result-code switch and for any result code, so
        // subscribers also see custom codes that the switch ignores.
        activityResultSubject.onNext(new ActivityResultEvent(requestCode, resultCode, data));
        switch (resultCode) {
            case RESULT_OK:
                handleResultOk(requestCode);
                break;
            case RESULT_CANCELED:
                handleResultCanceled(requestCode);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Listeners are asked newest first and the first one returning true consumes the press; an
        // empty list or all false falls through to the default back behaviour.
        if (backPressListeners.size() > 0) {
            for(BackPressListener listener : backPressListeners) {
                if (listener.onBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger2.logLifecycle(getClass().getSimpleName());

        // Taken before any redirect or finish below, so the pending store is drained even when
        // this instance is about to close.
        pendingObserver = PendingDataStore.INSTANCE.takeObserver(this);
        pendingData = PendingDataStore.INSTANCE.takePendingData(this);

        activityContext = this;

        AppsFlyerTracker.sendPushData(this);

        // Null when the theme provides no action bar; setupActionBar then returns without doing
        // anything.
        actionBar = getSupportActionBar();
        ScreenUtil.updateStatusBarColor(this);
        // The storage permission is checked once here, so a permission granted later is not seen
        // by this detector instance.
        screenshotDetector = new ScreenshotDetector(
                getContentResolver(),
                new PermissionChecker(this).hasStoragePermission(),
                path -> trackScreenshot(path)
        );

        final View content = getWindow().getDecorView().findViewById(android.R.id.content);
        if (content != null) {
            // Threshold of 40dp converted to pixels; layout gaps at or below it count as no
            // keyboard.
            final int threshold = DeepLinkHandler.dpToPx(40);
            final BaseActivity activity = this;

            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (content != null) {
                        // Example with a 120px threshold: root 2000, content 1200, status bar 60
                        // gives 740 and visible; content 1880 gives 60 and hidden.
                        int softKeyboardHeight = content.getRootView().getHeight() - content.getHeight() - DeepLinkHandler.getStatusBarHeight(activity.activityContext);
                        boolean visible = softKeyboardHeight > threshold;
                        if (BaseActivity.this.keyboardSubject != null) {
                            // The callback fires only on transitions, not on every layout pass
                            // with an unchanged state.
                            if (BaseActivity.this.keyboardVisible != visible) {
                                BaseActivity.this.keyboardSubject.onResult(visible);
                            }
                        }
                        BaseActivity.this.keyboardVisible = visible;
                    }
                }
            });
        }

        // Incremented before the possible early return below, keeping the count balanced with
        // onDestroy for redirected instances too.
        activityCount += 1;

        if (new PermissionChecker(this).hasRequiredPermissions()) {
            ApiServices.instance.setContext(this);
        }
        // Without a user or with an empty token, every screen outside this list is replaced by the
        // main screen with a cleared task and stops its setup here.
        if (MemberManager.safeGetUser() == null || AuthTokenStore.INSTANCE.getToken().isEmpty()) {
            if (!(this instanceof MainActivity) &&
                    !(this instanceof EmailSignEmailInputActivity) &&
                    !(this instanceof EmailSignInActivity) &&
                    !(this instanceof EmailSignUpActivity) &&
                    !(this instanceof EmailNotEqualActivity) &&
                    !(this instanceof SnsEmailNotEqualActivity) &&
                    !(this instanceof MigrationNoEmailNotiActivity) &&
                    !(this instanceof MigrationEmailNotiActivity) &&
                    !(this instanceof ProfileSettingActivity) &&
                    !(this instanceof MarketingFunnelSelectionActivity) &&
                    !(this instanceof TemporalPasswordActivity) &&
                    !(this instanceof TemporalPasswordCompleteActivity) &&
                    !(this instanceof PasswordResetActivity) &&
                    !(this instanceof PermissionActivity)
            ){
                //메인화면
                AppRouter.openMainClearTask(this);
                return;
            }
        }

        // Fresh launches and the three listed screens continue normally; any other activity
        // recreated from saved state finishes itself without animation.
        if (savedInstanceState==null||this instanceof UserProfileActivity|| this instanceof AbsImageChooseActivity || this instanceof WriteReviewActivity ) {
            return;
        }

        finish();
        overridePendingTransition(0, 0);
        // A restored main screen reopens itself with a cleared task instead of only closing.
        if (this instanceof MainActivity) AppRouter.openMainClearTask(this);
    }

    @Override
    protected void onDestroy() {
        // The detector is created in onCreate before any return, so it is non-null here.
        screenshotDetector.release();
        // Completing the processor ends subscriptions; later onNext calls are not delivered.
        activityResultSubject.onComplete();
        backPressListeners.clear();
        dismissDialog2();
        hideLoading();
        activityContext = null;
        keyboardSubject = null;
        activityCount -= 1;
        Logger2.logLifecycle(getClass().getSimpleName());
        Logger2.info(activityCount + " Activities running...");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Logger2.logLifecycle(getClass().getSimpleName());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning from the auth screen delivers onActivityResult before onResume, so an OK
        // result retries the action before this clears it.
        pendingAction = null;
        trackScreen();
        Logger2.logLifecycle(getClass().getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger2.logLifecycle(getClass().getSimpleName());
        // Paired with stopObserving in onStop so screenshots are only tracked while the activity
        // is visible.
        screenshotDetector.startObserving();
    }

    @Override
    protected void onStop() {
        Logger2.logLifecycle(getClass().getSimpleName());
        screenshotDetector.stopObserving();
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity rather than navigating to a declared parent.
        finish();
        return true;
    }

    public void removeBackPressListener(BackPressListener listener) {
        // Removing an absent listener leaves the list unchanged.
        if (backPressListeners.indexOf(listener) != -1) {
            backPressListeners.remove(listener);
        }
    }

    public void setupActionBar(CharSequence title, boolean isBackOption) {
        // Without an action bar neither the main nor the back variant is set up.
        if (actionBar == null) return;
        if (isBackOption) {
            setupBackActionBar(title);
        } else {
            // Only the first call inflates and wires the bar; later calls set the title, and the
            // visibility block below runs on every call.
            if (actionBarView == null) {
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                    actionBar.setDisplayShowHomeEnabled(false);
                    actionBar.setDisplayShowTitleEnabled(false);
                    actionBar.setDisplayUseLogoEnabled(false);
                    actionBar.setDisplayShowCustomEnabled(true);
                }
                actionBarView = LayoutInflater
                        .from(this)
                        .inflate(R.layout.menu_action_bar, null);

                RelativeLayout toolbarLayout = (RelativeLayout) actionBarView.findViewById(R.id.toolbar_layout);
                bottomDivider = actionBarView.findViewById(R.id.bottom_divider);
                // The server button is looked up only in debuggable builds and stays null
                // otherwise, hence the null checks wherever it is used.
                if (BuildType.Companion.isDebuggable()){
                    serverButton = (ImageButton) actionBarView.findViewById(R.id.ibServer);
                }

                RelativeLayout toolbarMainLayout = (RelativeLayout) actionBarView.findViewById(R.id.rlMainBar);
                RelativeLayout toolbarSearchLayout = (RelativeLayout) actionBarView.findViewById(R.id.rlSearcgBar);

                searchView = (SearchView) actionBarView.findViewById(R.id.svBar);
                titleView = (TextView)actionBarView.findViewById(R.id.tvTitle);
                backImage = (ImageView)actionBarView.findViewById(R.id.ibBack);
                searchBackImage = (ImageView)actionBarView.findViewById(R.id.sBack);
                myPageButton = actionBarView.findViewById(R.id.ibMyPage);
                talkButton = actionBarView.findViewById(R.id.ibTalk);
                talkButton2 = actionBarView.findViewById(R.id.ibTalk2);
                messageBadge = (BadgeTextView) actionBarView.findViewById(R.id.ibMessage);
                menuCartBadge = (BadgeTextView) actionBarView.findViewById(R.id.menu_cart);
                searchButton = (ImageButton)actionBarView.findViewById(R.id.ibSearch);
                searchButton2 = (ImageButton)actionBarView.findViewById(R.id.ibSearch2);
                TextView  sendText= (TextView)actionBarView.findViewById(R.id.tvSend);


                // The search view's internal text field is fetched to style it directly: black
                // text, search IME action, translucent white hint.
                SearchView.SearchAutoComplete theTextArea = (SearchView.SearchAutoComplete)searchView.findViewById(R.id.search_src_text);
                theTextArea.setTextColor(Color.BLACK);
                theTextArea.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                // Below API 23 the deprecated Resources.getColor is used; both branches resolve
                // the same colour resource.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theTextArea.setHintTextColor(ContextCompat.getColor(activityContext,R.color.transparent_white_text));
                } else {
                    theTextArea.setHintTextColor(activityContext.getResources().getColor(R.color.transparent_white_text));
                }
                SearchManager searchManager =(SearchManager) getSystemService(Context.SEARCH_SERVICE);
                // The searchable configuration is looked up for this activity's own component.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                // Expanding, clearing focus and then collapsing leaves the search view collapsed
                // without focus or an open keyboard.
                searchView.setIconified(false);
                searchView.clearFocus();
                searchView.onActionViewCollapsed();

                // All listeners are reset first, so on other screens these bar views ignore
                // clicks.
                titleView.setOnClickListener(null);
                myPageButton.setOnClickListener(null);
                messageBadge.setOnClickListener(null);
                searchButton.setOnClickListener(null);
                searchButton2.setOnClickListener(null);
                talkButton.setOnClickListener(null);
                talkButton2.setOnClickListener(null);
                backImage.setOnClickListener(null);
                menuCartBadge.setOnClickListener(null);
                if(serverButton != null){
                    serverButton.setOnClickListener(null);
                }
                //홈화면제외하고 비워줌
                    if(this instanceof  MainActivity || this instanceof NavigationActivity){
                    myPageButton.setOnClickListener(this);
                    messageBadge.setOnClickListener(this);
                    searchButton.setOnClickListener(this);
                    searchButton2.setOnClickListener(this);
                    talkButton.setOnClickListener(this);
                    talkButton2.setOnClickListener(this);
                    backImage.setOnClickListener(this);
                    menuCartBadge.setOnClickListener(this);
                    // The search bar's back image goes through onBackPressed, so registered
                    // back-press listeners get first chance.
                    searchBackImage.setOnClickListener(view -> onBackClick(view));
                    if(serverButton != null){
                        serverButton.setOnClickListener(this);
                    }
                }
                // Title priority: the argument if it has content, then the intent's "title" extra,
                // then an empty string.
                if (StringUtils2.hasContent(title)) {
                    titleView.setText(title);
                }else if(getIntent().getStringExtra("title")!=null) {
                    titleView.setText(getIntent().getStringExtra("title"));
                } else {
                    titleView.setText("");
                }
                actionBar.setCustomView(actionBarView);
                // Zero content insets on the parent Toolbar let the custom view span its full
                // width.
                if(actionBarView.getParent() instanceof Toolbar) {
                    ((Toolbar)actionBarView.getParent()).setContentInsetsAbsolute(0,0);
                }
            } else {
                titleView.setText(title);
            }
            // Icon visibility is chosen by exact text match against localized string resources, so
            // changing one of those strings changes which branch runs; an empty title leaves
            // visibility untouched.
            if(!TextUtils.isEmpty(title)) {
                    if(title.equals(getString(R.string.app_title))) {
                    myPageButton.setVisibility(View.VISIBLE);
                    talkButton.setVisibility(View.INVISIBLE);
                    searchButton.setVisibility(View.VISIBLE);
                    searchButton2.setVisibility(View.INVISIBLE);
                    talkButton2.setVisibility(View.VISIBLE);
                    messageBadge.setVisibility(View.INVISIBLE);
                    menuCartBadge.setVisibility(View.INVISIBLE);
                } else if(title.equals(getString(R.string.treatment_review))) {
                    myPageButton.setVisibility(View.VISIBLE);
                    talkButton.setVisibility(View.INVISIBLE);
                    searchButton.setVisibility(View.VISIBLE);
                    searchButton2.setVisibility(View.INVISIBLE);
                    talkButton2.setVisibility(View.INVISIBLE);
                    messageBadge.setVisibility(View.INVISIBLE);
                    menuCartBadge.setVisibility(View.INVISIBLE);
                }else if(title.equals(getString(R.string.event))) {
                    myPageButton.setVisibility(View.VISIBLE);
                    talkButton.setVisibility(View.INVISIBLE);
                    searchButton2.setVisibility(View.INVISIBLE);
                    talkButton2.setVisibility(View.INVISIBLE);
                    messageBadge.setVisibility(View.INVISIBLE);
                    menuCartBadge.setVisibility(View.INVISIBLE);
                } else if(title.equals(getString(R.string.community))) {
                    myPageButton.setVisibility(View.VISIBLE);
                    talkButton.setVisibility(View.INVISIBLE);
                    searchButton.setVisibility(View.VISIBLE);
                    searchButton2.setVisibility(View.INVISIBLE);
                    talkButton2.setVisibility(View.VISIBLE);
                    messageBadge.setVisibility(View.INVISIBLE);
                    menuCartBadge.setVisibility(View.INVISIBLE);
                }else if(title.equals(getString(R.string.hospital_tab))) {
                    talkButton.setVisibility(View.INVISIBLE);
                    searchBackImage.setVisibility(View.VISIBLE);
                    myPageButton.setVisibility(View.INVISIBLE);
                    searchButton.setVisibility(View.VISIBLE);
                    searchButton2.setVisibility(View.INVISIBLE);
                    talkButton2.setVisibility(View.INVISIBLE);
                    messageBadge.setVisibility(View.INVISIBLE);
                    menuCartBadge.setVisibility(View.INVISIBLE);
                }else if(title.equals(getString(R.string.item_tab))) {
                    myPageButton.setVisibility(View.VISIBLE);
                    talkButton.setVisibility(View.INVISIBLE);
                    talkButton2.setVisibility(View.INVISIBLE);
                    messageBadge.setVisibility(View.INVISIBLE);
                    searchButton.setVisibility(View.VISIBLE);
                    searchButton2.setVisibility(View.INVISIBLE);
                    menuCartBadge.setVisibility(View.VISIBLE);
                } else {
                    myPageButton.setVisibility(View.INVISIBLE);
                    talkButton.setVisibility(View.INVISIBLE);
                    talkButton2.setVisibility(View.INVISIBLE);
                    messageBadge.setVisibility(View.INVISIBLE);
                    searchButton.setVisibility(View.INVISIBLE);
                    searchButton2.setVisibility(View.INVISIBLE);
                    menuCartBadge.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every launch for a result carries its request code as the "requestCode" extra, so the
        // started screen can read which code it was started with.
        intent.putExtra("requestCode", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Inflates the back-style bar once; later calls only replace the title.
     */
    void setupBackActionBar(CharSequence title) {
        if (backActionBarView == null) {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayUseLogoEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
            }
            backActionBarView = LayoutInflater
                    .from(this)
                    .inflate(R.layout.menu_back_action_bar, null);

            RelativeLayout toolbarLayout = (RelativeLayout) backActionBarView.findViewById(R.id.toolbar_layout);
            bottomDivider = backActionBarView.findViewById(R.id.bottom_divider);

            backTitle = (TextView) backActionBarView.findViewById(R.id.tvTitle);
            backLayout = (LinearLayout) backActionBarView.findViewById(R.id.llBack);
            rightMenuText = (TextView) backActionBarView.findViewById(R.id.tvRightMenu);
            rightMenuButton = (ImageButton) backActionBarView.findViewById(R.id.ibRightMenuSend);
            ImageButton rightMenuButton2 = (ImageButton) backActionBarView.findViewById(R.id.ibRightMenuSend1);
            backImage = (ImageView)backActionBarView.findViewById(R.id.ibBack);

            backTitle.setOnClickListener(null);
            backLayout.setOnClickListener(null);
            rightMenuText.setOnClickListener(null);
            rightMenuButton.setOnClickListener(null);
            // The back area calls finish directly, so back-press listeners are bypassed here,
            // unlike the system back key.
            backLayout.setOnClickListener(view -> onFinishClick(view));
            // Title and right-menu clicks go to onClick, where subclasses tell them apart by view.
            backTitle.setOnClickListener(this);
            rightMenuText.setOnClickListener(this);
            rightMenuButton.setOnClickListener(this);
            backLayout.setVisibility(View.VISIBLE);

            // Same title priority as the main bar: argument, intent "title" extra, then empty.
            if (StringUtils2.hasContent(title)) {
                backTitle.setText(title);
            }else if(getIntent().getStringExtra("title")!=null) {
                backTitle.setText(getIntent().getStringExtra("title"));
            } else {
                backTitle.setText("");
            }
            actionBar.setCustomView(backActionBarView);
            if(backActionBarView.getParent() instanceof Toolbar) {
                ((Toolbar)backActionBarView.getParent()).setContentInsetsAbsolute(0,0);
            }
        } else {
            // On later calls the title is set as given, with no intent fallback.
            backTitle.setText(title);
        }
    }
}
