/*
 * Base for a list screen with a search box, several image buttons, two lists and pull-to-refresh.
 * It stores the views its subclass extracts and registers no observed fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBaseBinding extends androidx.databinding.ViewDataBinding {

    public final EditText edtSearch;
    public final LinearLayout frameBody;

    public final ImageView ivBack, ivBackGlobal, ivClose, ivFocusMyLocation;
    public final RecyclerView recyclerView, recyclerViewTap;
    public final TextView tvTitle;
    public final View vAnchor, vCenter;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final EditText edtSearch, final LinearLayout frameBody, ImageView ivBack, ImageView ivBackGlobal, ImageView ivClose, ImageView ivFocusMyLocation, RecyclerView recyclerViewTap, RecyclerView recyclerView, TextView tvTitle, View vAnchor, View vCenter, SwipeRefreshLayout swipeRefresh) {
        // Passes 0 observed fields to the data binding runtime.
        super(bindingComponent, root_, 0);
        this.edtSearch = edtSearch;
        this.frameBody = frameBody;
        this.ivBack = ivBack;
        this.ivBackGlobal = ivBackGlobal;
        this.ivClose = ivClose;
        this.ivFocusMyLocation = ivFocusMyLocation;
        // Parameter and field names cross here: the parameter named recyclerViewTap fills field
        // recyclerView, and the parameter named recyclerView fills field recyclerViewTap. Callers
        // must pass the views in that crossed order.
        this.recyclerView = recyclerViewTap;
        this.recyclerViewTap = recyclerView;
        this.tvTitle = tvTitle;
        this.vAnchor = vAnchor;
        this.vCenter = vCenter;
        this.swipeRefresh = swipeRefresh;
    }
}
