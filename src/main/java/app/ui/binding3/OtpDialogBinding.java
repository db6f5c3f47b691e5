/*
 * Data binding for a sheet with an icon, description, divider, label and provider list, whose
 * views arrive as constructor arguments and are forwarded unchanged to OtpBinding. VIEWS_WITH_IDS
 * lists seven ids, but no mapping happens here. The only state is a dirty flag guarded by this
 * object's lock: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class OtpDialogBinding extends OtpBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	public long dirtyFlags;
	
	static {
		VIEWS_WITH_IDS.put(ResourceIds.frame_send, 1);
        VIEWS_WITH_IDS.put(ResourceIds.iv_close, 2);
        VIEWS_WITH_IDS.put(ResourceIds.img_handle, 3);
        VIEWS_WITH_IDS.put(ResourceIds.lbl_otp, 4);
        VIEWS_WITH_IDS.put(ResourceIds.line, 5);
        VIEWS_WITH_IDS.put(ResourceIds.tv_dess, 6);
        VIEWS_WITH_IDS.put(ResourceIds.rcv_otp, 7);
    }

    public OtpDialogBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view,
    		@NonNull ConstraintLayout root_layout, @NonNull AcceptProgressBinding include_header, @NonNull ImageView iv_icon, @NonNull TextView tv_desc, @NonNull View divider, @NonNull RecyclerView rcv_otp, @NonNull TextView otp_label) {
    	super(component, view, root_layout, include_header, iv_icon, tv_desc, divider, rcv_otp, otp_label);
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
		// Called after the lock is released, so the rebind request is made without holding this
		// object's monitor.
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
