package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The trip sheet body (frame_body of fragment_trip): the scrolling detail list and the short list.
 */
public final class IncludeBottomBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout contentLayout;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerViewDetail;

    public final RecyclerView recyclerViewShort;

    public final View vAnchor;

    public IncludeBottomBinding(LinearLayout root, LinearLayout contentLayout, NestedScrollView scrollView, RecyclerView recyclerViewDetail, RecyclerView recyclerViewShort, View vAnchor) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.recyclerViewDetail = recyclerViewDetail;
        this.recyclerViewShort = recyclerViewShort;
        this.vAnchor = vAnchor;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
