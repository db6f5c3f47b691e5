package includes;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The included key/value row of the confirm-receive page; the mapper fills the fields after finding the views.
 */
public final class ViewCallbackHandle implements ViewBinding {
    public ConstraintLayout root;

    public TextView keyView;

    public TextView valueView;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
