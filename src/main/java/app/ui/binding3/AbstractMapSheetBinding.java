/*
 * Holds the views of a map screen with a bottom sheet in public final fields, which a subclass
 * constructor fills once and which stay fixed afterwards. The root goes to ViewDataBinding with
 * zero observable fields. The included header layout is kept as its own binding rather than as a
 * view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractMapSheetBinding extends ViewDataBinding {
    public final TextView captionText;
    public final View centerView;
    public final View anchorView;
    public final ImageView focusMyLocationIcon;
    public final View loadingView0;
    public final TextView addressText;
    /**
     * A binding for an included layout, so its inner views are reached through this object.
     */
    public final AcceptProgressBinding toolbarInclude;
    public final View loadingView1;
    public final ImageView backIcon;
    public final RecyclerView recyclerView;
    public final TextView nameText;
    public final LinearLayout linearLayout;
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Fields are paired with parameters by position: toolbarInclude takes _infoId, linearLayout
     * takes frameActionId, coordinatorLayout takes rootId and centerView takes imageMarkerId.
     */
    public AbstractMapSheetBinding(DataBindingComponent bindingComponent, View root, AcceptProgressBinding _infoId, LinearLayout frameActionId, CoordinatorLayout rootId, ImageView ivFocusMyLocationId, ImageView ivBackOnMapId, RecyclerView recyclerView, TextView tvNameId, TextView tvAddressId, TextView tvCaptionId, View imageMarkerId, View vAnchorId, View vLoading0Id, View vLoading1Id) {
        super(bindingComponent, root, 0);
        this.toolbarInclude = _infoId;
        this.linearLayout = frameActionId;
        this.coordinatorLayout = rootId;
        this.focusMyLocationIcon = ivFocusMyLocationId;
        this.backIcon = ivBackOnMapId;
        this.recyclerView = recyclerView;
        this.nameText = tvNameId;
        this.addressText = tvAddressId;
        this.captionText = tvCaptionId;
        this.centerView = imageMarkerId;
        this.anchorView = vAnchorId;
        this.loadingView0 = vLoading0Id;
        this.loadingView1 = vLoading1Id;
    }
}
