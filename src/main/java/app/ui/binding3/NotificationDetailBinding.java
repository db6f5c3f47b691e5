/*
 * Binds a notification-detail screen inside a ScrollView by mapping ten slots from the root
 * through VIEWS_WITH_IDS. The private constructor reads each slot with a checked cast and binds
 * the included toolbar when it is found. It then clears the tags on the root and the inner
 * container, registers the binding on the root and schedules a first rebind. It keeps no view
 * fields, and its only state is a dirty flag under this object's lock.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.resources2.ResourceIds;
import app.ui.binding2.EmptyBindingBase;
import androidx.databinding.ViewDataBinding;

public final class NotificationDetailBinding extends EmptyBindingBase {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	public long dirtyFlags = -1L;
	
	static {
        VIEWS_WITH_IDS.put(ResourceIds.navTitle, 2);
        VIEWS_WITH_IDS.put(ResourceIds.imgCard, 3);
        VIEWS_WITH_IDS.put(ResourceIds.ivNotification, 4);
        VIEWS_WITH_IDS.put(ResourceIds.tvTitle, 5);
        VIEWS_WITH_IDS.put(ResourceIds.tvDate, 6);
        VIEWS_WITH_IDS.put(ResourceIds.tvContent, 7);
        VIEWS_WITH_IDS.put(ResourceIds.btnContinue, 8);
        VIEWS_WITH_IDS.put(ResourceIds.txtContinue, 9);
    }

    public NotificationDetailBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
    	// Ten slots: the root at index 0, the container at 1 and the mapped ids at 2 to 9.
    	this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, VIEWS_WITH_IDS));
	}

    // views holds the layout's views at the indexes given in VIEWS_WITH_IDS; index 0 is the root
    private NotificationDetailBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
    	// Zero observed fields are passed, matching onFieldChange, which always returns false.
    	super(component, view, 0);
    	final RelativeLayout btnContinue = (RelativeLayout) views[8];
        final CardView imgCard = (CardView) views[3];
        final ImageView ivNotification = (ImageView) views[4];
        // Index 2 holds the navTitle view; it is passed to ToolbarBinding.bind only when
        // mapBindings found it.
        final Object toolbar = views[2];
        if (toolbar != null) {
            ToolbarBinding.bind((View) toolbar);
        }
        final AppCompatTextView tvContent = (AppCompatTextView) views[7];
        final AppCompatTextView tvDate = (AppCompatTextView) views[6];
        final AppCompatTextView tvTitle = (AppCompatTextView) views[5];
        final TextView txtContinue = (TextView) views[9];
        ((ScrollView) views[0]).setTag(null);
        // Index 1 has no id in VIEWS_WITH_IDS, yet the container must still be in the array,
        // because setTag is called on it without a null check.
        final LinearLayout container = (LinearLayout) views[1];
        container.setTag(null);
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
