/*
 * Abstract base for a QR layout that holds its toolbar binding, the refresh row, the logo and QR
 * images, and three texts. Each is set once in the constructor, and the class tracks no observed
 * fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class QrRefreshBinding extends androidx.databinding.ViewDataBinding {


    public final ToolbarBinding includeToolbar;

    public final LinearLayout frameRefresh;

    public final ImageView ivLogo, ivQr;

    public final TextView tvRefresh,tvTimeCountDown,tvTitle;


    /**
     * Parameter order is not the field declaration order: ivLogo precedes ivQr, and tvRefresh
     * precedes tvTimeCountDown and tvTitle, so callers must follow this list.
     */
    public QrRefreshBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                         ToolbarBinding includeToolbar,LinearLayout frameRefresh, ImageView ivLogo, ImageView ivQr, TextView tvRefresh,TextView tvTimeCountDown,TextView tvTitle
    ) {
        super(_bindingComponent, _root, 0);
        this.includeToolbar = includeToolbar;
        this.frameRefresh = frameRefresh;
        this.ivLogo = ivLogo;
        this.ivQr = ivQr;
        this.tvRefresh = tvRefresh;
        this.tvTimeCountDown = tvTimeCountDown;
        this.tvTitle = tvTitle;
    }

}
