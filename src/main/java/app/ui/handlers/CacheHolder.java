/*
 * Binds the shared page header: bind looks up the back button and the title under the given root,
 * using ids from ResourceIds. It then wraps them with the root in a new holder, or throws an
 * exception naming the first id it could not find.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

/**
 * The included page header (frame_header) of the phone, OTP and PIN pages: back button and title.
 */
public final class CacheHolder implements ViewBinding {
    public final View rootView;

    public final ImageView backButton;

    public final TextView keypadTitle;

    public CacheHolder(View rootView, ImageView backButton, TextView keypadTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.keypadTitle = keypadTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CacheHolder bind(View rootView) {
        // id holds the id just tried, so a break out of the block below reports the view that was
        // missing.
        int id;
        missingId: {
            id = ResourceIds.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = ResourceIds.tv_header;
            TextView keypadTitle = ViewBindings.findChildViewById(rootView, id);
            if (keypadTitle == null) {
                break missingId;
            }
            // The root is kept as a plain View, so any ViewGroup works as the header's root;
            // findChildViewById still needs a ViewGroup to find any children.
            return new CacheHolder((View) rootView, backButton, keypadTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
