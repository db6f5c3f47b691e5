/*
 * Base binding for a phone number entry screen. It holds the number field, a nested action bar, a
 * header, the country picker frame, two icons, two texts and a progress bar, all set once by the
 * subclass. The getters below expose them under layout-id names.
 */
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

public abstract class AbstractPhoneInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText phoneEdit;
    /**
     * A nested AcceptProgressBinding, so its bar, text and button are reached through it rather
     * than as direct views.
     */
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

    /**
     * The fields take the arguments position by position. Renaming or reordering these parameters
     * changes which view each getter below returns, so callers should read the views through the
     * getters.
     */
    public AbstractPhoneInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, EditText phoneEdit, AcceptProgressBinding progressLayout, CacheHolder headerLayout, LinearLayout countryFrame, ImageView flagIcon, ImageView clearIcon, TextView countryCodeText, ProgressBar progressBar, TextView invalidLabel) {
        super(bindingComponent, root, 0);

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

    /*
     * The views under the names of their layout ids, as the screen reads them. The mapper passes the views in the
     * order of those ids (edt_phone, frame_action, frame_header, frame_phone_country, iv_clear, iv_flag, label_invalid,
     * progress_bar, txt_country_calling_code), so flagIcon holds iv_clear, clearIcon iv_flag, countryCodeText
     * label_invalid and invalidLabel txt_country_calling_code.
     */
    public EditText getEdtPhone() { return phoneEdit; }
    public LinearLayout getFramePhoneCountry() { return countryFrame; }
    public ImageView getIvClear() { return flagIcon; }
    public ImageView getIvFlag() { return clearIcon; }
    public TextView getLabelInvalid() { return countryCodeText; }
    public TextView getTvPhoneCode() { return invalidLabel; }

}
