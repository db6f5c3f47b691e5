/*
 * Handles the cancel-trip tap by choosing, from the current order in the trip view model, between
 * the normal cancel screen and a call-center dialog. A partner trip (one with a non-blank partner
 * trip id) whose current path is a pick-up that is no longer in CREATED status gets the confirm
 * dialog, whose texts come from the view model's text map. Every other loaded order navigates to
 * the cancel-trip destination. Nothing happens when no order detail is loaded.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.dialog.ConfirmVerticalDialogFragment;


import java.util.Map;

import app.trip.items.NavigationHelper;

import net.zallerel.driver.app.ui.adapters.TitleViewItem;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;



import app.resources2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class CancelTripHandler extends Lambda implements Function2 {
    public final TripFragment $this_with;

    public CancelTripHandler(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        TitleViewItem item = (TitleViewItem) itemObject;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
        TripFragment tripFragment = this.$this_with;
        // The order is read as the current value, so a tap before the order has loaded returns
        // Unit without any effect.
        OrderDetail orderDetail = tripFragment.getViewModelOwner().getOrderDetail().getValue();
        if (orderDetail != null) {
            boolean partnerTripIdEmpty = StringsKt.isBlank(orderDetail.getPartnerTripId());
            String closeText = null;
            // Example: a partner id made only of spaces counts as blank, so that order takes the
            // normal cancel route just like one with no partner id.
            if (!partnerTripIdEmpty) {
                Path currentPath = orderDetail.getCurrentPath();
                // A null current path gives a null type, which never equals PICK_UP, so such
                // orders also go to the normal cancel screen.
                if ((currentPath != null ? currentPath.getType() : null) == Path.Type.PICK_UP) {
                    Path currentPath1 = orderDetail.getCurrentPath();
                    // A null status is not CREATED, so a pick-up path with no status is treated as
                    // already started and gets the dialog.
                    if ((currentPath1 != null ? currentPath1.getStatus() : null) != Path.Status.CREATED) {
                        // A partner trip already past pick-up creation must be cancelled through the call center.
                        Map<String, String> textMap = tripFragment.getViewModelOwner().getTextMap().getValue();
                        String popupMessage;
                        if (textMap != null) {
                            popupMessage = textMap.get("partner_express_cancel_order_popup_message");
                        } else {
                            popupMessage = null;
                        }
                        // If the map or the key is missing, the message falls back to an empty
                        // string instead of null; the two button texts below follow the same rule.
                        String message = popupMessage == null ? "" : popupMessage;
                        Map<String, String> textMap1 = tripFragment.getViewModelOwner().getTextMap().getValue();
                        String callCenter;
                        if (textMap1 != null) {
                            callCenter = textMap1.get("partner_express_cancel_order_call_center_btn");
                        } else {
                            callCenter = null;
                        }
                        String callCenterText = callCenter == null ? "" : callCenter;
                        Map<String, String> textMap2 = tripFragment.getViewModelOwner().getTextMap().getValue();
                        if (textMap2 != null) {
                            closeText = textMap2.get("partner_express_cancel_order_close_btn");
                        }
                        // The same request string is passed in as the dialog key and used as the
                        // show tag. The close text and the call-center text fill the dialog's
                        // button slots.
                        ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(false, "KEY_REQUEST_CANCEL_TRIP",
                                "", null, null, message, closeText == null ? "" : closeText, callCenterText, null, null,
                                false).show(tripFragment.getParentFragmentManager(), "KEY_REQUEST_CANCEL_TRIP");
                    } else {
                        // A partner pick-up still in CREATED status takes the same cancel-screen
                        // navigation as a non-partner order.
                        NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(tripFragment),
                                ResourceIds.action_global_cancelTripFragment, null);
                    }
                } else {
                    NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(tripFragment),
                            ResourceIds.action_global_cancelTripFragment, null);
                }
            } else {
                NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(tripFragment),
                        ResourceIds.action_global_cancelTripFragment, null);
            }
        }
        return Unit.INSTANCE;
    }
}
