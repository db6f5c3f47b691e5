/*
 * Concrete data binding for a screen where the user enters a note for a request, with its views
 * and two include bindings passed straight to the constructor. No variables or observed fields are
 * bound, so invalidateAll only sets a dirty flag and asks for a rebind, and executeBindings clears
 * it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class RequestThoughtBinding extends RequestThoughtBindingBase {

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Maps two include frames and four views to slots 2 to 7. This constructor takes its views
        // as arguments instead of reading slots.
        sparseIntArray.put(ResourceIds.frame_header, 2);
        viewIds.put(ResourceIds.frame_action, 3);
        viewIds.put(ResourceIds.tv_title, 4);
        viewIds.put(ResourceIds.tv_request_value, 5);
        viewIds.put(ResourceIds.tv_description, 6);
        viewIds.put(ResourceIds.edt_thought, 7);
    }

    /**
     * Starts at 0, so no pass is pending until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public RequestThoughtBinding(
            DataBindingComponent bindingComponent,
            View root,
            EditText editText,
            LoadingBinding actionInclude,
            ToolbarBinding headerInclude,
            TextView titleText,
            TextView valueText,
            TextView positiveText) {
        // RequestThoughtBindingBase stores each argument in the field of the same position.
        super(bindingComponent, root, editText, actionInclude, headerInclude, titleText, valueText, positiveText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so the scheduled pass and hasPendingBindings
            // see pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
