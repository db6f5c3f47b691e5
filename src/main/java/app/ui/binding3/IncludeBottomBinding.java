package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.zallerel.driver.app.R;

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

    /** The sheet's parts (handle, peek header, content), found under the root by id. */
    public final LinearLayout bottomSheet;

    /** The sheet's grey handle bar over the header. */
    public final View bottomHandle;

    /** The header the sheet peeks at (the short list). */
    public final LinearLayout peekHeader;

    /** The detail shown as the sheet opens, between topView and bottomView. */
    public final LinearLayout bottomContent;

    public final View topView;

    public final View bottomView;

    public IncludeBottomBinding(LinearLayout root, LinearLayout contentLayout, NestedScrollView scrollView, RecyclerView recyclerViewDetail, RecyclerView recyclerViewShort, View vAnchor) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.recyclerViewDetail = recyclerViewDetail;
        this.recyclerViewShort = recyclerViewShort;
        this.vAnchor = vAnchor;
        this.bottomSheet = root.findViewById(R.id.bottom_sheet);
        this.bottomHandle = root.findViewById(R.id.bottom_handle);
        this.peekHeader = root.findViewById(R.id.peek_header);
        this.bottomContent = root.findViewById(R.id.bottom_content);
        this.topView = root.findViewById(R.id.top_view);
        this.bottomView = root.findViewById(R.id.bottom_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
