/*
 * Binds one row of the transaction history list: inflate builds the row from its layout and passes
 * it to bind. bind looks up the divider and four texts under a ConstraintLayout root in a fixed
 * order. The first id it cannot find stops the search and is named in the thrown exception;
 * otherwise all five views and the root go into a new binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.zallerel.driver.app.R;

/**
 * A wallet transaction row (rv_item_transaction_history): title, caption, status, amount and divider.
 */
public final class TransactionHistoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * ivDivider is typed as a plain View, so a view of any kind with the iv_divider id satisfies
     * the lookup.
     */
    public final View ivDivider;
    public final TextView tvAmount;
    public final TextView tvCaption;
    public final TextView tvStatus;
    public final TextView tvTitle;

    public TransactionHistoryItemBinding(ConstraintLayout rootView, View ivDivider, TextView tvAmount, TextView tvCaption, TextView tvStatus, TextView tvTitle) {
        this.rootView = rootView;
        this.ivDivider = ivDivider;
        this.tvAmount = tvAmount;
        this.tvCaption = tvCaption;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TransactionHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true, a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.rv_item_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransactionHistoryItemBinding bind(View rootView) {
        // id names the view being looked up, so the exception names the first missing one.
        int id;
        // For example, a row layout lacking both tv_caption and tv_title breaks out at tv_caption,
        // so the message names only that id.
        missingId: {
            id = R.id.iv_divider;
            View ivDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivDivider == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_caption;
            TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast fails with ClassCastException when the row's top view is not a
            // ConstraintLayout.
            return new TransactionHistoryItemBinding((ConstraintLayout) rootView, ivDivider, tvAmount, tvCaption, tvStatus, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
