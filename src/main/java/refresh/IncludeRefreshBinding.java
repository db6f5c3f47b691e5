package refresh;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The ride-road strip of fragment_trip (frame_ride_road).
 */
public final class IncludeRefreshBinding implements ViewBinding {
    public final LinearLayout root;

    public IncludeRefreshBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeRefreshBinding bind(View rootView) {
        return new IncludeRefreshBinding((LinearLayout) rootView);
    }
}
