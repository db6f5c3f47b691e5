package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a LinearLayout row with a left and a right text view, stored as given; getRoot
 * returns the LinearLayout.
 */
public final class TwoTextItemBinding implements ViewBinding {

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final LinearLayout root;  
    
    @NonNull
    public final TextView rightLabel;

    public TwoTextItemBinding(@NonNull LinearLayout root, @NonNull TextView tv_left, @NonNull TextView tv_right) {
        this.root = root;
        this.leftLabel = tv_left;
        this.rightLabel = tv_right;
    }
    
    @NonNull
    @Override 
    public final View getRoot() {
        // Same object as the root field, typed as a plain View.
        return this.root;
    }
}
