package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.e_2;
import androidx.databinding.k_2;

/**
 * Base for the progress bar layout; holds the single ProgressBar passed in by subclasses.
 */
public abstract class AbstractProgressBarBinding extends k_2 {
    public final ProgressBar progressBar;

    public AbstractProgressBarBinding(e_2 bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
    }
}
