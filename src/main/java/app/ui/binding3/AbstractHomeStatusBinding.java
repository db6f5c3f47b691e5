/*
 * Holds the views of the home status screen in public final fields, so screen code reaches each
 * one without an id lookup. A subclass passes all 34 views to the constructor. The constructor
 * stores each view in its field and gives the root to ViewDataBinding with no observable fields to
 * track. The class keeps no other state and adds no behaviour. Because the fields are final, a
 * different view can't be put in a field after the constructor returns.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class AbstractHomeStatusBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView supplierActionText;
    public final View statusView;
    public final FrameLayout supplierFrame;
    public final TextView startNowText;
    public final TextView tooltipTitleText;
    public final TextView numberOrderText;
    public final View refreshView;
    /**
     * A ConstraintLayout helper that positions the views it references; it doesn't hold them as
     * its own children.
     */
    public final Flow tooltipFlow;
    public final ImageView calendarIcon;
    public final RecyclerView spaceRecyclerView;
    public final ImageView startNowIcon;
    public final CircularProgressIndicator progressIndicator;
    public final TextView supplierTitleText;
    public final TextView tooltipInfoText;
    public final View calendarView;
    public final LinearLayout startNowFrame;
    public final ImageView tooltipIcon;
    public final View centerView;
    public final FrameLayout heatmapFrame;
    public final View statusDividerView;
    public final ImageView statusIcon;
    /**
     * ComposeView hosts Jetpack Compose content inside this view tree; this field receives the
     * parameter named for the airport queue countdown.
     */
    public final ComposeView toastComposeView;
    public final TextView countdownText;
    public final ImageView evChargeIcon;
    public final LinearLayout calendarFrame;
    public final ComposeView countdownComposeView;
    public final TextView cancelText;
    public final ImageView menuIcon;
    public final ImageView statusDriverIcon;
    public final TextView navigationText;
    public final ImageView refreshIcon;
    public final TextView statusText;
    public final View statusBackgroundView;

    /**
     * Parameters arrive in a different order from the field declarations and mostly under other
     * names, so each assignment below pairs them by position in this list, not by name. A caller
     * must pass views in exactly this order, because views of the same type would be accepted in
     * swapped places without a compile error.
     */
    public AbstractHomeStatusBinding(DataBindingComponent bindingComponent, View root, View refreshLoadingViewId, TextView numberOfOrderTextId, View calendarLoadingViewId, Flow tooltipOrderScheduleFlowId, ComposeView remainCountdownAirportQueueComposeId, FrameLayout frameSupplierId, ConstraintLayout homeRootId, FrameLayout frameHeatmapId, LinearLayout frameCalendarId, LinearLayout frameStartNowId, ImageView openDrawerMenuIconId, ImageView changeDriverStatusIconId, ImageView goToCalendarIconId, ImageView refreshOrderIconId, ImageView clickStartNowIconId, ImageView leftStatusIconId, ImageView showTooltipAcceptOrderErrorIconId, ImageView goToChargeEvPlaceIconId, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, View imageMarkerId, ComposeView remainCountdownComposeId, TextView supplierTitleTextId, TextView supplierActionTextId, TextView tooltipOrderScheduleTitleTextId, TextView tooltipOrderScheduleInfoTextId, TextView startNowTextId, TextView statusTextId, TextView cancelTextId, TextView navigationTextId, TextView remainCountdownTextId, View dividerId, View statusId, View statusBackgroundId) {
        // The third argument is the number of observable local fields; zero means no field changes
        // are watched.
        super(bindingComponent, root, 0);
        this.refreshView = refreshLoadingViewId;
        this.numberOrderText = numberOfOrderTextId;
        this.calendarView = calendarLoadingViewId;
        this.tooltipFlow = tooltipOrderScheduleFlowId;
        this.toastComposeView = remainCountdownAirportQueueComposeId;
        this.supplierFrame = frameSupplierId;
        this.rootLayout = homeRootId;
        this.heatmapFrame = frameHeatmapId;
        this.calendarFrame = frameCalendarId;
        this.startNowFrame = frameStartNowId;
        this.menuIcon = openDrawerMenuIconId;
        this.statusDriverIcon = changeDriverStatusIconId;
        this.calendarIcon = goToCalendarIconId;
        this.refreshIcon = refreshOrderIconId;
        this.startNowIcon = clickStartNowIconId;
        // statusIcon takes the left status icon, while statusDriverIcon above takes the
        // change-status icon; they are separate views.
        this.statusIcon = leftStatusIconId;
        this.tooltipIcon = showTooltipAcceptOrderErrorIconId;
        this.evChargeIcon = goToChargeEvPlaceIconId;
        this.progressIndicator = progressIndicator;
        // The plain recyclerView parameter ends up in spaceRecyclerView.
        this.spaceRecyclerView = recyclerView;
        // centerView is the view passed as imageMarkerId.
        this.centerView = imageMarkerId;
        this.countdownComposeView = remainCountdownComposeId;
        this.supplierTitleText = supplierTitleTextId;
        this.supplierActionText = supplierActionTextId;
        this.tooltipTitleText = tooltipOrderScheduleTitleTextId;
        this.tooltipInfoText = tooltipOrderScheduleInfoTextId;
        this.startNowText = startNowTextId;
        this.statusText = statusTextId;
        this.cancelText = cancelTextId;
        this.navigationText = navigationTextId;
        this.countdownText = remainCountdownTextId;
        this.statusDividerView = dividerId;
        this.statusView = statusId;
        this.statusBackgroundView = statusBackgroundId;
    }
}
