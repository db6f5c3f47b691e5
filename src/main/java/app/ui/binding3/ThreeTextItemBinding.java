package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a row whose ConstraintLayout root holds title, date and content text views; it
 * takes them ready-made, and getRoot returns the root.
 */
public final class ThreeTextItemBinding implements ViewBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView dateView;
    
    @NonNull
    public final ConstraintLayout root;  
    
    @NonNull
    public final TextView contentView;

    public ThreeTextItemBinding(@NonNull ConstraintLayout layout_root, @NonNull TextView tv_title, @NonNull TextView tv_date, @NonNull TextView tv_content) {
        this.root = layout_root;
        this.titleView = tv_title;
        this.dateView = tv_date;
        this.contentView = tv_content;
    }
    
    @NonNull
    @Override 
    public final View getRoot() {
        return this.root;
    }
}
