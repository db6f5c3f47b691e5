/*
 * Base binding for a PIN entry screen: a header, an error label, the PinView and a content text,
 * set once by the subclass constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CacheHolder;

import com.chaos.view.PinView;

public abstract class AbstractPinInputBinding extends ViewDataBinding {

    /**
     * May be null when the layout has no header, because the subclass then passes null, so check
     * it before use.
     */
    @Nullable
    public final CacheHolder headerLayout;
    @NonNull
    public final TextView invalidLabel;
    /** The same view as invalidLabel, under the name the Java observers use. */
    @NonNull
    public final TextView labelInvalid;
    @NonNull
    public final PinView pinView;
    @NonNull
    public final TextView contentText;

    public AbstractPinInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, CacheHolder headerLayout, TextView invalidLabel, PinView pinView, TextView contentText) {
        super(bindingComponent, root, 0);

        this.headerLayout = headerLayout;
        this.invalidLabel = invalidLabel;
        // Both fields point at one TextView, so a change made through either name shows in the
        // other.
        this.labelInvalid = invalidLabel;
        this.pinView = pinView;
        this.contentText = contentText;
    }

}
