/*
 * Holds a settings row made of a constraint layout root, a switch button from the imported widget
 * library and a title text, with the layout returned by getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;

public final class SwitchItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwitchButton switchButton;
    public final TextView titleText;

    public SwitchItemBinding(ConstraintLayout constraintLayout, SwitchButton switchButton, TextView textView) {
        this.root = constraintLayout;
        this.switchButton = switchButton;
        this.titleText = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
