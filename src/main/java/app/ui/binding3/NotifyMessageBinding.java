package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The ATA notice of fragment_trip (layout_notify_ata): a single message; n is its root.
 */
public final class NotifyMessageBinding implements ViewBinding {
    public final LinearLayout n;

    public final TextView textOne;

    public NotifyMessageBinding(LinearLayout n, TextView textOne) {
        this.n = n;
        this.textOne = textOne;
    }

    @Override
    public LinearLayout getRoot() {
        return n;
    }
}
