/*
 * Concrete binding for the home status screen. Its constructor passes all 34 views unchanged to
 * the parent, and the class adds a static id-to-slot map and a dirty flag. executeBindings,
 * hasPendingBindings and invalidateAll share that flag under the instance lock. invalidateAll
 * marks the flag and asks for a rebind, the rebind clears it, and hasPendingBindings reports
 * whether it is set. With no variables or observed fields, a rebind changes no view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources2.ResourceIds;

public final class HomeStatusBinding extends AbstractHomeStatusBinding {
    /**
     * Maps 34 view resource ids to slots 1 through 34, one slot per id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Nonzero while a rebind is pending; inside this class it is read and written only in
     * synchronized blocks on this binding.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.iv_menu, 1);
        VIEWS_WITH_IDS.put(ResourceIds.iv_status_driver, 2);
        VIEWS_WITH_IDS.put(ResourceIds.toastSuccessCustomView, 3);
        VIEWS_WITH_IDS.put(ResourceIds.frameAirportQueue, 4);
        VIEWS_WITH_IDS.put(ResourceIds.frame_supplier, 5);
        VIEWS_WITH_IDS.put(ResourceIds.tv_supplier_title, 6);
        VIEWS_WITH_IDS.put(ResourceIds.tv_supplier_action, 7);
        VIEWS_WITH_IDS.put(ResourceIds.frame_tooltip_order_schedule, 8);
        VIEWS_WITH_IDS.put(ResourceIds.tv_tooltip_order_schedule_title, 9);
        VIEWS_WITH_IDS.put(ResourceIds.tv_tooltip_order_schedule_info, 10);
        VIEWS_WITH_IDS.put(ResourceIds.iv_tooltip_order_schedule, 11);
        VIEWS_WITH_IDS.put(ResourceIds.frame_calendar, 12);
        VIEWS_WITH_IDS.put(ResourceIds.v_calendar, 13);
        VIEWS_WITH_IDS.put(ResourceIds.iv_calendar, 14);
        VIEWS_WITH_IDS.put(ResourceIds.tv_number_order, 15);
        VIEWS_WITH_IDS.put(ResourceIds.frame_heatmap, 16);
        VIEWS_WITH_IDS.put(ResourceIds.v_refresh, 17);
        VIEWS_WITH_IDS.put(ResourceIds.iv_refresh, 18);
        VIEWS_WITH_IDS.put(ResourceIds.progress_indicator, 19);
        VIEWS_WITH_IDS.put(ResourceIds.countdownTextView, 20);
        VIEWS_WITH_IDS.put(ResourceIds.iv_focus_my_location, 21);
        VIEWS_WITH_IDS.put(ResourceIds.iv_ev_charge, 22);
        VIEWS_WITH_IDS.put(ResourceIds.flow_start_now, 23);
        VIEWS_WITH_IDS.put(ResourceIds.iv_start_now, 24);
        VIEWS_WITH_IDS.put(ResourceIds.tv_start_now, 25);
        VIEWS_WITH_IDS.put(ResourceIds.v_status, 26);
        VIEWS_WITH_IDS.put(ResourceIds.iv_status, 27);
        VIEWS_WITH_IDS.put(ResourceIds.tv_status, 28);
        VIEWS_WITH_IDS.put(ResourceIds.divider_status, 29);
        VIEWS_WITH_IDS.put(ResourceIds.tv_cancel, 30);
        VIEWS_WITH_IDS.put(ResourceIds.center, 31);
        VIEWS_WITH_IDS.put(ResourceIds.tv_navigation, 32);
        VIEWS_WITH_IDS.put(ResourceIds.space_recycler_view, 33);
        VIEWS_WITH_IDS.put(ResourceIds.recycler_view, 34);
    }

    /**
     * Forwards every view to the parent in the same order it was received; the parent pairs them
     * with fields by position.
     */
    public HomeStatusBinding(DataBindingComponent bindingComponent, View root, View refreshLoadingViewId, TextView numberOfOrderTextId, View calendarLoadingViewId, Flow tooltipOrderScheduleFlowId, ComposeView remainCountdownAirportQueueComposeId, FrameLayout frameSupplierId, ConstraintLayout homeRootId, FrameLayout frameHeatmapId, LinearLayout frameCalendarId, LinearLayout frameStartNowId, ImageView openDrawerMenuIconId, ImageView changeDriverStatusIconId, ImageView goToCalendarIconId, ImageView refreshOrderIconId, ImageView clickStartNowIconId, ImageView leftStatusIconId, ImageView showTooltipAcceptOrderErrorIconId, ImageView goToChargeEvPlaceIconId, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, View imageMarkerId, ComposeView remainCountdownComposeId, TextView supplierTitleTextId, TextView supplierActionTextId, TextView tooltipOrderScheduleTitleTextId, TextView tooltipOrderScheduleInfoTextId, TextView startNowTextId, TextView statusTextId, TextView cancelTextId, TextView navigationTextId, TextView remainCountdownTextId, View dividerId, View statusId, View statusBackgroundId) {
        super(bindingComponent, root, refreshLoadingViewId, numberOfOrderTextId, calendarLoadingViewId, tooltipOrderScheduleFlowId, remainCountdownAirportQueueComposeId, frameSupplierId, homeRootId, frameHeatmapId, frameCalendarId, frameStartNowId, openDrawerMenuIconId, changeDriverStatusIconId, goToCalendarIconId, refreshOrderIconId, clickStartNowIconId, leftStatusIconId, showTooltipAcceptOrderErrorIconId, goToChargeEvPlaceIconId, progressIndicator, recyclerView, imageMarkerId, remainCountdownComposeId, supplierTitleTextId, supplierActionTextId, tooltipOrderScheduleTitleTextId, tooltipOrderScheduleInfoTextId, startNowTextId, statusTextId, cancelTextId, navigationTextId, remainCountdownTextId, dividerId, statusId, statusBackgroundId);
    }

    /**
     * Runs on a rebind. There is nothing to copy into views, so it only marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        // The lock matches the one hasPendingBindings reads under. A long isn't written atomically
        // without it, so a reader could otherwise see half an update.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whatever bits are set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Set before requestRebind, so the scheduled pass and hasPendingBindings both see the
        // binding as dirty.
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // False tells ViewDataBinding the change needs no rebind; this binding observes no fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False reports that the variable id is unknown here, so nothing is stored.
        return false;
    }
}
