/*
 * Keeps the four text views of the ban notice and registers no observed fields with the data
 * binding runtime.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

public abstract class BannedInfoBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView tvTitle;
    public final TextView tvBannedType;
    public final TextView tvBannedComment;
    public final TextView tvBannedUntil;

    public BannedInfoBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final TextView tvTitle, final TextView tvBannedType, final TextView tvBannedComment,
        final TextView tvBannedUntil) {
        // The 0 tells the runtime that this layout observes no fields.
        super(bindingComponent, root_, 0);
        this.tvTitle = tvTitle;
        this.tvBannedType = tvBannedType;
        this.tvBannedComment = tvBannedComment;
        this.tvBannedUntil = tvBannedUntil;
    }

}
