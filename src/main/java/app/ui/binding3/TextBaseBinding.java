/*
 * Base for a three-choice text layout, keeping the camera, library and cancel text views as final
 * fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView cameraText;
    public final TextView cancelText;
    public final TextView libraryText;

    /**
     * The parameter order is camera, library, cancel.
     */
    public TextBaseBinding(DataBindingComponent bindingComponent, View view, TextView cameraText, TextView libraryText, TextView cancelText) {
        super(bindingComponent, view, 0);
        this.cameraText = cameraText;
        this.libraryText = libraryText;
        this.cancelText = cancelText;
    }
}
