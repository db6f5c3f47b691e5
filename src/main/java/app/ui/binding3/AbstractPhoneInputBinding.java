package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CacheHolder;

/**
 * Holds the views of the phone entry layout. Subclasses supply them and decide how they are bound.
 */
public abstract class AbstractPhoneInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final AcceptProgressBinding progressLayout;
    @NonNull
    public final CacheHolder headerLayout;
    @NonNull
    public final LinearLayout countryFrame;
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView countryCodeText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView invalidLabel;

    public AbstractPhoneInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, EditText phoneEdit, AcceptProgressBinding progressLayout, CacheHolder headerLayout, LinearLayout countryFrame, ImageView flagIcon, ImageView clearIcon, TextView countryCodeText, ProgressBar progressBar, TextView invalidLabel) {
        // Passes zero local observable fields, so this binding tracks no observable object.
        super(bindingComponent, root, 0);

        // Each field is final and assigned only here, so callers can keep a reference without it
        // going stale.
        this.phoneEdit = phoneEdit;
        this.progressLayout = progressLayout;
        this.headerLayout = headerLayout;
        this.countryFrame = countryFrame;
        this.flagIcon = flagIcon;
        this.clearIcon = clearIcon;
        this.countryCodeText = countryCodeText;
        this.progressBar = progressBar;
        this.invalidLabel = invalidLabel;
    }

}
