/*
 * Base fragment that supplies the BaseView operations (progress dialog, keyboard, closing the
 * screen, results, screen tracking) by handing them to the host activity, with null checks that
 * make many of them do nothing while detached. onAttach stores the activity as context and builds
 * the AppRouter, and onDetach clears the context, so showProgress and the context-based helpers
 * work only between those two callbacks. When the host is a BaseActivity, onCreate subscribes to
 * its activity result stream and passes each event to onResultEvent; onDestroy disposes that
 * subscription and empties the handler queue.
 */
package com.valravo.sister.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.valravo.sister.BaseActivity;
import com.valravo.sister.R;
import com.valravo.sister.util.AppRouter;
import com.valravo.sister.util.StringUtils2;
import com.kotlin.enumeration.ActivityType;
import com.kotlin.model.ActivityResultEvent;
import com.kotlin.util.KeyboardUtil;
import com.kotlin.util.ScreenTracker;

import app.view.contract.BaseView;
import logging.Logger2;

import java.lang.ref.WeakReference;

@Deprecated
public class BaseFragment extends Fragment implements FragmentHost, BaseView {
    protected View rootView;
    /**
     * Set to the activity in onAttach and cleared in onDetach; showProgress does nothing while it
     * is null.
     */
    Context context;
    /**
     * Holds one dialog at a time; showProgress dismisses the previous one before replacing it.
     */
    private ProgressDialog progressDialog;
    // The activity's result events, disposed of at onDestroy.
    private io.reactivex.disposables.Disposable resultSubscription;
    protected WeakHandler handler = new WeakHandler(getActivity());
    protected Object currentPage;
    public AppRouter navigator;
    protected String title = "";

    protected static class WeakHandler extends Handler {
        public WeakHandler(Activity activity) {
            new WeakReference(activity);
        }
    }

    @Override
    public void hideLoading() {
        // Any exception from dismiss is caught and printed, so hiding never fails the caller.
        if (this.progressDialog != null) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showProgress(String message) {
        // Dismisses a dialog already showing so two never stack.
        hideLoading();
        if (this.context != null) {
            this.progressDialog = new ProgressDialog(this.context);
            // Back can cancel the dialog, but touches outside it cannot.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            // When hasText rejects the message, the loading string resource is shown instead.
            if (StringUtils2.hasText(message)) {
                this.progressDialog.setMessage(message);
            } else if (getContext() != null) {
                this.progressDialog.setMessage(getContext().getString(R.string.loading));
            }
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.show();
        }
    }

    @Override
    public void hideSoftKeyboard() {
        // Skips the call when detached or when the activity has no window.
        if (getContext() != null && getActivity() != null && getActivity().getWindow() != null) {
            KeyboardUtil.INSTANCE.hideKeyboard(getActivity());
        }
    }

    @Override
    public void closeScreen() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Uses the stored context, so it belongs between onAttach and onDetach.
     */
    public void trackScreen(ActivityType type) {
        ScreenTracker.trackScreen(this.context, type.getFaScreen());
    }

    @Override
    public void openAppSettings() {
        AppRouter.openAppDetailsSettings(this.context);
    }

    @Override
    public void showProgressRes(@StringRes int res) {
        if (getContext() != null) {
            showProgress(getContext().getString(res));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.navigator = new AppRouter(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only BaseActivity hosts provide the result subject; other hosts leave resultSubscription
        // null, which onDestroy checks.
        if (getActivity() instanceof BaseActivity) {
            // hide() exposes the subject as a plain Observable, so the fragment can only listen to
            // it.
            resultSubscription = ((BaseActivity) getActivity()).activityResultSubject.hide().subscribe(this::onResultEvent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so none run after destroy, and stops the result events.
        this.handler.removeCallbacksAndMessages(null);
        if (resultSubscription != null) resultSubscription.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no activity reference after detach; later showProgress
        // calls do nothing.
        this.context = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setResult(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
        }
    }

    @Override
    public void finishAffinity() {
        if (getActivity() != null) {
            getActivity().finishAffinity();
        }
    }

    @Override
    public void setTrackedScreen(ActivityType activity) {
        // Only a BaseActivity host records the tracked screen; otherwise the call is ignored.
        if (getActivity() instanceof BaseActivity) {
            Logger2.log("activity type: " + activity.getFaScreen());
            ((BaseActivity) getActivity()).setTrackedScreen(activity);
        }
    }

    /**
     * Hook for subclasses, called for each result event from a BaseActivity host between onCreate
     * and onDestroy; empty here.
     */
    protected void onResultEvent(ActivityResultEvent event) {
    }
}
