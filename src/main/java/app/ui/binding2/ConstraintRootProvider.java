/*
 * View binding whose root is the given ConstraintLayout; getRoot returns that same layout, and
 * nothing else is held.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootProvider implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintRootProvider(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
