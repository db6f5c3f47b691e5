package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ResourceIds;

/**
 * Binding for a single option row whose views are supplied by the caller.
 */
public final class OptionBinding extends OptionBaseBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	/**
	 * Starts at 0. The constructor does not call i(), so h() is false until i() runs.
	 */
	public long dirtyFlags;
	static {
		VIEWS_WITH_IDS.put(ResourceIds.tv_option, 1);                  
    }
    public OptionBinding(@NonNull androidx.databinding.e_2 component, @NonNull View view, @NonNull LinearLayout root_layout, @NonNull TextView tv_option) {
    	// Both views are forwarded as given.
    	super(component, view, root_layout, tv_option);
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
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void i() {
		synchronized (this) {
			// The lock orders this write with h() and d().
			dirtyFlags = 1;
		}
		// Called outside the lock.
		n();
	}

	@Override
	public final boolean l(androidx.databinding.g_2 source, int i) 
	{	
		// Always false.
		return false;
	}
}
