/*
 * Abstract data-binding base holding a code-scanner view, an icon, a title and a caption, each
 * stored once from the constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.budiyev.android.codescanner.CodeScannerView;

public abstract class ScannerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CodeScannerView scannerView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final ImageView iconView;
    
    @NonNull
    public final TextView captionView;
    
    public ScannerBinding(androidx.databinding.DataBindingComponent i, View v, @NonNull ImageView iv_icon, @NonNull CodeScannerView view_scanner, @NonNull TextView tv_title, @NonNull TextView tv_caption) {
        // No observable fields, so subclasses get no field-change calls.
        super(i, v, 0);
        this.iconView = iv_icon;
        this.scannerView = view_scanner;
        this.titleView = tv_title;
        this.captionView = tv_caption;
    }
}
