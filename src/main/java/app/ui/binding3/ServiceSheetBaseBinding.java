/*
 * Base for data bindings of a bottom sheet with an accept-progress include, a coordinator layout,
 * two card slots, four linear containers, title, subtitle and caption texts, and a divider. The
 * constructor stores each view, with layoutDetails landing in layoutBottom. The getters after it
 * hand the same objects out again under the names a heat map detail screen uses, so several
 * getters share one field.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cards.CardSlot;

public abstract class ServiceSheetBaseBinding extends ViewDataBinding {

    public final LinearLayout layoutLeft;
    public final CardSlot cardTop;
    public final TextView tvCaption;
    public final LinearLayout layoutCenter;
    public final CardSlot cardBottom;
    public final LinearLayout layoutRight;
    public final AcceptProgressBinding includedAccept;
    public final TextView tvSubtitle;
    public final CoordinatorLayout coordinatorLayout;
    public final View divider;
    public final TextView tvTitle;
    public final LinearLayout layoutBottom;

    public ServiceSheetBaseBinding(DataBindingComponent component,
                                   View root,
                                   AcceptProgressBinding includedAccept,
                                   LinearLayout layoutDetails,
                                   CoordinatorLayout coordinatorLayout,
                                   CardSlot cardTop,
                                   CardSlot cardBottom,
                                   LinearLayout layoutLeft,
                                   LinearLayout layoutRight,
                                   LinearLayout layoutCenter,
                                   TextView tvTitle,
                                   TextView tvSubtitle,
                                   TextView tvCaption,
                                   View divider) {
        super(component, root, 0);
        this.includedAccept = includedAccept;
        // The parameter name and the field name differ here; getFrameBody reads this field.
        this.layoutBottom = layoutDetails;
        this.coordinatorLayout = coordinatorLayout;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutCenter = layoutCenter;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCaption = tvCaption;
        this.divider = divider;
    }

    // The views under the names the heat map detail screen uses (fragment_heat_map_detail slots).
    /** frame_action: the navigation button. */
    public AcceptProgressBinding getLayoutNavigation() { return includedAccept; }
    /**
     * Returns the same object as getLayoutNavigation; both read includedAccept.
     */
    public AcceptProgressBinding getAcceptProgress() { return includedAccept; }
    /** The bar holding the actions; it keeps clear of the bottom inset. */
    public LinearLayout getLayoutAction() { return layoutCenter; }
    /**
     * The layoutDetails container as passed to the constructor.
     */
    public LinearLayout getFrameBody() { return layoutBottom; }
    /**
     * The header and loading frames are the left and right containers respectively.
     */
    public LinearLayout getFrameHeader() { return layoutLeft; }
    public LinearLayout getFrameLoading() { return layoutRight; }
    /**
     * Distance and duration map to the top and bottom card slots respectively.
     */
    public CardSlot getDistanceSlot() { return cardTop; }
    public CardSlot getDurationSlot() { return cardBottom; }
    /** tv_name */
    public TextView getTitleText() { return tvSubtitle; }
    /** tv_rate */
    public TextView getRateText() { return tvCaption; }
    /** tv_close */
    public TextView getCloseText() { return tvTitle; }
    /**
     * Returns the same tvTitle view as getCloseText.
     */
    public TextView getTvClose() { return tvTitle; }
}
