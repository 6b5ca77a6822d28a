/*
 * Abstract layer over ViewDataBinding that adds no members and passes the three constructor
 * arguments unchanged to the superclass.
 */
package app.databinding;

public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    protected BaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
