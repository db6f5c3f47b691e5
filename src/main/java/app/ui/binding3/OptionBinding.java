/*
 * Data binding for a single-option row whose root and option text are passed in and forwarded to
 * OptionBaseBinding; a dirty flag guarded by this object's lock is its only state.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ResourceIds;

public final class OptionBinding extends OptionBaseBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	/**
	 * Starts at 0, so a new binding reports no pending work until invalidateAll runs.
	 */
	public long dirtyFlags;
	static {
		// Maps tv_option to slot 1; the constructor takes its views as arguments and does not read
		// this table.
		VIEWS_WITH_IDS.put(ResourceIds.tv_option, 1);                  
    }
    public OptionBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view, @NonNull LinearLayout root_layout, @NonNull TextView tv_option) {
    	super(component, view, root_layout, tv_option);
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
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object source, int i) 
	{	
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
