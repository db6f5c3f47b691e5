package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Sheet with header, content and footer layouts plus an icon, texts and two plain views. There are
 * no observable local fields.
 */
public abstract class SheetBaseBinding extends ViewDataBinding {
    public final TextView actionText;
    public final View actionView;
    public final View bottomView;
    public final LinearLayout contentLayout;
    public final View dividerView;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final ImageView icon;
    public final TextView noteText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * The safety warning sheet's texts under the names its binder sets them by. Its binding passes the views in the
     * generated order (frame_cskh, frame_sos, frame_wallet, img_handle, iv_close, lbl_cskh, lbl_payment, lbl_sos,
     * title_safety, view1, view_2): title_safety is noteText, lbl_sos actionText, lbl_cskh titleText, lbl_payment subtitleText.
     */
    public final TextView titleView;
    public final TextView sosWarnView;
    public final TextView cskhWarnView;
    public final TextView walletWarnView;

    /**
     * The eleven views follow this argument order, which differs from the field order. Subclasses
     * must pass them in the order shown here.
     */
    public SheetBaseBinding(DataBindingComponent bindingComponent, View view, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout, View actionView, ImageView icon, TextView titleText, TextView subtitleText, TextView actionText, TextView noteText, View dividerView, View bottomView) {
        super(bindingComponent, view, 0);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionView = actionView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.noteText = noteText;
        this.dividerView = dividerView;
        this.bottomView = bottomView;
        this.titleView = noteText;
        this.sosWarnView = actionText;
        this.cskhWarnView = titleText;
        this.walletWarnView = subtitleText;
    }
}
