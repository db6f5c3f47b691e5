/*
 * Abstract base holding a PIN entry layout's toolbar binding, PinView, progress bar, error text
 * and title, all set once by the constructor. It declares no observed fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chaos.view.PinView;

public abstract class PinBinding extends androidx.databinding.ViewDataBinding {


    public final ToolbarBinding includeToolbar;

    public final ProgressBar progressBar;

    public final TextView tvError;

    public final TextView tvTitle;

    public final PinView pinView;


    public PinBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                         ToolbarBinding includeToolbar,PinView pinView, ProgressBar progressBar, TextView tvError,TextView tvTitle
    ) {
        // The constructor takes pinView before progressBar but assigns the fields in another
        // order; only the argument positions matter to callers.
        super(_bindingComponent, _root, 0);
        this.includeToolbar = includeToolbar;
        this.progressBar = progressBar;
        this.tvError = tvError;
        this.pinView = pinView;
        this.tvTitle = tvTitle;
    }

}
