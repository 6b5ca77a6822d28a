/*
 * Hosts one screen with the same order as NavigationActivity but without the view-class path: a
 * fragment class named in the class extra, then the static pendingFragment, then the static
 * overlayContentView used directly as content. The action bar is then set up with no title.
 */
package com.valravo.sister;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.valravo.sister.fragment.BaseFragment;

public class NavigationActivityOverlay extends BaseActivity {

    protected static BaseFragment pendingFragment;

    private static View overlayContentView;

    @Override protected void onCreate(Bundle instance) {

        super.onCreate(instance);

        // Only on first creation; a recreated activity builds no content here, and a failed class
        // lookup returns before the action bar setup.
        if (instance == null) {

            if (getIntent().getStringExtra("class") != null) {

                try {

                    final FrameLayout view = new FrameLayout(this);
                    view.setId(ViewIds.frame);

                    setContentView(view);

                    Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra("class")).newInstance();
                    getSupportFragmentManager().beginTransaction().replace(ViewIds.frame, fragment).commit();

                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }

            } else if (pendingFragment != null) {

                final FrameLayout view = new FrameLayout(this);
                view.setId(ViewIds.frame);

                setContentView(view);

                getSupportFragmentManager().beginTransaction().replace(ViewIds.frame, pendingFragment).commit();

                // Cleared after the commit so a later launch does not reuse the same fragment.
                pendingFragment = null;

            } else if (overlayContentView != null) {

                setContentView(overlayContentView);

            }

            setupActionBar(null, true);
        }
    }

}
