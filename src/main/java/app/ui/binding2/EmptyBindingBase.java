/*
 * Abstract ViewDataBinding that adds nothing, passing its three constructor arguments straight to
 * the superclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
    public EmptyBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
