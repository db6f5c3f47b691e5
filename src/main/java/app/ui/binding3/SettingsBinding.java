/*
 * Abstract base holding an edit field, header and toolbar bindings, an icon, a content area, a
 * label, a switch, two texts, a divider and a row container, all set once by the constructor. Two
 * fields are aliases: edtInput is etText and layoutContainer is layoutContent, so each pair refers
 * to one view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.suke.widget.SwitchButton;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {

    public final EditText etText;

    /** The same view as etText, under the name the COD screen uses. */
    public final EditText edtInput;

    /** The same view as layoutContent, under the name the COD screen uses. */
    public final ConstraintLayout layoutContainer;

    public final AcceptProgressBinding includeHeader;

    public final ToolbarBinding includeToolbar;

    public final ImageView ivIcon;

    public final ConstraintLayout layoutContent;

    public final TextView tvLabel;


    public final SwitchButton switchButton;

    public final TextView tvFirst;

    public final TextView tvSecond;

    public final View divider;

    public final LinearLayout linearLayout;


    public SettingsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                              EditText etText,
                              AcceptProgressBinding includeHeader, ToolbarBinding includeToolbar, ImageView ivIcon,
                              ConstraintLayout layoutContent, TextView tvLabel,SwitchButton switchButton,TextView tvFirst,
                              TextView tvSecond,View divider,LinearLayout linearLayout) {
        // The 0 tells the data binding base that there are no observed local fields to track.
        super(_bindingComponent, _root, 0);
        this.etText= etText;
        // Each alias is assigned from the same argument as its original; a changed constructor
        // must keep doing so or the two names would point at different views.
        this.edtInput = etText;
        this.layoutContainer = layoutContent;
        this.includeHeader = includeHeader;
        this.includeToolbar = includeToolbar;
        this.ivIcon = ivIcon;
        this.layoutContent = layoutContent;
        this.tvLabel = tvLabel;

        this.switchButton= switchButton;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.divider = divider;
        this.linearLayout = linearLayout;
    }

}
