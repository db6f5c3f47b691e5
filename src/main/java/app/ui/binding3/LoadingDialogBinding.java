/*
 * Binds a layout holding a title, a value, two text actions, a Flow and a progress bar, passing
 * the views to ProgressBaseBinding. The public constructor maps seven slots by id. The private one
 * hands them to the superclass, clears the root tag, registers the binding on the root and
 * schedules a first rebind. Its binding state is one dirty flag guarded by this object's lock;
 * with no variables or observed fields, executeBindings only clears that flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class LoadingDialogBinding extends ProgressBaseBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	public long dirtyFlags = -1L;
	static {
		VIEWS_WITH_IDS.put(ResourceIds.tv_title, 1);                  
        VIEWS_WITH_IDS.put(ResourceIds.tv_value, 2);                  
        VIEWS_WITH_IDS.put(ResourceIds.flow_action, 3);                  
        VIEWS_WITH_IDS.put(ResourceIds.tv_negative, 4);
        VIEWS_WITH_IDS.put(ResourceIds.tv_positive, 5);                  
        VIEWS_WITH_IDS.put(ResourceIds.progress_bar, 6);
    }
    public LoadingDialogBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
    	// Seven slots: index 0 for the root and 1 to 6 for the ids registered above.
    	this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, VIEWS_WITH_IDS));
	}

    // views holds the layout's views at the indexes given in VIEWS_WITH_IDS; index 0 is the root
    private LoadingDialogBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
    	super(component, view, (ProgressBar) views[6], (TextView) views[4], (TextView) views[5], (TextView) views[1], (TextView) views[2]);
        // The cast throws ClassCastException if the flow_action view is not a ConstraintLayout
        // Flow.
        final Flow flow_action = (Flow) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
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
