/*
 * Abstract base for a sheet layout holding an optional included binding, an icon, a description, a
 * divider, a label and a RecyclerView, all stored once from constructor arguments.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OtpBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null when the layout has no such included view.
     */
    @Nullable
    public final AcceptProgressBinding includedHeader;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final ImageView iconView;

    /**
     * Also returned by getRcvOtp, so both names give the same RecyclerView.
     */
    @NonNull
    public final RecyclerView otpList;

    @NonNull
    public final TextView otpLabel;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public OtpBinding(androidx.databinding.DataBindingComponent i, View v, @NonNull ConstraintLayout root_layout, @Nullable AcceptProgressBinding include_header, @NonNull ImageView iv_icon, @NonNull TextView tv_desc, @NonNull View divider, @NonNull RecyclerView rcv_otp, @NonNull TextView otp_label) {
        // Zero observed fields, so subclasses handle no field changes.
        super(i, v, 0);
        this.rootLayout = root_layout;
        this.includedHeader = include_header;
        this.iconView = iv_icon;
        this.descriptionView = tv_desc;
        this.dividerView = divider;
        this.otpList = rcv_otp;
        this.otpLabel = otp_label;
    }

    /** The provider list under the name of its layout id (rcv_otp), as the sheet reads it. */
    public RecyclerView getRcvOtp() { return otpList; }
}
