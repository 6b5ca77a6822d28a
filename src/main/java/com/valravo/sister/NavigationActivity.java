/*
 * Hosts a single screen chosen at launch: a fragment class named in the class extra, then the
 * static pendingFragment, then a View built from pendingViewClass. When the
 * EXTRA_OVERLAY_ACTIONBAR extra is set, the action bar starts transparent and a RecyclerView
 * scroll listener, attached in onResume to the view with id recycler_view, fades it in and tints
 * the toolbar icon past a threshold. An exit animation read from the intent is applied on finish.
 */
package com.valravo.sister;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.fragment.BaseFragment;
import com.valravo.sister.fragment.ExtrasFragment;
import com.valravo.sister.util.ObjectCache;
import com.valravo.sister.view.ViewDataConsumer;
import com.kotlin.util.DeepLinkHandler;
import com.kotlin.util.KeyboardUtil;
import com.kotlin.util.MarkerInterface;

import app.category.ViewData;

public class NavigationActivity extends BaseActivity {

    /**
     * Read only in onCreate when there is neither a class extra nor a pending fragment; the class
     * needs a public constructor taking a Context.
     */
    private static Class<? extends View> pendingViewClass;
    protected static BaseFragment pendingFragment;

    private int exitAnimation = 0;

    /**
     * Static hand-off slot: it must be set before the activity is created, because onCreate reads
     * it and then clears it once committed.
     */
    public static void setPendingFragment(BaseFragment fragment) {
        pendingFragment = fragment;
    }

    @Override public void finish() {

        super.finish();

        // Called right after super.finish so that no enter animation and exitAnimation apply to
        // this closing transition; 0 keeps the default transition.
        if (exitAnimation != 0) {
            NavigationActivity.this.overridePendingTransition(0, exitAnimation);
        }
    }

    private PorterDuffColorFilter tintFilter;

    @Override public void onClick(View view) {

        if (view.getId() == ViewIds.ibBack) {
            KeyboardUtil.INSTANCE.hideKeyboardFromView(searchView);
            finish();
        }
    }

    @Override protected void onCreate(Bundle instance) {

        super.onCreate(instance);

        tintFilter = new PorterDuffColorFilter(ContextCompat.getColor(activityContext, R.color.salmon), PorterDuff.Mode.SRC_ATOP);

        // scrollRange is a float so that totalDy / scrollRange in the listener divides without
        // truncation.
        scrollRange = DeepLinkHandler.dpToPx(150);
        scrollOffset = DeepLinkHandler.dpToPx(30);

        final boolean overlayActionBar = getIntent().getBooleanExtra("EXTRA_OVERLAY_ACTIONBAR", false);

        if (overlayActionBar) {
            setTheme(R.style.AppThemeOverlay);
        }

        exitAnimation = getIntent().getIntExtra("key_activity_out_anim", 0);

        // Content is built only on first creation; with saved state none of the branches below
        // run, including the overlay styling.
        if (instance == null) {

            final String title = getIntent().getStringExtra("title");

            // Checked before the fragment branch below clears pendingFragment; a fragment
            // implementing MarkerInterface gets no action bar.
            if (pendingFragment instanceof MarkerInterface) {
                getSupportActionBar().hide();
            } else {
                setupActionBar(title, true);
            }

            if (getIntent().getStringExtra("class") != null) {

                try {

                    final FrameLayout view = new FrameLayout(this);
                    view.setId(ViewIds.frame);

                    setContentView(view);

                    // Needs a Fragment subclass with a public no-argument constructor; any
                    // reflection or cast failure is reported, the activity finishes and the return
                    // skips the overlay setup.
                    final Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra("class")).newInstance();
                    getSupportFragmentManager().beginTransaction().replace(ViewIds.frame, fragment).commit();

                } catch (Exception exception) {
                    DeepLinkHandler.reportException(exception);
                    finish();
                    return;
                }

            } else if (pendingFragment != null) {

                // Arguments are set before the transaction commits, passing every intent extra on
                // to the fragment.
                if (pendingFragment instanceof ExtrasFragment) {
                    pendingFragment.setArguments(getIntent().getExtras());
                }

                final FrameLayout view = new FrameLayout(this);
                view.setId(ViewIds.frame);

                setContentView(view);

                getSupportFragmentManager().beginTransaction().replace(ViewIds.frame, pendingFragment).commit();

                // Cleared so the static reference does not carry over into the next launch of this
                // activity.
                pendingFragment = null;

            } else if (pendingViewClass != null) {

                try {

                    final View view = pendingViewClass.getConstructor(Context.class).newInstance(activityContext);

                    // The data extra is a key that ObjectCache.take resolves to a ViewData; it
                    // goes only to views implementing ViewDataConsumer, before they become the
                    // content view.
                    if (getIntent().hasExtra("data") && view instanceof ViewDataConsumer) {
                        ((ViewDataConsumer) view).consume((ViewData) ObjectCache.take(getIntent().getStringExtra("data")));
                    }

                    setContentView(view);

                } catch (Exception exception) {
                    exception.printStackTrace();
                    finish();
                }
            }

            if (overlayActionBar) {

                actionBarCustomView = getSupportActionBar().getCustomView();

                // The bar goes transparent and a white background at alpha 0 is put on its custom
                // view instead, so the scroll listener can fade it in.
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                actionBarBackground = new ColorDrawable(ContextCompat.getColor(activityContext, R.color.white));
                actionBarBackground.setAlpha(0);

                if (actionBarCustomView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    actionBarCustomView.setBackground(actionBarBackground);
                }

                if (titleView instanceof TextView) {
                    titleView.setAlpha(0);
                }

                if (backTitle instanceof TextView) {
                    backTitle.setAlpha(0);
                }

                if (bottomDivider instanceof View) {
                    bottomDivider.setAlpha(0);
                }

                toolbarIconDrawable = ContextCompat.getDrawable(activityContext, 2131231577);

                backImage.setImageDrawable(toolbarIconDrawable);
            }
        }
    }

    private View actionBarCustomView;
    private ColorDrawable actionBarBackground;
    private Drawable toolbarIconDrawable;
    private float scrollRange;
    private int scrollOffset;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        public ColorFilter lastFilter;
        // Running sum of vertical scroll deltas for this one listener instance; it is not reset
        // when onResume re-adds the listener.
        int totalDy = 0;

        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            totalDy += dy;

            if (actionBarCustomView != null) {

                // fade the action bar in as the list scrolls down
                int newAlpha = Math.max(0, Math.min(255, (-1 * scrollOffset) + Math.round((totalDy / scrollRange) * 255)));

                // Alpha is totalDy scaled to 0..255 over scrollRange, minus scrollOffset, then
                // clamped; with scrollRange 300 and scrollOffset 60, totalDy 150 gives round(0.5 ×
                // 255) = 128, minus 60 = 68, and full opacity needs totalDy of about 371.
                actionBarBackground.setAlpha(newAlpha);
                actionBarBackground.invalidateSelf();

                float newAlphaFraction = (newAlpha / 255f) * 1f;

                if (titleView instanceof TextView) {
                    titleView.setAlpha(newAlphaFraction);
                }

                if (backTitle instanceof TextView) {
                    backTitle.setAlpha(newAlphaFraction);
                }

                if (bottomDivider instanceof View) {
                    bottomDivider.setAlpha(newAlphaFraction);
                }

                if (toolbarIconDrawable instanceof Drawable) {

                    // Above alpha 200 the icon gets the salmon tint, otherwise no filter;
                    // comparing with the stored filter means setColorFilter runs only when the 200
                    // threshold is crossed.
                    final ColorFilter lastFilter = newAlpha > 200
                            ? tintFilter
                            : null;

                    if (this.lastFilter != lastFilter) {
                        this.lastFilter = lastFilter;
                        toolbarIconDrawable.setColorFilter(lastFilter);
                    }
                }
            }
        }
    };

    @Override protected void onResume() {
        super.onResume();

        final View view = findViewById(ViewIds.recycler_view);

        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            // Removing first keeps exactly one registration of the shared listener when onResume
            // runs repeatedly.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

}
