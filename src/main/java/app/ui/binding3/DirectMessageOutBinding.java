/*
 * Ties an outgoing chat message row to its seven child views, among them the llMessage bubble
 * container. inflate creates the direct_message_out layout, adds it to parent only on request, and
 * passes the root to bind. bind fetches the children by id one after another and returns a binding
 * only when every one exists; otherwise it throws.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.zallerel.driver.app.R;

/**
 * An outgoing chat message (direct_message_out): the bubble with text or image, time, status and resend.
 */
public final class DirectMessageOutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final LinearLayout llMessage;
    public final TextView message;
    public final ProgressBar processImage;
    public final TextView time;
    public final TextView tvReSendMessage;
    public final TextView tvStatusMessage;

    /**
     * The fields are filled from the arguments as they are; no lookup or null check happens on
     * this path.
     */
    public DirectMessageOutBinding(ConstraintLayout rootView, ImageView image, LinearLayout llMessage, TextView message, ProgressBar processImage, TextView time, TextView tvReSendMessage, TextView tvStatusMessage) {
        this.rootView = rootView;
        this.image = image;
        this.llMessage = llMessage;
        this.message = message;
        this.processImage = processImage;
        this.time = time;
        this.tvReSendMessage = tvReSendMessage;
        this.tvStatusMessage = tvStatusMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DirectMessageOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the view returned is the row itself
        // rather than parent, which is what bind expects.
        View root = inflater.inflate(R.layout.direct_message_out, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DirectMessageOutBinding bind(View rootView) {
        // id names the view being looked up, so the exception names the first missing one.
        int id;
        // Every failed lookup breaks out of this block past the return; the constructor runs only
        // after all seven views are found.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.llMessage;
            // The view found for llMessage must be a LinearLayout, since the assignment casts it
            // to that type.
            LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
            if (llMessage == null) {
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
            id = R.id.tvReSendMessage;
            TextView tvReSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvReSendMessage == null) {
                break missingId;
            }
            id = R.id.tvStatusMessage;
            TextView tvStatusMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusMessage == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new DirectMessageOutBinding((ConstraintLayout) rootView, image, llMessage, message, processImage, time, tvReSendMessage, tvStatusMessage);
        }
        // For example, if image, llMessage and message exist but processImage does not, id holds
        // R.id.processImage at the break and the exception names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
