/*
 * Data binding for a safety sheet with three warning rows, named wallet, sos and cskh by their
 * frames and labels, plus a title, a close icon and separator views. All of these are passed in
 * and forwarded to SheetBaseBinding. VIEWS_WITH_IDS assigns slots 1 to 15 to fifteen ids, but the
 * constructor does no mapping. The binding's only state is a dirty flag under this object's lock,
 * with no variables or observed fields.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ResourceIds;

public final class SafetyWarningBinding extends SheetBaseBinding{
	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	/**
	 * Starts at 0, so hasPendingBindings is false until the first invalidateAll.
	 */
	public long dirtyFlags;
	static {
		VIEWS_WITH_IDS.put(ResourceIds.img_handle, 1);
		VIEWS_WITH_IDS.put(ResourceIds.iv_close, 2);
		VIEWS_WITH_IDS.put(ResourceIds.title_safety, 3);
		VIEWS_WITH_IDS.put(ResourceIds.view1, 4);
		VIEWS_WITH_IDS.put(ResourceIds.frame_wallet_warning, 5);
		VIEWS_WITH_IDS.put(ResourceIds.ic_wallet_warning, 6);
		VIEWS_WITH_IDS.put(ResourceIds.lbl_payment_warring, 7);
		VIEWS_WITH_IDS.put(ResourceIds.ic_next_warning, 8);
		VIEWS_WITH_IDS.put(ResourceIds.view_2, 9);
		VIEWS_WITH_IDS.put(ResourceIds.frame_sos_warning, 10);
		VIEWS_WITH_IDS.put(ResourceIds.ic_sos_warning, 11);
		VIEWS_WITH_IDS.put(ResourceIds.lbl_sos_warring, 12);
		VIEWS_WITH_IDS.put(ResourceIds.frame_cskh_warning, 13);
		VIEWS_WITH_IDS.put(ResourceIds.ic_cskh_warning, 14);
		VIEWS_WITH_IDS.put(ResourceIds.lbl_cskh_warring, 15);
    }
    /**
     * Takes eleven views besides the root and forwards them to SheetBaseBinding in the same order;
     * view3 has no entry in VIEWS_WITH_IDS.
     */
    public SafetyWarningBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view, @NonNull LinearLayout frame_wallet_warning,
    							@NonNull LinearLayout frame_sos_warning,
    							@NonNull LinearLayout frame_cskh_warning,
    							@NonNull View view1,
    							@NonNull ImageView iv_close,
    							@NonNull TextView title_safety,
    							@NonNull TextView lbl_payment_warring,
    							@NonNull TextView lbl_sos_warring,
    							@NonNull TextView lbl_cskh_warring,
    							@NonNull View view_2,
    							@NonNull View view3) {
    	super(component, view, frame_wallet_warning, frame_sos_warning, frame_cskh_warning, view1, iv_close, title_safety, lbl_payment_warring, lbl_sos_warring, lbl_cskh_warring, view_2, view3);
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
		// Returning false tells the framework no field change was handled, since none are
		// observed.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted, so any setVariable call leaves
        // the binding unchanged.
        return false;
    }
}
