package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.g_2;
import androidx.databinding.k_2;

import app.resources2.ResourceIds;

public final class ProgressBarBinding extends AbstractProgressBarBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.progress_bar, 1);
    }

    public ProgressBarBinding(e_2 bindingComponent, View root) {
        // Slot count 2 is one above the highest index in VIEWS_WITH_IDS; slot 0 is read as the
        // root ConstraintLayout and slot 1 as the bar.
        final var bindings = k_2.k(bindingComponent, root, 2, null, VIEWS_WITH_IDS);
        final var progressBar = ((ProgressBar) bindings[1]);
        final var rootLayout = ((ConstraintLayout) bindings[0]);

        super(bindingComponent, root, progressBar);
        // Any nonzero value makes h() report dirty until d() clears it.
        this.dirtyFlags = -1;

        // The root tag is cleared only after the slots have been read.
        rootLayout.setTag(null);
        o(root);
        i();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean l(g_2 observable, int fieldId) {
        return false;
    }
}
