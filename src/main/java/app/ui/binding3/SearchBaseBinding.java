/*
 * Base for data bindings of a search layout with a search field, back, clear and filter icons, a
 * results list, cancel and title texts, and a divider. It stores each view in the field of the
 * same name and declares no observable fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final EditText etSearch;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivFilter;
    public final RecyclerView rvResults;
    public final TextView tvCancel;
    public final TextView tvTitle;
    public final View divider;

    /**
     * Views are matched by position, so the three ImageView parameters must come in back, clear,
     * filter order, and the two TextViews in cancel, title order.
     */
    public SearchBaseBinding(DataBindingComponent component,
                             View root,
                             EditText etSearch,
                             ImageView ivBack,
                             ImageView ivClear,
                             ImageView ivFilter,
                             RecyclerView rvResults,
                             TextView tvCancel,
                             TextView tvTitle,
                             View divider) {
        super(component, root, 0);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivFilter = ivFilter;
        this.rvResults = rvResults;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }
}
