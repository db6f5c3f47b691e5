/*
 * Abstract data-binding base that holds an optional included header binding, an icon, a close icon
 * and a title view, all handed in by a subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final ToolbarBinding includedHeader;
        
    @NonNull
    public final ImageView iconView;  
 
    @NonNull
    public final ImageView closeIcon;  
    
    @NonNull
    public final TextView titleView;
    
    public IconTextBinding(androidx.databinding.DataBindingComponent i, View v, @Nullable ToolbarBinding include_header, @NonNull ImageView iv_icon, @NonNull ImageView iv_close, @NonNull TextView tv_title) {
        // Zero local fields: no observable fields are registered, so this base gets no
        // field-change callbacks.
        super(i, v, 0);
        this.includedHeader = include_header;
        this.iconView = iv_icon;
        this.closeIcon = iv_close;
        this.titleView = tv_title;
    }
}
