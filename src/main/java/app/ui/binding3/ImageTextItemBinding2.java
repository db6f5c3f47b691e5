/*
 * Holds two image views and a title text view under a ConstraintLayout root, all built from views
 * the caller has already found.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView ivFirst;

    public final ImageView ivSecond;

    public final TextView tvTitle;

    public ImageTextItemBinding2(ConstraintLayout rootLayout, ImageView ivFirst,
        ImageView ivSecond, TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        // Returns the same layout given to the constructor.
        return rootLayout;
    }
}
