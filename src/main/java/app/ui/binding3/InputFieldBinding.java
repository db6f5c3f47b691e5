/*
 * Abstract base for an input layout that stores its edit field, clear icon, caption, title and
 * error views and two optional included bindings, all set once in the constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final EditText inputEdit;
    
    /**
     * May be null when the layout lacks the included view, so callers check before use; the same
     * holds for includedFooter.
     */
    @Nullable
    public final AcceptProgressBinding includedHeader;
    
    @Nullable
    public final ToolbarBinding includedFooter;
    
    @NonNull
    public final ImageView clearIcon;
    
    @NonNull
    public final TextView captionView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView errorView;
    
    public InputFieldBinding(androidx.databinding.DataBindingComponent i, View v, @NonNull EditText input, @Nullable AcceptProgressBinding include_header, @Nullable ToolbarBinding include_footer, @NonNull ImageView iv_clear, @NonNull TextView tv_caption, @NonNull TextView tv_error, @NonNull TextView tv_title) {
        // No observable local fields are tracked by this base.
        super(i, v, 0);
        this.inputEdit = input;
        this.includedHeader = include_header;
        this.includedFooter = include_footer;
        this.clearIcon = iv_clear;
        this.captionView = tv_caption;
        this.errorView = tv_error;
        this.titleView = tv_title;
    }
}
