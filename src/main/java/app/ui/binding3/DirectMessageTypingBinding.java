/*
 * Binds the chat's typing row, a ConstraintLayout that holds one avatar ImageView. inflate builds
 * the row from its layout and passes it to bind. bind looks up the avatar under the root and
 * either wraps both in a new binding or throws an exception naming the missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.zallerel.driver.app.R;

/**
 * The typing row of the chat (direct_message_typing): the other side's avatar.
 */
public final class DirectMessageTypingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView avatar;

    public DirectMessageTypingBinding(ConstraintLayout rootView, ImageView avatar) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DirectMessageTypingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the row's layout params.
        // The row is added by hand only when asked, so a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.direct_message_typing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DirectMessageTypingBinding bind(View rootView) {
        // id names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            return new DirectMessageTypingBinding((ConstraintLayout) rootView, avatar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
