/*
 * Holds one ProgressBar that a subclass finds and passes in; the root goes to ViewDataBinding with
 * no observable fields to watch.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBarBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public AbstractProgressBarBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
    }
}
