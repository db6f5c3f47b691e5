/*
 * Base for layouts with a progress bar and four text views, storing each view once in a final
 * field.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    public final TextView actionText;
    public final TextView extraText;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final TextView titleText;

    /**
     * The arguments arrive as bar, title, message, action and extra. All four texts share one
     * type, so swapping two of them would store the wrong views without any error.
     */
    public ProgressBaseBinding(DataBindingComponent bindingComponent, View view, ProgressBar progressBar, TextView titleText, TextView messageText, TextView actionText, TextView extraText) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.extraText = extraText;
    }
}
