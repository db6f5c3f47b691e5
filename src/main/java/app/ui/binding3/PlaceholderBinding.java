package app.ui.binding3;

import android.view.View;

import app.ui.binding2.EmptyBindingBase;

public final class PlaceholderBinding extends EmptyBindingBase {

    public final View placeholder;

    /**
     * -1 leaves every flag set until the constructor's i() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public PlaceholderBinding(final androidx.databinding.e_2 bindingComponent, final View rootView) {
        // Count 1 with no id map: only bindings[0] is read below.
        this(bindingComponent, rootView,
            androidx.databinding.k_2.k(bindingComponent, rootView, 1, null, null));
    }

    private PlaceholderBinding(final androidx.databinding.e_2 bindingComponent, final View root_,
        final Object[] bindings) {
        super(bindingComponent, root_, 0);

        this.placeholder = (View) bindings[0];
        // Throws NullPointerException if bindings[0] is null. o() and i() run only after this
        // line.
        this.placeholder.setTag(null);
        o(root_);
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
            dirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(androidx.databinding.g_2 lifecycleOwner, int localFieldId) {
        return false;
    }
}
