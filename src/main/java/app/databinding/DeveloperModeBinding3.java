/*
 * Abstract data-binding base for a developer-mode screen. It exposes ten TextViews, from title to
 * footer, as public final fields and holds a bindable DeveloperModeViewModel. A concrete subclass
 * passes the views to the constructor, which initializes ViewDataBinding and keeps the text views,
 * and the subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.developermode.viewmodel.DeveloperModeViewModel;
import com.kotlin.view.Toolbar;

public abstract class DeveloperModeBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView version;

    @NonNull
    public final TextView deviceId;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView region;

    @NonNull
    public final TextView mode;

    @NonNull
    public final TextView token;

    @NonNull
    public final TextView footer;

    @Bindable
    protected DeveloperModeViewModel mViewModel;

    protected DeveloperModeBinding3(Object bindingComponent, View root_, int localFieldCount
        , TextView title
        , TextView subtitle
        , TextView description
        , TextView version
        , TextView deviceId
        , TextView status
        , TextView region
        , TextView mode
        , TextView token
        , ScrollView scrollView
        , Toolbar toolbar
        , TextView footer
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.version = version;
        this.deviceId = deviceId;
        this.status = status;
        this.region = region;
        this.mode = mode;
        this.token = token;
        this.footer = footer;
    }

    public abstract void setViewModel(@Nullable DeveloperModeViewModel viewModel);

    @Nullable
    public DeveloperModeViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

}
