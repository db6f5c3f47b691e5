package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views, including the ToolbarBinding, come in through the constructor. dirtyFlags stays 0 until
 * i() is called, so h() is false before that.
 */
public final class VersionListBinding extends AbstractListBinding {

    /**
     * One slot per id: put on an existing key replaces its slot.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.frame_header, 1);
        view.put(app.resources2.ResourceIds.recycler_view, 2);
        view.put(app.resources2.ResourceIds.tv_version_app, 3);
    }

    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public VersionListBinding(final androidx.databinding.e_2 bindingComponent, final View rootView,
        ToolbarBinding actionInclude, RecyclerView recyclerView,
        TextView tvVersion) {
        super(bindingComponent, rootView, actionInclude, recyclerView, tvVersion);
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads dirtyFlags under the same lock that d() and i() use to write it.
     */
    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(final androidx.databinding.g_2 lifecycleOwner, final int localFieldId) {
        return false;
    }
}
