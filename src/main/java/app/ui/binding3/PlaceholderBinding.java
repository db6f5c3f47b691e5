/*
 * Binds a layout with one placeholder view found through mapBindings, then marks itself dirty so
 * the runtime schedules a first executeBindings. It accepts no variables and observes no fields.
 */
package app.ui.binding3;

import android.view.View;

import app.ui.binding2.EmptyBindingBase;
import androidx.databinding.ViewDataBinding;

public final class PlaceholderBinding extends EmptyBindingBase {

    public final View placeholder;

    /**
     * The -1 is assigned when field initializers run after the base constructor; invalidateAll in
     * the constructor then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public PlaceholderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView) {
        // Asks mapBindings for 1 slot with no includes and no ID table, so slot 0 is the only
        // entry.
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null));
    }

    private PlaceholderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final Object[] bindings) {
        super(bindingComponent, root_, 0);

        this.placeholder = (View) bindings[0];
        // Clears the placeholder's tag.
        this.placeholder.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view later.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object lifecycleOwner, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
