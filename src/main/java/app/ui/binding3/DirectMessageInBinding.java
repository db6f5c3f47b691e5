/*
 * Ties an incoming chat message row to its eight child views. inflate builds the direct_message_in
 * layout, adds it to parent only on request, then hands the root to bind. bind looks up each child
 * by id in a fixed order and either returns a binding holding all of them or throws, so a binding
 * from bind never has a null field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.zallerel.driver.app.R;

/**
 * An incoming chat message (direct_message_in): text or image, time, avatar and the translation toggle.
 */
public final class DirectMessageInBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView avatar;
    public final ImageView image;
    public final TextView message;
    public final ProgressBar processImage;
    public final TextView time;
    public final TextView tvRetryTranslation;
    public final TextView tvTranslation;
    public final TextView tvTranslationNote;

    /**
     * Stores the arguments as given; unlike bind it checks nothing, so a direct caller must supply
     * every view.
     */
    public DirectMessageInBinding(ConstraintLayout rootView, ImageView avatar, ImageView image, TextView message, ProgressBar processImage, TextView time, TextView tvRetryTranslation, TextView tvTranslation, TextView tvTranslationNote) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.image = image;
        this.message = message;
        this.processImage = processImage;
        this.time = time;
        this.tvRetryTranslation = tvRetryTranslation;
        this.tvTranslation = tvTranslation;
        this.tvTranslationNote = tvTranslationNote;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DirectMessageInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater still takes layout parameters from parent but
        // leaves the attaching to the next step, so bind gets the row's own root.
        View root = inflater.inflate(R.layout.direct_message_in, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DirectMessageInBinding bind(View rootView) {
        // id names the view being looked up, so the exception names the first missing one.
        int id;
        // A break from this labelled block skips the return and lands on the throw; control
        // reaches the constructor only when all eight lookups succeed.
        missingId: {
            id = R.id.avatar;
            // findChildViewById looks among rootView's children and their descendants, not at
            // rootView itself.
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.processImage;
            ProgressBar processImage = ViewBindings.findChildViewById(rootView, id);
            if (processImage == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.tvRetryTranslation;
            TextView tvRetryTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryTranslation == null) {
                break missingId;
            }
            id = R.id.tvTranslation;
            TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslation == null) {
                break missingId;
            }
            id = R.id.tvTranslationNote;
            TextView tvTranslationNote = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslationNote == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here even when every child was found.
            return new DirectMessageInBinding((ConstraintLayout) rootView, avatar, image, message, processImage, time, tvRetryTranslation, tvTranslation, tvTranslationNote);
        }
        // For example, if avatar is found but image is not, id still holds R.id.image, and the
        // message ends with the full resource name of that id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
