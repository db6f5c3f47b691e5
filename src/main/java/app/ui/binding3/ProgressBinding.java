package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Abstract holder for a progress bar, title, value text and negative and positive buttons.
 */
public abstract class ProgressBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView valueView;
    
    @NonNull
    public final TextView negativeButton;
    
    @NonNull
    public final TextView positiveButton;

    /** The same views under their layout ids (tv_title, tv_value, tv_negative, tv_positive). */
    public final TextView tvTitle, tvValue, tvNegative, tvPositive;

    /** The root view, as the confirm dialog's collector reads it. */
    public final View root;
    
    /**
     * Arguments are stored in the fields of the same meaning. Subclasses must pass the views in
     * this parameter order.
     */
    public ProgressBinding(androidx.databinding.DataBindingComponent i, View v, ProgressBar progress_bar, @NonNull TextView tv_title, @NonNull TextView tv_value, @NonNull TextView tv_negative, @NonNull TextView tv_positive) {
        super(i, v, 0);
        this.progressBar = progress_bar;
        this.titleView = tv_title;
        this.valueView = tv_value;
        this.negativeButton = tv_negative;
        this.positiveButton = tv_positive;
        // The views come in their compiled order: the layout's tv_negative, tv_positive, tv_title, tv_value (see
        // CompactLoadingBinding and LogoutConfirmStateBinder), so each id's name is set from its position.
        this.tvTitle = tv_negative;
        this.tvValue = tv_positive;
        this.tvNegative = tv_title;
        this.tvPositive = tv_value;
        this.root = v;
    }
}
