/*
 * Concrete data binding for the phone number entry screen, built from views its caller has already
 * found and passed to AbstractPhoneInputBinding. It keeps an id table for ten views and a dirty
 * flag. With no variables or observed fields, a rebind only clears that flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;
import app.ui.handlers.CacheHolder;

public final class PhoneInputBinding extends AbstractPhoneInputBinding  {

    /**
     * Ten ids in slots 1 to 10. An id's number is its place in a mapped bindings array, not the
     * position of any constructor argument.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.frame_header, 1);
        sViewIds.put(ResourceIds.frame_action, 2);
        sViewIds.put(ResourceIds.frame_phone_country, 3);
        sViewIds.put(ResourceIds.progress_bar, 4);
        sViewIds.put(ResourceIds.iv_flag, 5);
        sViewIds.put(ResourceIds.txt_country_calling_code, 6);
        sViewIds.put(ResourceIds.dropdown_flag, 7);
        sViewIds.put(ResourceIds.edt_phone, 8);
        sViewIds.put(ResourceIds.iv_clear, 9);
        sViewIds.put(ResourceIds.label_invalid, 10);
    }

    public PhoneInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable EditText phoneEdit, @Nullable AcceptProgressBinding progressLayout, @Nullable CacheHolder headerLayout, @Nullable LinearLayout countryFrame, @Nullable ImageView flagIcon, @Nullable ImageView clearIcon, @Nullable TextView countryCodeText, @Nullable ProgressBar progressBar, @Nullable TextView invalidLabel) {
        // Arguments pass through in the order received. The getters in the base class, not these
        // parameter names, tell which layout view each one holds.
        super(bindingComponent, root, phoneEdit, progressLayout, headerLayout, countryFrame, flagIcon, clearIcon, countryCodeText, progressBar, invalidLabel);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules the rebind; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
