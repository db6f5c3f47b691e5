/*
 * View binding for a loading panel: a FrameLayout holding a progress bar and negative and positive
 * texts. bind casts the root, looks up the three children by id in a fixed order, and either
 * builds the binding or throws naming the first id not found.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView negativeText;

    @NonNull
    public final TextView positiveText;

    public LoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView negativeText, @NonNull TextView positiveText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even when all children exist.
            FrameLayout rootView1 = (FrameLayout) rootView;

            // Order is progress_bar, tv_negative, tv_positive. If both texts are missing, the
            // message names tv_negative.
            id = ResourceIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.tv_negative;
            TextView negativeText = ViewBindings.findChildViewById(rootView, id);
            if (negativeText == null) {
                break missingId;
            }

            id = ResourceIds.tv_positive;
            TextView positiveText = ViewBindings.findChildViewById(rootView, id);
            if (positiveText == null) {
                break missingId;
            }

            return new LoadingBinding(rootView1, progressBar, negativeText,
                    positiveText);
        }
        // id still holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
