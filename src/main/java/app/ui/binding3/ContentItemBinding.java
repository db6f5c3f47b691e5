package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder built from views the caller has already found. It keeps no dirty state.
 */
public final class ContentItemBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;  

    @NonNull
    public final LinearLayout root;  
    
    @NonNull
    public final TextView labelView;

    public ContentItemBinding(@NonNull LinearLayout root, @NonNull ImageView iv_icon, @NonNull TextView tv_label) {
        this.root = root;
        this.iconView = iv_icon;
        this.labelView = tv_label;
    }
    
    @NonNull
    @Override 
    public final View getRoot() {
        // Returns the same LinearLayout passed to the constructor.
        return this.root;
    }
}
