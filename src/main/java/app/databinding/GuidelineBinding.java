/*
 * A binding with no bound variables and no public view fields. Its constructor only forwards the
 * binding component, the root view and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {


    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline leftMarginGuideline
        , androidx.appcompat.widget.AppCompatImageView close
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
