/*
 * Binds an input-dialog layout: a title, caption, edit field, clear icon and error text, plus two
 * included layouts bound with their own bind methods when present. The public constructor maps
 * eight slots by id, and the private one passes them to InputFieldBinding. It then clears the root
 * tag, registers the binding on the root and schedules a rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class InputDialogBinding extends InputFieldBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	public long dirtyFlags = -1L;
	static {
		VIEWS_WITH_IDS.put(ResourceIds.frame_header, 1);
		VIEWS_WITH_IDS.put(ResourceIds.frame_action, 2);
        VIEWS_WITH_IDS.put(ResourceIds.tv_title, 3);
        VIEWS_WITH_IDS.put(ResourceIds.tv_caption, 4);
        VIEWS_WITH_IDS.put(ResourceIds.edt_info, 5);                  
        VIEWS_WITH_IDS.put(ResourceIds.iv_clear, 6);
        VIEWS_WITH_IDS.put(ResourceIds.tv_error, 7);                  
    }
    public InputDialogBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
    	// Eight slots: the root at index 0 and indexes 1 to 7 from VIEWS_WITH_IDS.
    	this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEWS_WITH_IDS));
	}

    // views holds the layout's views at the indexes given in VIEWS_WITH_IDS; index 0 is the root
    private InputDialogBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
    	// Each included layout is bound only when mapBindings found it; otherwise the superclass
    	// gets null, which its @Nullable fields allow. views[2], the frame_action view, is bound
    	// as an AcceptProgressBinding, and views[1], frame_header, as a ToolbarBinding.
    	super(component, view, (EditText) views[5],
    			views[2] != null ? AcceptProgressBinding.bind((View) views[2]) : null,
    			views[1] != null ? ToolbarBinding.bind((View) views[1]) : null,
    			(ImageView) views[6], (TextView) views[4], (TextView) views[7], (TextView) views[3]);
        ((LinearLayout) views[0]).setTag(null);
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
