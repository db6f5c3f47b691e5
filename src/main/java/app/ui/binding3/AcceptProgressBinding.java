/*
 * View binding for an action bar built on a ConstraintLayout: a progress bar, an accept text and
 * an accept view. bind looks up each child by id and fails fast if one is absent. The constructor
 * then stores the views and fills several alias fields, so that different screens can read the
 * same three views, and the root, under their own names.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import net.zallerel.driver.app.ui.customview.CustomProgressBar;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AcceptProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomProgressBar progressBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView acceptText;

    @NonNull
    public final View acceptView;

    /** The same views under the names the layout's ids give them (root, v_accept, tv_accept). */
    public final ConstraintLayout root;
    public final View vAccept;
    public final TextView tvAccept;
    /** The accept view under the name the withdraw screen uses (its request button). */
    public final View lRequest;
    /** The whole action bar, which the phone screen lifts above the keyboard. */
    public final ConstraintLayout progressView;
    /** The bar, its text and its button under the names the card-PIN screen uses (container, confirmText, confirmButton). */
    public final ConstraintLayout container;
    public final TextView confirmText;
    public final View confirmButton;

    public AcceptProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView acceptText, @NonNull View acceptView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.acceptText = acceptText;
        this.acceptView = acceptView;
        this.root = rootView;
        this.vAccept = acceptView;
        this.tvAccept = acceptText;
        this.lRequest = acceptView;
        this.progressView = rootView;
        this.container = rootView;
        this.confirmText = acceptText;
        this.confirmButton = acceptView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AcceptProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error below, with id
        // still set to the view that was not found.
        missingId: {
            // Lookups run progress_bar, tv_accept, v_accept, and the first one missing is named in
            // the exception. For example, with no tv_accept the message names tv_accept even if
            // v_accept is also absent.
            id = ResourceIds.progress_bar;
            CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The content layout is the root itself, cast, not a child looked up by id. As a
            // result rootView, contentLayout and the root, progressView and container aliases are
            // all one object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.tv_accept;
            TextView acceptText = ViewBindings.findChildViewById(rootView, id);
            if (acceptText == null) {
                break missingId;
            }

            id = ResourceIds.v_accept;
            View acceptView = ViewBindings.findChildViewById(rootView, id);
            if (acceptView == null) {
                break missingId;
            }

            return new AcceptProgressBinding((ConstraintLayout) rootView, progressBar,
                    contentLayout, acceptText, acceptView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
