/*
 * Holds three TextViews, in first, second and third order, under a LinearLayout root set once in
 * the constructor; getRoot hands back that root to ViewBinding callers.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemThreeTextBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final LinearLayout rootLayout;

    public ItemThreeTextBinding(LinearLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public View getRoot() {
        return rootLayout;
    }
}
