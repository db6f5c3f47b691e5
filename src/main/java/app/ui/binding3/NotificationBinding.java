/*
 * Data binding for a notification screen whose views, including two included bindings and a
 * WebView, are all passed in ready-made and forwarded to WebContentBinding. It lists seven ids in
 * VIEWS_WITH_IDS, but the constructor does no mapping, sets no root tag and does not call
 * invalidateAll. State is one dirty flag under this object's lock, cleared by executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ResourceIds;

public final class NotificationBinding extends WebContentBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	/**
	 * Defaults to 0, so hasPendingBindings returns false until invalidateAll sets it to 1.
	 */
	public long dirtyFlags;
	static {
		VIEWS_WITH_IDS.put(ResourceIds.header, 1);
        VIEWS_WITH_IDS.put(ResourceIds.btn_continue, 2);
        VIEWS_WITH_IDS.put(ResourceIds.banner, 3);
        VIEWS_WITH_IDS.put(ResourceIds.tv_title, 4);
        VIEWS_WITH_IDS.put(ResourceIds.tv_date, 5);
        VIEWS_WITH_IDS.put(ResourceIds.tv_content, 6);
        VIEWS_WITH_IDS.put(ResourceIds.tv_content_web, 7);
    }

    public NotificationBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view,ImageView iv_banner, 
		  	@NonNull AcceptProgressBinding include_header, @NonNull ToolbarBinding include_footer,    				
    		@NonNull TextView tv_title, WebView web_view, 
    		@NonNull TextView tv_date, @NonNull TextView tv_content) {
    	super(component, view, iv_banner, include_header, include_footer,tv_title, web_view, tv_date, tv_content);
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
