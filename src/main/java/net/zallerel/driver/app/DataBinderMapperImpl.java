/*
 * Maps layout resource ids to binding objects for the androidx data binding runtime. getDataBinder
 * uses INTERNAL_LAYOUT_ID_LOOKUP to turn a resource id into a dense index from 1 to 98. For a
 * known layout it requires a tag on the root view, then passes index and tag to one of two factory
 * methods that split the indices into groups of 50. Each factory case compares the tag with the
 * one string expected for its layout, then either calls a binding class's constructor directly or
 * gathers views with ViewDataBinding.mapBindings, binds included layouts and finishes the binding
 * itself. getLayoutId and convertBrIdToString answer reverse lookups from two lazily built nested
 * tables, and collectDependencies names two further mappers. The index table, the case labels and
 * the tag table must stay in step for a layout to resolve in both directions.
 */
package net.zallerel.driver.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import app.ui.binding3.NotifyMessageBinding;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import net.zallerel.driver.app.utils.exts.CustomEditText;

import includes.IncludedInfoBinding;
import refresh.IncludeRefreshBinding;
import includes.ViewCallbackHandle;

import app.resources2.LayoutRes;
import app.resources2.ResourceIds;

import app.ui.handlers.CacheHolder;
import cards.CardSlot;
import androidx.viewbinding.ViewBindings;
import status.IncludeStatusBinding;

import app.ui.binding3.AcceptBinding;
import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.ActionCardBinding;
import app.ui.binding3.ActionSheetBinding;
import app.ui.binding3.RecyclerContainerBinding;
import app.ui.binding3.AvatarDialogBinding;
import app.ui.binding3.BalanceHeaderBinding;
import app.ui.binding3.BannedDetailBinding;
import app.ui.binding3.CameraPickerBinding;
import app.ui.binding3.CancelBinding;
import app.ui.binding3.CardBinding2;
import app.ui.binding3.CardQrBinding;
import app.ui.binding3.ChatScreenBinding;
import app.ui.binding3.CloseProgressBinding;
import app.ui.binding3.CompactLoadingBinding;
import app.ui.binding3.CountdownAcceptBinding;
import app.ui.binding3.CountryBinding;
import app.ui.binding3.DialogActionBinding;
import app.ui.binding3.DialogBinding;
import app.ui.binding3.DialogValueBinding;
import app.ui.binding3.DriverInfoBinding;
import app.ui.binding3.EditTextBinding;
import app.ui.binding3.EvChargingHeaderBinding;
import app.ui.binding3.FragmentContainerBinding;
import app.ui.binding3.FragmentHostBinding;
import app.ui.binding3.FrameAvatarBinding;
import app.ui.binding3.FrameBinding;
import app.ui.binding3.FrameContainerBinding;
import app.ui.binding3.FrameContainerBinding2;
import app.ui.binding3.FrameImageTextBinding;
import app.ui.binding3.FrameLayoutBinding;
import app.ui.binding3.HandleListBinding;
import app.ui.binding3.HeaderListBinding;
import app.ui.binding3.HistoryBinding;
import app.ui.binding3.HomeNavBinding;
import app.ui.binding3.HomeStatusBinding;
import app.ui.binding3.ImageBinding;
import app.ui.binding3.IncludeBottomBinding;
import app.ui.binding3.IncludeFooterBinding;
import app.ui.binding3.InputDialogBinding;
import app.ui.binding3.InputSheetBinding;
import app.ui.binding3.ItemActionBindingImpl;
import app.ui.binding3.ItemIconTextBinding;
import app.ui.binding3.ItemKeyValueBinding;
import app.ui.binding3.ItemLocationBinding;
import app.ui.binding3.ListSheetBinding;
import app.ui.binding3.ToolbarBinding;
import app.ui.binding3.LoadingDialogBinding;
import app.ui.binding3.LocationBinding;
import app.ui.binding3.MapSheetBinding;
import app.ui.binding3.MessageGuideBinding;
import app.ui.binding3.NotificationBinding;
import app.ui.binding3.NotificationDetailBinding;
import app.ui.binding3.NotificationItemBinding;
import app.ui.binding3.OpenWebBinding;
import app.ui.binding3.OptionBinding;
import app.ui.binding3.OptionItemBinding;
import app.ui.binding3.OrderItemBinding;
import app.ui.binding3.OtpDialogBinding;
import app.ui.binding3.PaymentActionBinding;
import app.ui.binding3.PaymentBinding;
import app.ui.binding3.PaymentFailedBinding;
import app.ui.binding3.PaymentQrBinding;
import app.ui.binding3.PhoneInputBinding;
import app.ui.binding3.PinConfirmBinding;
import app.ui.binding3.PinDialogBinding;
import app.ui.binding3.PinEntryBinding;
import app.ui.binding3.PinInputBinding;
import app.ui.binding3.PlaceholderBinding;
import app.ui.binding3.PlainBinding;
import app.ui.binding3.ProfileBindingImpl;
import app.ui.binding3.ProgressBarBinding;
import app.ui.binding3.ProgressBinding2;
import app.ui.binding3.ProgressDialogBinding;
import app.ui.binding3.PromotionBinding;
import app.ui.binding3.QrCodeBinding;
import app.ui.binding3.QrCodeBinding2;
import app.ui.binding3.QrDialogBinding;
import app.ui.binding3.RatingDialogBinding;
import app.ui.binding3.RecyclerBinding;
import app.ui.binding3.RecyclerPairBinding;
import app.ui.binding3.RecyclerSheetBinding;
import app.ui.binding3.RequestThoughtBinding;
import app.ui.binding3.ResultBinding;
import app.ui.binding3.ResultDialogBinding;
import app.ui.binding3.ObvoViaBinding;
import app.ui.binding3.RideTripBinding;
import app.ui.binding3.IncludeNavBinding;
import app.ui.binding3.WarningDialogBinding;
import app.ui.binding3.SafetyWarningBinding;
import app.ui.binding3.ScannerBinding2;
import app.ui.binding3.SearchBinding;
import app.ui.binding3.SearchListBinding;
import app.ui.binding3.LoadingBinding;
import app.ui.binding3.SimpleBinding;
import app.ui.binding3.SupportBinding;
import app.ui.binding3.SwipeListBinding;
import app.ui.binding3.SwitchInputBinding;
import app.ui.binding3.TabBinding;
import app.ui.binding3.TabsBinding;
import app.ui.binding3.InfoRowBinding;
import app.ui.binding3.TitleTextBinding;
import app.ui.binding3.TripDetailBinding;
import app.ui.binding3.OptionBaseBinding;
import app.ui.binding3.VehicleMapBinding;
import app.ui.binding3.VersionListBinding;
import app.ui.binding3.VoucherInputBinding;
import app.ui.binding3.WarningBinding;
import app.ui.binding3.WarningMessageBinding;
import app.ui.binding3.WebProgressBinding;
import app.ui.binding3.WebViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id handled here to a dense index from 1 to 98, which the switch
   * statements use as case labels. SparseIntArray.get returns 0 for a key that was never put, so 0
   * can never be a real index; getDataBinder relies on that to tell an unknown layout from a known
   * one. The initial capacity of 98 equals the number of puts below, so the array does not grow
   * while the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Indices are handed out in listing order with no gaps, 1 for the first put and 98 for the
    // last. Each index must agree with a case label: 1 to 50 live in createLayoutBinding and 51 to
    // 98 in createLayoutBinding_1. Adding a layout in the middle means shifting every later put
    // and case label by one. If two resource constants were equal, the later put would replace the
    // earlier entry and leave its case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_checkin, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_detail_noti, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_enroll, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_home, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_main, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_notification_v2, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_order, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_parking, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_safety, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_splash, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_trip, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_wallet, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_web_view, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_web_view_contribute, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.chat_activity, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.chat_fragment, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cod_sheet, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_confirm_delete_account, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_confirm_logout_account, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_confirm_new_trip_connecting, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_confirm_payment_failed, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_confirm_share_location, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_confirm_vertical, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_enter_voucher_code, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_input_customer_otp, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_input_customer_phone, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_notification, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_notify_e_receipt, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_notify_income, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_notify_lock_dispatch_timeout, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_permission, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_safety_warning_sheet, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.enroll_fragment, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_address, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_avatar_preview, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_avatar_view, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_banned, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_blank, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_charge_detail, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_chose_language, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_cod, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_confirm_receive, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_delete_confirm, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_detail_method, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_detail_notification, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_ev_charging, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_heat_map_detail, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_history_ev_charging, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_input_phone, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_left_menu, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_list, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_main_nav, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_now, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_on_boarding, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_open_webview, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_order, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_order_history, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_order_history_child, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_order_qr, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_order_qr_child, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_order_qr_v2, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_otp, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_parking_detail, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_parking_home, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_payment, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_payment_qr, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_payment_viet_qr, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_pin, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_profile, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_prview, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_register, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_scan, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_select_method, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_setting, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_splash_nav, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_status, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_submitted, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_transaction_detail, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_transaction_status, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_trip, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_trip_cancel, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_wallet, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_warning_eye, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_withdraw_wallet, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_addon_guide, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_cancel_order, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_suggest_message, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_confirm_delivery, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_request_location_sheet, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.notification_dialog_permission, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.option_photo_sheet, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.otp_provider_sheet, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.promotion_detail_fragment, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rating_sheet, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rv_item_addon_v2, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rv_item_country, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rv_item_notification, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rv_item_otp_provider, 98);
  }

  /**
   * Factory for indices 1 to 50. It expects the index from INTERNAL_LAYOUT_ID_LOOKUP, not a raw
   * resource id, together with the root view and that view's plain tag. An index with no case
   * here, including 51 to 98, falls out of the switch and returns null. Because the method is
   * public and static it can be called without going through getDataBinder; a null tag then fails
   * the equals check and ends in the case's IllegalArgumentException rather than a
   * NullPointerException.
   */
  public static ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // For this case and the others that call a two-argument constructor, this method does only
      // the tag check. Any view lookup and initial setup are whatever that constructor does, not
      // the steps written out in the larger cases.
      case 1: {
        // The expected string ends in _0. For a root tag that starts with layout,
        // ViewDataBinding.mapBindings reads the number after the last underscore as the root's
        // slot, which is why the root sits at bindings[0] in every case below that maps views
        // itself. Calling equals on the literal keeps a null tag from throwing here.
        if ("layout/activity_checkin_0".equals(tag)) {
          return new ResultBinding(bindingComponent, view);
        }
        // The message carries the tag actually found. If index 1 were reached with, say,
        // layout/activity_main_0, the message would show which layout file was really inflated for
        // this resource id.
        throw new IllegalArgumentException("The tag for activity_checkin is invalid. Received: " + tag);
      }
      // Same direct-constructor pattern as case 1, producing a NotificationDetailBinding; only the
      // expected tag string and the layout name in the message differ.
      case 2: {
        if ("layout/activity_detail_noti_0".equals(tag)) {
          return new NotificationDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_noti is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_enroll_0".equals(tag)) {
          return new ResultDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_enroll is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeNavBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // Maps a single slot with no id table, so mapBindings records only the root, found through
      // its layout tag in slot 0. The cast requires that root to be a FrameLayout; any other root
      // type throws ClassCastException before the binding exists.
      case 5: {
        if ("layout/activity_main_0".equals(tag)) {
          FrameLayout frameLayout0 = (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
          FrameContainerBinding binding = new FrameContainerBinding(bindingComponent, view, frameLayout0);
          // -1L sets all 64 bits of the dirty mask, so every expression the binding tracks counts
          // as changed and is evaluated on the first rebind.
          binding.mDirtyFlags = -1L;
          // Clears the plain tag of the view held in the container field. If that view is the
          // root, the layout tag getDataBinder just read is gone afterwards, so a second
          // getDataBinder call on the same root throws 'view must have a tag' instead of building
          // a second binding.
          binding.container.setTag(null);
          // setRootTag stores the binding on the root under the library's own keyed tag, separate
          // from the plain tag cleared above, so DataBindingUtil.getBinding can later return this
          // object for the root view.
          binding.setRootTag(view);
          // The full refresh is requested last, once flags, tags and the root link are in place,
          // so the rebind it schedules runs against a completely wired binding.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Same single-slot shape as activity_main, but the root must be a FragmentContainerView, and
      // its tag is cleared through the local variable rather than a binding field.
      case 6: {
        if ("layout/activity_notification_v2_0".equals(tag)) {
          FragmentContainerView containerView0 = (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
          FragmentHostBinding binding = new FragmentHostBinding(bindingComponent, view, containerView0);
          binding.mDirtyFlags = -1L;
          containerView0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_notification_v2 is invalid. Received: " + tag);
      }
      // Single-slot FrameLayout root again, built into FrameBinding; the steps after construction
      // match activity_main one for one.
      case 7: {
        if ("layout/activity_order_0".equals(tag)) {
          FrameLayout frameLayout0 = (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
          FrameBinding binding = new FrameBinding(bindingComponent, view, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      // FrameContainerBinding2 names its mask dirtyFlags while several other binding classes name
      // it mDirtyFlags. Each case must use the field name its binding class declares; copying a
      // block between cases without adjusting it does not compile.
      case 8: {
        if ("layout/activity_parking_0".equals(tag)) {
          FrameLayout frameLayout0 = (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
          FrameContainerBinding2 binding = new FrameContainerBinding2(bindingComponent, view, frameLayout0);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_parking is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_safety_0".equals(tag)) {
          return new WarningMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_safety is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ProgressBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // FrameLayout root built into FrameLayoutBinding; the structure is the same as activity_main
      // and activity_order, differing only in the binding class.
      case 11: {
        if ("layout/activity_trip_0".equals(tag)) {
          FrameLayout frameLayout0 = (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
          FrameLayoutBinding binding = new FrameLayoutBinding(bindingComponent, view, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_trip is invalid. Received: " + tag);
      }
      // FragmentContainerView root again; mirrors activity_notification_v2 except that the result
      // is a FragmentContainerBinding.
      case 12: {
        if ("layout/activity_wallet_0".equals(tag)) {
          FragmentContainerView containerView0 = (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
          FragmentContainerBinding binding = new FragmentContainerBinding(bindingComponent, view, containerView0);
          binding.mDirtyFlags = -1L;
          containerView0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Three slots with WebProgressBinding.VIEWS_BY_ID: the ConstraintLayout root at 0, a WebView
      // at 1 and a ProgressBar at 2, the last two located by view id rather than by binding tag.
      // The casts check those widget types before the binding is built.
      case 14: {
        if ("layout/activity_web_view_contribute_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, WebProgressBinding.VIEWS_BY_ID);
          ProgressBar progressBar2 = (ProgressBar) bindings[2];
          WebView webView1 = (WebView) bindings[1];
          WebProgressBinding binding = new WebProgressBinding(bindingComponent, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_web_view_contribute is invalid. Received: " + tag);
      }
      // One slot and no id table: only the root is located, and it must be a LinearLayout. The
      // binding is built from the component, the root and an int, and the root's tag is cleared
      // through the slot array afterwards.
      case 15: {
        if ("layout/chat_activity_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          ProgressBinding2 binding = new ProgressBinding2(bindingComponent, view, 0);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_activity is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/chat_fragment_0".equals(tag)) {
          return new ChatScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
      }
      // cod_sheet uses the larger pattern: map the slots, cast each to its widget type, pass them
      // to the constructor, then clear the root's marker tag. A ClassCastException in this block
      // means the widget at that slot changed type in the layout.
      case 17: {
        if ("layout/cod_sheet_0".equals(tag)) {
          // Nine slots. The slot numbers in the casts come from InputSheetBinding.VIEWS_WITH_IDS
          // and the layout's binding tags, so moving or removing a view in the layout shifts these
          // indices.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, InputSheetBinding.VIEWS_WITH_IDS);
          EditText editText3 = (EditText) bindings[3];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          AppCompatImageView appCompatImageView1 = (AppCompatImageView) bindings[1];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView5 = (ImageView) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          TextView textView7 = (TextView) bindings[7];
          TextView textView8 = (TextView) bindings[8];
          TextView textView6 = (TextView) bindings[6];
          // The constructor takes views in its own parameter order, not slot order: slots 3, 0, 4,
          // 5, 2, 7, 8 and 6. Several share a type, such as the TextViews from slots 7 and 8, so
          // swapping them compiles and binds the wrong view.
          InputSheetBinding binding = new InputSheetBinding(bindingComponent, view, editText3, constraintLayout0,
              imageView4, imageView5, textView2, textView7, textView8, textView6);
          binding.dirtyFlags = -1L;
          // The root ConstraintLayout was also handed to the constructor; clearing its tag
          // afterwards removes the layout marker that put it in slot 0.
          constraintLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for cod_sheet is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dialog_confirm_delete_account_0".equals(tag)) {
          return new LoadingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_delete_account is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/dialog_confirm_logout_account_0".equals(tag)) {
          return new CompactLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_logout_account is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dialog_confirm_new_trip_connecting_0".equals(tag)) {
          // Eight slots from ObvoViaBinding.sViewsWithIds. Slot 2 is cast only to View, so any
          // widget satisfies it; every other cast names a concrete class and throws
          // ClassCastException if the layout puts a different widget at that index.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ObvoViaBinding.sViewsWithIds);
          TextView textView7 = (TextView) bindings[7];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView3 = (ImageView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          TextView textView6 = (TextView) bindings[6];
          TextView textView5 = (TextView) bindings[5];
          View view2 = (View) bindings[2];
          // Argument order is slot 7, then the root from slot 0, then slots 3, 1, 6, 5 and 2; the
          // constructor's parameter list, not the slot numbers, fixes this order.
          ObvoViaBinding binding = new ObvoViaBinding(bindingComponent, view, textView7, linearLayout0,
              imageView3, textView1, textView6, textView5, view2);
          binding.dirtyFlags = -1L;
          linearLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_new_trip_connecting is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dialog_confirm_payment_failed_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PaymentFailedBinding.viewIndexes);
          // Slots 2, 3 and 4 hold roots of included layouts. Each is wrapped with that include's
          // static bind, and a null slot yields a null argument rather than an exception, so the
          // constructor must accept null includes.
          ItemKeyValueBinding keyValue3 = bindings[3] != null ? ItemKeyValueBinding.bind((View) bindings[3]) : null;
          ItemKeyValueBinding keyValue2 = bindings[2] != null ? ItemKeyValueBinding.bind((View) bindings[2]) : null;
          FrameImageTextBinding imageText4 = bindings[4] != null ? FrameImageTextBinding.bind((View) bindings[4]) : null;
          TextView textView6 = (TextView) bindings[6];
          TextView textView7 = (TextView) bindings[7];
          TextView textView5 = (TextView) bindings[5];
          // The two ItemKeyValueBinding includes go in as slot 3 then slot 2; being the same type,
          // a swap compiles and silently exchanges their contents.
          PaymentFailedBinding binding = new PaymentFailedBinding(bindingComponent, view, keyValue3, keyValue2,
              imageText4, textView6, textView7, textView5);
          // Two views carry marker tags in this layout, the root at slot 0 and a nested
          // LinearLayout at slot 1, so both are cleared after the flags are set.
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_payment_failed is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/dialog_confirm_share_location_0".equals(tag)) {
          // Six slots from MessageGuideBinding.sViewIds, all plain widgets; the root LinearLayout
          // is both a constructor argument and the view whose tag is cleared below.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, MessageGuideBinding.sViewIds);
          TextView textView5 = (TextView) bindings[5];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          // Argument order: slots 5, 0, 2, 1, 4, 3. Four TextViews are among them, so the
          // parameter list must be checked whenever any of them moves.
          MessageGuideBinding binding = new MessageGuideBinding(bindingComponent, view, textView5, linearLayout0,
              imageView2, textView1, textView4, textView3);
          binding.mDirtyFlags = -1L;
          linearLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_share_location is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_confirm_vertical_0".equals(tag)) {
          // The casts of slots 1 to 5 check the widget types at those indices; a mismatch throws
          // ClassCastException before the binding is built. The binding itself is constructed from
          // the component, the root and an int.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, DialogValueBinding.sViewIds);
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          DialogValueBinding binding = new DialogValueBinding(bindingComponent, view, 0);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_vertical is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_enter_voucher_code_0".equals(tag)) {
          // Five slots from VoucherInputBinding.sViewIndex: the LinearLayout root at 0, then an
          // edit field, a list and two texts.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VoucherInputBinding.sViewIndex);
          // Slot 2 is cast to CustomEditText, so the layout must use that class there; a plain
          // EditText in its place fails the cast.
          CustomEditText editText2 = (CustomEditText) bindings[2];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView1 = (TextView) bindings[1];
          VoucherInputBinding binding = new VoucherInputBinding(bindingComponent, view, editText2, recyclerView3,
              textView4, textView1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_enter_voucher_code is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_input_customer_otp_0".equals(tag)) {
          // Seven slots from PinEntryBinding.sViewIndex; slot 3 must be a PinView and slot 5 a
          // ProgressBar, or the casts throw.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, PinEntryBinding.sViewIndex);
          ImageView imageView1 = (ImageView) bindings[1];
          PinView pinView3 = (PinView) bindings[3];
          ProgressBar progressBar5 = (ProgressBar) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          TextView textView2 = (TextView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          // The constructor receives slots 1, 3, 6, 2 and 4 in that order; the three TextViews
          // among them differ only by position.
          PinEntryBinding binding = new PinEntryBinding(bindingComponent, view, imageView1, pinView3, textView6,
              textView2, textView4);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_input_customer_otp is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_input_customer_phone_0".equals(tag)) {
          // Six slots from EditTextBinding.VIEWS_WITH_IDS; besides the include in slot 1, the root
          // LinearLayout sits at 0 and the remaining slots are plain widgets.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, EditTextBinding.VIEWS_WITH_IDS);
          EditText editText3 = (EditText) bindings[3];
          // Slot 1 is an include bound through LoadingBinding; a null slot leaves shared1
          // null and the constructor must accept that.
          LoadingBinding shared1 = bindings[1] != null ? LoadingBinding.bind((View) bindings[1]) : null;
          ImageView imageView4 = (ImageView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          TextView textView5 = (TextView) bindings[5];
          // Argument order: slots 3, 1, 4, 2, 5. The include may arrive as null; every other
          // argument comes from a cast that would already have thrown on a wrong type.
          EditTextBinding binding = new EditTextBinding(bindingComponent, view, editText3, shared1, imageView4,
              textView2, textView5);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_input_customer_phone is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_notification_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, DialogActionBinding.sViewsWithIds);
          // Slot 3 is a ConstraintLayout Flow helper, so the layout must declare the Flow at that
          // index, inside the ConstraintLayout root that occupies slot 0.
          Flow flow3 = (Flow) bindings[3];
          ProgressBar progressBar6 = (ProgressBar) bindings[6];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView1 = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          // DialogActionBinding is built from the component, the root and an int; the casts above
          // are what check the widget types at slots 1 to 6.
          DialogActionBinding binding = new DialogActionBinding(bindingComponent, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_notify_e_receipt_0".equals(tag)) {
          // Seven slots from CardQrBinding.sViewsWithIds, including a CardView at slot 5 and a
          // LinearLayout root at 0.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, CardQrBinding.sViewsWithIds);
          CardView cardView5 = (CardView) bindings[5];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView6 = (TextView) bindings[6];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          // Arguments run slots 5, 2, 1, 6, 4, 3. The ImageViews from slots 2 and 1 share a type,
          // so their order is caught only by how the screen looks, not by the compiler.
          CardQrBinding binding = new CardQrBinding(bindingComponent, view, cardView5, imageView2, imageView1,
              textView6, textView4, textView3);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_notify_e_receipt is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_notify_income_0".equals(tag)) {
          // Seven slots from CardBinding2.VIEWS_BY_ID; slot 5 is taken as a plain View, which any
          // widget satisfies.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, CardBinding2.VIEWS_BY_ID);
          CardView cardView4 = (CardView) bindings[4];
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          TextView textView6 = (TextView) bindings[6];
          TextView textView2 = (TextView) bindings[2];
          View view5 = (View) bindings[5];
          // Argument order: slots 4, 1, 3, 6, 2, 5.
          CardBinding2 binding = new CardBinding2(bindingComponent, view, cardView4, imageView1, textView3,
              textView6, textView2, view5);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_notify_income is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_notify_lock_dispatch_timeout_0".equals(tag)) {
          // Five slots from ProgressDialogBinding.viewIds: the root LinearLayout at 0, a
          // ProgressBar at 3 and TextViews at 1, 2 and 4.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ProgressDialogBinding.viewIds);
          ProgressBar progressBar3 = (ProgressBar) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView1 = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          // Argument order: slots 3, 4, 1, 2.
          ProgressDialogBinding binding = new ProgressDialogBinding(bindingComponent, view, progressBar3, textView4,
              textView1, textView2);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_notify_lock_dispatch_timeout is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/dialog_permission_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, ActionSheetBinding.VIEWS_WITH_IDS);
          // Slot 2 is the root of an included layout, wrapped with AcceptProgressBinding.bind, or
          // left null when the slot is empty.
          AcceptProgressBinding loading2 = bindings[2] != null ? AcceptProgressBinding.bind((View) bindings[2]) : null;
          ImageView imageView5 = (ImageView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          TextView textView6 = (TextView) bindings[6];
          TextView textView3 = (TextView) bindings[3];
          // Argument order: the include, then slots 4, 6, 3.
          ActionSheetBinding binding = new ActionSheetBinding(bindingComponent, view, loading2, textView4, textView6,
              textView3);
          // Both the LinearLayout root at slot 0 and the ConstraintLayout at slot 1 carry marker
          // tags in this layout and are cleared next.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dialog_safety_warning_sheet_0".equals(tag)) {
          // Sixteen slots, 0 through 15. Slot 0 is the root LinearLayout, cleared after
          // construction, and every other index must match SafetyWarningBinding.VIEWS_WITH_IDS.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 16, null, SafetyWarningBinding.VIEWS_WITH_IDS);
          LinearLayout linearLayout13 = (LinearLayout) bindings[13];
          LinearLayout linearLayout10 = (LinearLayout) bindings[10];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView11 = (ImageView) bindings[11];
          ImageView imageView6 = (ImageView) bindings[6];
          View view1 = (View) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView15 = (TextView) bindings[15];
          TextView textView7 = (TextView) bindings[7];
          TextView textView12 = (TextView) bindings[12];
          TextView textView3 = (TextView) bindings[3];
          View view4 = (View) bindings[4];
          View view9 = (View) bindings[9];
          // Arguments run slots 13, 10, 5, 1, 2, 15, 7, 12, 3, 4, 9. Slots 1, 4 and 9 are plain
          // Views and several others share LinearLayout or TextView, so a reordering mistake
          // compiles.
          SafetyWarningBinding binding = new SafetyWarningBinding(bindingComponent, view, linearLayout13,
              linearLayout10, linearLayout5, view1, imageView2, textView15, textView7, textView12, textView3,
              view4, view9);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_safety_warning_sheet is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/enroll_fragment_0".equals(tag)) {
          // One slot, no id table; only the ConstraintLayout root is located. PlainBinding is
          // built from the component, the root and an int.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          PlainBinding binding = new PlainBinding(bindingComponent, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for enroll_fragment is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_address_0".equals(tag)) {
          // Ten slots, 0 to 9, from SearchBinding.viewIndexes; slot 1 is cast to plain View, slot
          // 3 to EditText and slot 6 to RecyclerView.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, SearchBinding.viewIndexes);
          EditText editText3 = (EditText) bindings[3];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView5 = (ImageView) bindings[5];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView7 = (ImageView) bindings[7];
          RecyclerView recyclerView6 = (RecyclerView) bindings[6];
          TextView textView9 = (TextView) bindings[9];
          TextView textView8 = (TextView) bindings[8];
          View view1 = (View) bindings[1];
          // Argument order: slots 3, 2, 5, 7, 6, 9, 8, 1.
          SearchBinding binding = new SearchBinding(bindingComponent, view, editText3, imageView2, imageView5,
              imageView7, recyclerView6, textView9, textView8, view1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_avatar_preview_0".equals(tag)) {
          // Four slots from FrameAvatarBinding.sViewIds: the root LinearLayout at 0, include roots
          // at 1 and 2, and an ImageView at 3.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, FrameAvatarBinding.sViewIds);
          // Each include is wrapped with its own class's bind: slot 2 with LoadingBinding and slot
          // 1 with ToolbarBinding. A null slot gives a null argument to the constructor.
          LoadingBinding shared2 = bindings[2] != null ? LoadingBinding.bind((View) bindings[2]) : null;
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          ImageView imageView3 = (ImageView) bindings[3];
          FrameAvatarBinding binding = new FrameAvatarBinding(bindingComponent, view, shared2, acceptProgress1,
              imageView3);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_avatar_preview is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_avatar_view_0".equals(tag)) {
          // Four slots; here the root at slot 0 is a FrameLayout, with a LinearLayout at 1 and
          // ImageViews at 2 and 3.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, AvatarDialogBinding.sViewIds);
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView3 = (ImageView) bindings[3];
          AvatarDialogBinding binding = new AvatarDialogBinding(bindingComponent, view, linearLayout1, imageView2,
              imageView3);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_avatar_view is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_banned_0".equals(tag)) {
          // Six slots from BannedDetailBinding.sViewIndex; the ImageView at slot 5 is cast, which
          // checks its type.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, BannedDetailBinding.sViewIndex);
          ImageView imageView5 = (ImageView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView1 = (TextView) bindings[1];
          // Argument order: slots 3, 2, 4, 1, four TextViews whose order only the parameter list
          // fixes.
          BannedDetailBinding binding = new BannedDetailBinding(bindingComponent, view, textView3, textView2,
              textView4, textView1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_banned is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_blank_0".equals(tag)) {
          return new PlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_charge_detail_0".equals(tag)) {
          // Thirteen slots from MapSheetBinding.VIEWS_WITH_IDS. The root at slot 0 is a
          // CoordinatorLayout, slot 2 an AcceptProgressBinding include, slot 12 a RecyclerView and
          // slots 4, 5, 8 and 10 plain Views.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 13, null, MapSheetBinding.VIEWS_WITH_IDS);
          AcceptProgressBinding loading2 = bindings[2] != null ? AcceptProgressBinding.bind((View) bindings[2]) : null;
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) bindings[0];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView3 = (ImageView) bindings[3];
          RecyclerView recyclerView12 = (RecyclerView) bindings[12];
          TextView textView9 = (TextView) bindings[9];
          TextView textView11 = (TextView) bindings[11];
          TextView textView7 = (TextView) bindings[7];
          View view5 = (View) bindings[5];
          View view4 = (View) bindings[4];
          View view8 = (View) bindings[8];
          View view10 = (View) bindings[10];
          // Argument order: the include, then slots 1, 0, 6, 3, 12, 9, 11, 7, 5, 4, 8, 10.
          MapSheetBinding binding = new MapSheetBinding(bindingComponent, view, loading2, linearLayout1,
              coordinatorLayout0, imageView6, imageView3, recyclerView12, textView9, textView11, textView7, view5,
              view4, view8, view10);
          binding.dirtyFlags = -1L;
          // The LinearLayout at slot 1 and the view in the coordinatorLayout field each lose their
          // marker tag. The field is read back from the binding after construction, so the
          // constructor must have set it or the next line throws.
          linearLayout1.setTag(null);
          binding.coordinatorLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_charge_detail is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_chose_language_0".equals(tag)) {
          // Four slots from HandleListBinding.sViewsWithIds; the constructor receives the
          // RecyclerView from slot 3 and the TextView from slot 2.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, HandleListBinding.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          HandleListBinding binding = new HandleListBinding(bindingComponent, view, recyclerView3, textView2);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_chose_language is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_cod_0".equals(tag)) {
          // Eleven slots from SwitchInputBinding.VIEWS_BY_ID, with includes at slots 2 and 3, a
          // SwitchButton at 6 and an EditText at 9.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, null, SwitchInputBinding.VIEWS_BY_ID);
          EditText editText9 = (EditText) bindings[9];
          AcceptProgressBinding loading3 = bindings[3] != null ? AcceptProgressBinding.bind((View) bindings[3]) : null;
          ToolbarBinding acceptProgress2 = bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null;
          ImageView imageView10 = (ImageView) bindings[10];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          TextView textView4 = (TextView) bindings[4];
          SwitchButton switchButton6 = (SwitchButton) bindings[6];
          TextView textView8 = (TextView) bindings[8];
          TextView textView5 = (TextView) bindings[5];
          View view7 = (View) bindings[7];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          // Argument order: slot 9, include 3, include 2, then slots 10, 0, 4, 6, 8, 5, 7, 1.
          SwitchInputBinding binding = new SwitchInputBinding(bindingComponent, view, editText9, loading3,
              acceptProgress2, imageView10, constraintLayout0, textView4, switchButton6, textView8, textView5,
              view7, linearLayout1);
          binding.dirtyFlags = -1L;
          // Two views lose their marker tags here, the ConstraintLayout root and the LinearLayout
          // at slot 1.
          constraintLayout0.setTag(null);
          linearLayout1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_cod is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_confirm_receive_0".equals(tag)) {
          // Five slots from PaymentActionBinding.viewIds: includes at 1, 2 and 3, a RecyclerView
          // at 4 and the ConstraintLayout root at 0.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, PaymentActionBinding.viewIds);
          AcceptProgressBinding loading3 = bindings[3] != null ? AcceptProgressBinding.bind((View) bindings[3]) : null;
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          // keyValue is definitely assigned on every path out of the labeled block: by the
          // successful lookup just before break, or as null when slot 2 is empty; every other path
          // ends in the throw.
          ViewCallbackHandle keyValue;
          // Binds the included layout's child views; a missing required child is reported by its resource name.
          keyValueLookup: {
            if (bindings[2] != null) {
              View includeRoot = (View) bindings[2];
              // missingId always holds the id of the child currently being looked up, so the throw
              // names exactly the first one that is absent. With iv_move present and tv_key
              // absent, for example, missingId is tv_key when control reaches the throw.
              int missingId = ResourceIds.iv_move;
              // iv_move only has to be present; nothing from its lookup is kept in keyValue.
              if ((ImageView) ViewBindings.findChildViewById(includeRoot, missingId) != null) {
                missingId = ResourceIds.tv_key;
                TextView keyText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
                if (keyText != null) {
                  missingId = ResourceIds.tv_value;
                  TextView valueText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
                  if (valueText != null) {
                    // The include root is cast to ConstraintLayout only after all three children
                    // are found, so a wrong root type shows up as ClassCastException, not as the
                    // missing-view message.
                    ConstraintLayout includeLayout = (ConstraintLayout) includeRoot;
                    // ViewCallbackHandle is filled through its public fields after a no-argument
                    // constructor.
                    keyValue = new ViewCallbackHandle();
                    keyValue.root = includeLayout;
                    keyValue.keyView = keyText;
                    keyValue.valueView = valueText;
                    break keyValueLookup;
                  }
                }
              }
              // getResourceName turns the numeric id into its full package:type/name form for the
              // message. The throw is reached only when slot 2 is present but one of its children
              // is not.
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            keyValue = null;
          }
          RecyclerView recyclerView4 = (RecyclerView) bindings[4];
          // Argument order: include 3, include 1, the hand-bound keyValue, then the RecyclerView
          // from slot 4.
          PaymentActionBinding binding = new PaymentActionBinding(bindingComponent, view, loading3, acceptProgress1,
              keyValue, recyclerView4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_receive is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_delete_confirm_0".equals(tag)) {
          // Eight slots from RequestThoughtBinding.viewIds, with includes at 2 and 3 and an
          // EditText at 7.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, RequestThoughtBinding.viewIds);
          EditText editText7 = (EditText) bindings[7];
          LoadingBinding shared3 = bindings[3] != null ? LoadingBinding.bind((View) bindings[3]) : null;
          ToolbarBinding acceptProgress2 = bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null;
          TextView textView6 = (TextView) bindings[6];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          RequestThoughtBinding binding = new RequestThoughtBinding(bindingComponent, view, editText7, shared3,
              acceptProgress2, textView6, textView5, textView4);
          // The ConstraintLayout root at slot 0 and a nested LinearLayout at slot 1 both carry
          // marker tags and are cleared next.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_delete_confirm is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_detail_method_0".equals(tag)) {
          // Five slots: the ConstraintLayout root, includes at 1 and 2, and two RecyclerViews at 3
          // and 4.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, RecyclerSheetBinding.VIEWS_WITH_IDS);
          AcceptProgressBinding loading2 = bindings[2] != null ? AcceptProgressBinding.bind((View) bindings[2]) : null;
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          RecyclerView recyclerView4 = (RecyclerView) bindings[4];
          // The RecyclerViews go in as slot 3 then slot 4; both have the same type, so only the
          // order here keeps them apart.
          RecyclerSheetBinding binding = new RecyclerSheetBinding(bindingComponent, view, loading2, acceptProgress1,
              recyclerView3, recyclerView4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_detail_method is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_detail_notification_0".equals(tag)) {
          // Eight slots from NotificationBinding.VIEWS_WITH_IDS, including a WebView at slot 7 and
          // includes at 1 and 2.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, NotificationBinding.VIEWS_WITH_IDS);
          ImageView imageView3 = (ImageView) bindings[3];
          AcceptProgressBinding loading2 = bindings[2] != null ? AcceptProgressBinding.bind((View) bindings[2]) : null;
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          TextView textView6 = (TextView) bindings[6];
          WebView webView7 = (WebView) bindings[7];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          // Argument order: slot 3, include 2, include 1, then slots 6, 7, 5, 4.
          NotificationBinding binding = new NotificationBinding(bindingComponent, view, imageView3, loading2,
              acceptProgress1, textView6, webView7, textView5, textView4);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_detail_notification is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_ev_charging_0".equals(tag)) {
          // Four slots from EvChargingHeaderBinding.sViewsWithIds: LinearLayouts at 0 and 1, a
          // ToolbarBinding include at 2 and an inline-bound include at 3.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, EvChargingHeaderBinding.sViewsWithIds);
          ItemLocationBinding itemLocation;
          // Same required-children walk as fragment_confirm_receive, except frame_action is itself
          // an include and is wrapped with AcceptProgressBinding.bind as soon as it is found,
          // before iv_status is checked. missingId again names the first absent child in the
          // throw.
          itemLocationLookup: {
            if (bindings[3] != null) {
              View includeRoot = (View) bindings[3];
              int missingId = ResourceIds.frame_action;
              View frameAction = ViewBindings.findChildViewById(includeRoot, missingId);
              if (frameAction != null) {
                AcceptProgressBinding actionLoading = AcceptProgressBinding.bind(frameAction);
                missingId = ResourceIds.iv_status;
                ImageView statusImage = (ImageView) ViewBindings.findChildViewById(includeRoot, missingId);
                if (statusImage != null) {
                  missingId = ResourceIds.tv_title;
                  TextView titleText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
                  if (titleText != null) {
                    // The include root must be a LinearLayout; the cast comes only after all three
                    // children are found.
                    LinearLayout includeLayout = (LinearLayout) includeRoot;
                    // ItemLocationBinding takes the root, the bound frame_action include, and the
                    // status image and title text, in that order.
                    itemLocation = new ItemLocationBinding(includeLayout, actionLoading, statusImage, titleText);
                    break itemLocationLookup;
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            itemLocation = null;
          }
          // Slot 2 is a ToolbarBinding include bound with its static bind; a null slot gives a
          // null argument.
          ToolbarBinding acceptProgress2 = bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null;
          EvChargingHeaderBinding binding = new EvChargingHeaderBinding(bindingComponent, view, itemLocation,
              acceptProgress2);
          // Both LinearLayouts, slot 0 and slot 1, carry marker tags and are cleared after the
          // flags are set.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_ev_charging is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_heat_map_detail_0".equals(tag)) {
          // Thirteen slots from TripDetailBinding.viewIndexes. The root at slot 0 is a
          // CoordinatorLayout; slot 5 is an AcceptProgressBinding include and slots 3 and 4 are
          // two includes of the same kind.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 13, null, TripDetailBinding.viewIndexes);
          AcceptProgressBinding loading5 = bindings[5] != null ? AcceptProgressBinding.bind((View) bindings[5]) : null;
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) bindings[0];
          // Slots 3 and 4 are each bound with CardSlot.bind; being the same type, which one is
          // which depends only on slot order and the argument order below.
          CardSlot cardSlot3 = bindings[3] != null ? CardSlot.bind((View) bindings[3]) : null;
          CardSlot cardSlot4 = bindings[4] != null ? CardSlot.bind((View) bindings[4]) : null;
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          TextView textView12 = (TextView) bindings[12];
          TextView textView10 = (TextView) bindings[10];
          TextView textView11 = (TextView) bindings[11];
          View view7 = (View) bindings[7];
          // Argument order: include 5, then slots 6, 0, include 3, include 4, slots 9, 8, 2, 12,
          // 10, 11, 7.
          TripDetailBinding binding = new TripDetailBinding(bindingComponent, view, loading5, linearLayout6,
              coordinatorLayout0, cardSlot3, cardSlot4, linearLayout9, linearLayout8, linearLayout2, textView12,
              textView10, textView11, view7);
          binding.mDirtyFlags = -1L;
          // Three views lose their marker tags: the one in the coordinatorLayout field, the
          // LinearLayout at slot 2 and the LinearLayout at slot 1.
          binding.coordinatorLayout.setTag(null);
          linearLayout2.setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_heat_map_detail is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_history_ev_charging_0".equals(tag)) {
          // Three slots: the LinearLayout root, a ToolbarBinding include at 1 and a RecyclerView
          // at 2.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, HistoryBinding.viewIndexes);
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          HistoryBinding binding = new HistoryBinding(bindingComponent, view, acceptProgress1, recyclerView2);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_history_ev_charging is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_input_phone_0".equals(tag)) {
          // Eleven slots from PhoneInputBinding.sViewIds, with includes at 1 and 2, a ProgressBar
          // at 4 and an EditText at 8.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, null, PhoneInputBinding.sViewIds);
          ImageView imageView7 = (ImageView) bindings[7];
          EditText editText8 = (EditText) bindings[8];
          AcceptProgressBinding loading2 = bindings[2] != null ? AcceptProgressBinding.bind((View) bindings[2]) : null;
          // CacheHolder.bind wraps the include at slot 1; a null slot passes null to the
          // constructor.
          CacheHolder cacheHolder1 = bindings[1] != null ? CacheHolder.bind((View) bindings[1]) : null;
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          ImageView imageView9 = (ImageView) bindings[9];
          ImageView imageView5 = (ImageView) bindings[5];
          TextView textView10 = (TextView) bindings[10];
          ProgressBar progressBar4 = (ProgressBar) bindings[4];
          TextView textView6 = (TextView) bindings[6];
          // Argument order: slot 8, include 2, include 1, then slots 3, 9, 5, 10, 4, 6.
          PhoneInputBinding binding = new PhoneInputBinding(bindingComponent, view, editText8, loading2, cacheHolder1,
              linearLayout3, imageView9, imageView5, textView10, progressBar4, textView6);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_input_phone is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_left_menu_0".equals(tag)) {
          // Four slots: the LinearLayout root, a ToolbarBinding include at 1, a RecyclerView at 2
          // and a TextView at 3.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VersionListBinding.sViewIndex);
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          VersionListBinding binding = new VersionListBinding(bindingComponent, view, acceptProgress1, recyclerView2,
              textView3);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_left_menu is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only indices 1 to 50 here, so this line is reached only by a direct call
    // with another index, such as 0 or 51, which then gets null.
    return null;
  }

  /**
   * Factory for indices 51 to 98, reached only from getDataBinder, which has already rejected a
   * null tag. The cases follow the same check-then-build pattern as createLayoutBinding, and an
   * index outside 51 to 98 falls through to null.
   */
  private static ViewDataBinding createLayoutBinding_1(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      case 51: {
        if ("layout/fragment_list_0".equals(tag)) {
          // Five slots: the ConstraintLayout root at 0, includes at 1 and 2, a RecyclerView at 3
          // and a TextView at 4.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, SearchListBinding.sViewIndex);
          AcceptProgressBinding loading2 = bindings[2] != null ? AcceptProgressBinding.bind((View) bindings[2]) : null;
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          SearchListBinding binding = new SearchListBinding(bindingComponent, view, loading2, acceptProgress1,
              constraintLayout0, recyclerView3, textView4);
          binding.dirtyFlags = -1L;
          // The ConstraintLayout root is both a constructor argument and the view whose marker tag
          // is cleared.
          constraintLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_main_nav_0".equals(tag)) {
          // Thirty-five slots, the largest mapping here. Each index in the casts below must stay
          // in step with HomeStatusBinding.VIEWS_WITH_IDS and the layout's binding tags; a mismatch
          // shows up as a ClassCastException or a wrong view in a field.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 35, null, HomeStatusBinding.VIEWS_WITH_IDS);
          View view31 = (View) bindings[31];
          TextView textView20 = (TextView) bindings[20];
          View view29 = (View) bindings[29];
          Flow flow23 = (Flow) bindings[23];
          // Slots 3 and 4 must be ComposeView and slot 19 a CircularProgressIndicator; the casts
          // enforce these types when the binding is created.
          ComposeView composeView4 = (ComposeView) bindings[4];
          FrameLayout frameLayout12 = (FrameLayout) bindings[12];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          FrameLayout frameLayout16 = (FrameLayout) bindings[16];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView22 = (ImageView) bindings[22];
          ImageView imageView21 = (ImageView) bindings[21];
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView18 = (ImageView) bindings[18];
          ImageView imageView24 = (ImageView) bindings[24];
          ImageView imageView27 = (ImageView) bindings[27];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView11 = (ImageView) bindings[11];
          CircularProgressIndicator progressIndicator19 = (CircularProgressIndicator) bindings[19];
          RecyclerView recyclerView34 = (RecyclerView) bindings[34];
          View view33 = (View) bindings[33];
          ComposeView composeView3 = (ComposeView) bindings[3];
          TextView textView30 = (TextView) bindings[30];
          TextView textView32 = (TextView) bindings[32];
          TextView textView15 = (TextView) bindings[15];
          TextView textView25 = (TextView) bindings[25];
          TextView textView28 = (TextView) bindings[28];
          TextView textView7 = (TextView) bindings[7];
          TextView textView6 = (TextView) bindings[6];
          TextView textView10 = (TextView) bindings[10];
          TextView textView9 = (TextView) bindings[9];
          View view13 = (View) bindings[13];
          View view17 = (View) bindings[17];
          View view26 = (View) bindings[26];
          // Thirty-four views are passed positionally after the component and root. Many share a
          // type, such as the ImageViews and TextViews, so a swapped argument still compiles; any
          // change must be checked against HomeStatusBinding's parameter list.
          HomeStatusBinding binding = new HomeStatusBinding(bindingComponent, view, view31, textView20, view29,
              flow23, composeView4, frameLayout12, constraintLayout0, frameLayout16, linearLayout5, linearLayout8,
              imageView14, imageView22, imageView21, imageView1, imageView18, imageView24, imageView27, imageView2,
              progressIndicator19, recyclerView34, view33, composeView3, textView30, textView32, textView15,
              textView25, textView28, textView7, textView6, textView10, textView9, view13, view17, view26);
          binding.dirtyFlags = -1L;
          // Only the view in the rootLayout field is cleared; that field's constructor argument
          // was slot 0, the ConstraintLayout root.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_main_nav is invalid. Received: " + tag);
      }
      // Direct-constructor case: the tag check is the only work done here before PinDialogBinding
      // is constructed.
      case 53: {
        if ("layout/fragment_now_0".equals(tag)) {
          return new PinDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_on_boarding_0".equals(tag)) {
          // Eight slots from WarningBinding.VIEWS_BY_ID; the ConstraintLayout root at 0, a
          // LinearLayout at 1, an ImageView at 3 and TextViews elsewhere.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, WarningBinding.VIEWS_BY_ID);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          ImageView imageView3 = (ImageView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView7 = (TextView) bindings[7];
          TextView textView5 = (TextView) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          TextView textView2 = (TextView) bindings[2];
          // Argument order: slots 0, 1, 4, 7, 5, 6, 2.
          WarningBinding binding = new WarningBinding(bindingComponent, view, constraintLayout0, linearLayout1,
              textView4, textView7, textView5, textView6, textView2);
          binding.dirtyFlags = -1L;
          // The root is cleared through the rootLayout field rather than the slot array, so the
          // constructor must store slot 0 there.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
      }
      // Direct-constructor case; OpenWebBinding receives the raw root view.
      case 55: {
        if ("layout/fragment_open_webview_0".equals(tag)) {
          return new OpenWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_webview is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new CountdownAcceptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new TabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_order_history_child_0".equals(tag)) {
          // Two slots, the ConstraintLayout root and a RecyclerView at 1, both passed to
          // RecyclerBinding.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, RecyclerBinding.VIEWS_WITH_IDS);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          RecyclerView recyclerView1 = (RecyclerView) bindings[1];
          RecyclerBinding binding = new RecyclerBinding(bindingComponent, view, constraintLayout0, recyclerView1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_order_history_child is invalid. Received: " + tag);
      }
      // Indices 59 to 72 all take the direct-constructor path; each case differs only in the
      // expected tag, the layout name in the message and the binding class.
      case 59: {
        if ("layout/fragment_order_qr_0".equals(tag)) {
          return new QrCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_qr is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_order_qr_child_0".equals(tag)) {
          return new QrCodeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_qr_child is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_order_qr_v2_0".equals(tag)) {
          return new TabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_qr_v2 is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_otp_0".equals(tag)) {
          return new PinInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_parking_detail_0".equals(tag)) {
          return new VehicleMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_detail is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_parking_home_0".equals(tag)) {
          return new SwipeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_home is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new PaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_payment_qr_0".equals(tag)) {
          return new QrDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_qr is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_payment_viet_qr_0".equals(tag)) {
          return new PaymentQrBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_viet_qr is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_pin_0".equals(tag)) {
          return new PinConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
      }
      // ProfileBindingImpl is constructed directly from the root, with no view mapping in this
      // method.
      case 69: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_prview_0".equals(tag)) {
          return new ImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prview is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new InputDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_scan_0".equals(tag)) {
          return new ScannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_select_method_0".equals(tag)) {
          // Five slots from ListSheetBinding.viewIndexes: the LinearLayout root at 0, a plain View
          // at 1, an ImageView at 2, a TextView at 3 and a RecyclerView at 4.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ListSheetBinding.viewIndexes);
          ImageView imageView2 = (ImageView) bindings[2];
          RecyclerView recyclerView4 = (RecyclerView) bindings[4];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          TextView textView3 = (TextView) bindings[3];
          View view1 = (View) bindings[1];
          // Argument order: slots 2, 4, 0, 3, 1.
          ListSheetBinding binding = new ListSheetBinding(bindingComponent, view, imageView2, recyclerView4,
              linearLayout0, textView3, view1);
          binding.mDirtyFlags = -1L;
          linearLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_select_method is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_setting_0".equals(tag)) {
          // Five slots from HeaderListBinding.viewIndexes; the ConstraintLayout root at 0 is
          // passed to the constructor and also cleared.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, HeaderListBinding.viewIndexes);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ImageView imageView2 = (ImageView) bindings[2];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          View view4 = (View) bindings[4];
          HeaderListBinding binding = new HeaderListBinding(bindingComponent, view, constraintLayout0, imageView2,
              recyclerView3, textView1, view4);
          binding.mDirtyFlags = -1L;
          constraintLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_splash_nav_0".equals(tag)) {
          // One slot, no id table; only the ConstraintLayout root is found. SimpleBinding uses the
          // mDirtyFlags name for its mask.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          SimpleBinding binding = new SimpleBinding(bindingComponent, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_splash_nav is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_status_0".equals(tag)) {
          return new DriverInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_submitted_0".equals(tag)) {
          // Five slots: the ConstraintLayout root, an AcceptProgressBinding include at 1, an
          // ImageView at 2 and TextViews at 3 and 4.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ActionCardBinding.sViewIndex);
          AcceptProgressBinding loading1 = bindings[1] != null ? AcceptProgressBinding.bind((View) bindings[1]) : null;
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          // The TextViews go in as slot 3 then slot 4, the reverse of the order they were cast in.
          ActionCardBinding binding = new ActionCardBinding(bindingComponent, view, loading1, imageView2, textView3,
              textView4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_submitted is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_transaction_detail_0".equals(tag)) {
          // Six slots from SupportBinding.VIEWS_WITH_IDS: the root at 0, a ToolbarBinding include
          // at 1, a RecyclerView at 2, a Flow at 3, an ImageView at 4 and a TextView at 5.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, SupportBinding.VIEWS_WITH_IDS);
          Flow flow3 = (Flow) bindings[3];
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ImageView imageView4 = (ImageView) bindings[4];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          TextView textView5 = (TextView) bindings[5];
          SupportBinding binding = new SupportBinding(bindingComponent, view, flow3, acceptProgress1,
              constraintLayout0, imageView4, recyclerView2, textView5);
          binding.dirtyFlags = -1L;
          // The root is cleared through rootLayout, the field whose constructor argument was slot
          // 0.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_transaction_status_0".equals(tag)) {
          // Eight slots from CloseProgressBinding.sViewsWithIds, with two ProgressBars at 6 and 7
          // and a RecyclerView at 1.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, CloseProgressBinding.sViewsWithIds);
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          ProgressBar progressBar7 = (ProgressBar) bindings[7];
          ProgressBar progressBar6 = (ProgressBar) bindings[6];
          RecyclerView recyclerView1 = (RecyclerView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          // The ProgressBars go in as slot 7 then slot 6; both are ProgressBar, so only this order
          // decides which field holds which.
          CloseProgressBinding binding = new CloseProgressBinding(bindingComponent, view, progressBar7, progressBar6,
              recyclerView1, textView3, textView5, textView4);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_status is invalid. Received: " + tag);
      }
      // The largest case: nineteen slots, ten of them roots of included layouts, bound in three
      // ways. Slots 2 and 9 use the include classes' own bind methods, slot 11 comes back already
      // bound from mapBindings, and slots 8, 7, 10, 6, 5, 3 and 4 are bound inline, in that order,
      // by looking up each required child and throwing with its name if absent.
      case 80: {
        if ("layout/fragment_trip_0".equals(tag)) {
          // The only mapping here that passes an includes table. With sIncludes, mapBindings
          // stores the included layout's ViewDataBinding in its slot rather than a plain View.
          // That is why slot 11 is cast straight to OptionBaseBinding below.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 19, RideTripBinding.INCLUDES,
              RideTripBinding.VIEWS_BY_ID);
          AcceptProgressBinding loading9 = bindings[9] != null ? AcceptProgressBinding.bind((View) bindings[9]) : null;
          IncludeBottomBinding bottomInclude;
          bottomLookup: {
            if (bindings[8] != null) {
              View includeRoot = (View) bindings[8];
              // This root is cast to LinearLayout before any child lookup, unlike most inline
              // includes, so a root of another type throws ClassCastException even when all four
              // children exist.
              LinearLayout includeLayout = (LinearLayout) includeRoot;
              // Four children are required, checked in the order nested_scroll_view,
              // recycler_view_detail, recycler_view_short, v_anchor; missingId names the first one
              // absent.
              int missingId = ResourceIds.nested_scroll_view;
              NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(includeRoot, missingId);
              if (scrollView != null) {
                missingId = ResourceIds.recycler_view_detail;
                RecyclerView detailList = (RecyclerView) ViewBindings.findChildViewById(includeRoot, missingId);
                if (detailList != null) {
                  missingId = ResourceIds.recycler_view_short;
                  RecyclerView shortList = (RecyclerView) ViewBindings.findChildViewById(includeRoot, missingId);
                  if (shortList != null) {
                    missingId = ResourceIds.v_anchor;
                    View anchor = ViewBindings.findChildViewById(includeRoot, missingId);
                    if (anchor != null) {
                      // includeLayout is passed twice, as the include's root and as a second
                      // field, followed by the four children in lookup order.
                      bottomInclude = new IncludeBottomBinding(includeLayout, includeLayout, scrollView, detailList,
                          shortList, anchor);
                      break bottomLookup;
                    }
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            bottomInclude = null;
          }
          // In this layout slot 1, not slot 0, is the CoordinatorLayout; the root at slot 0 is a
          // FrameLayout whose tag is cleared near the end.
          CoordinatorLayout coordinatorLayout1 = (CoordinatorLayout) bindings[1];
          LinearLayout linearLayout13 = (LinearLayout) bindings[13];
          FrameLayout frameLayout12 = (FrameLayout) bindings[12];
          OptionBaseBinding tripOptions11 = (OptionBaseBinding) bindings[11];
          IncludeFooterBinding footerInclude;
          footerLookup: {
            if (bindings[7] != null) {
              View includeRoot = (View) bindings[7];
              // Seven children are required in this include, checked one by one, and the walk
              // stops at the first absent one. If the first four exist and tv_on_going_title does
              // not, missingId is tv_on_going_title when the throw runs.
              int missingId = ResourceIds.frame_on_going;
              LinearLayout onGoingFrame = (LinearLayout) ViewBindings.findChildViewById(includeRoot, missingId);
              if (onGoingFrame != null) {
                missingId = ResourceIds.iv_on_going;
                // iv_on_going and iv_on_going_more only have to exist; neither is kept in
                // footerInclude.
                if ((ImageView) ViewBindings.findChildViewById(includeRoot, missingId) != null) {
                  missingId = ResourceIds.iv_on_going_more;
                  if ((ImageView) ViewBindings.findChildViewById(includeRoot, missingId) != null) {
                    missingId = ResourceIds.tv_on_going_action;
                    TextView actionText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
                    if (actionText != null) {
                      missingId = ResourceIds.tv_on_going_title;
                      TextView titleText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
                      if (titleText != null) {
                        missingId = ResourceIds.v_center;
                        View center = ViewBindings.findChildViewById(includeRoot, missingId);
                        if (center != null) {
                          missingId = ResourceIds.v_on_going;
                          View onGoing = ViewBindings.findChildViewById(includeRoot, missingId);
                          if (onGoing != null) {
                            // The ConstraintLayout cast of the include root happens only after all
                            // seven children are found.
                            ConstraintLayout includeLayout = (ConstraintLayout) includeRoot;
                            footerInclude = new IncludeFooterBinding(includeLayout, onGoingFrame, actionText,
                                titleText, center, onGoing);
                            break footerLookup;
                          }
                        }
                      }
                    }
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            footerInclude = null;
          }
          // Slot 2 is bound with IncludeRefreshBinding.bind, or null when the slot is empty.
          IncludeRefreshBinding includedView2 = bindings[2] != null ? IncludeRefreshBinding.bind((View) bindings[2]) : null;
          IncludeNavBinding safetyFocus;
          safetyLookup: {
            if (bindings[10] != null) {
              View includeRoot = (View) bindings[10];
              // Four children are required here: two frames, each bound as its own include, an
              // image and a background view.
              int missingId = ResourceIds.frame_safety_start;
              View startFrame = ViewBindings.findChildViewById(includeRoot, missingId);
              if (startFrame != null) {
                // Each frame is bound as its own WarningDialogBinding as soon as it is found. A
                // missing frame_safety_top is reported even though frame_safety_start was already
                // bound.
                WarningDialogBinding startBinding = WarningDialogBinding.bind(startFrame);
                missingId = ResourceIds.frame_safety_top;
                View topFrame = ViewBindings.findChildViewById(includeRoot, missingId);
                if (topFrame != null) {
                  WarningDialogBinding topBinding = WarningDialogBinding.bind(topFrame);
                  // iv_focus_safety_warning is looked up again in the map-controls include below.
                  // findChildViewById is scoped to the include root passed in, so the two lookups
                  // find different views, one in each include.
                  missingId = ResourceIds.iv_focus_safety_warning;
                  ImageView warningImage = (ImageView) ViewBindings.findChildViewById(includeRoot, missingId);
                  if (warningImage != null) {
                    missingId = ResourceIds.v_background;
                    View background = ViewBindings.findChildViewById(includeRoot, missingId);
                    if (background != null) {
                      ConstraintLayout includeLayout = (ConstraintLayout) includeRoot;
                      // IncludeNavBinding takes the root, the two frame bindings in start-then-top
                      // order, the warning image and the background.
                      safetyFocus = new IncludeNavBinding(includeLayout, startBinding, topBinding, warningImage,
                          background);
                      break safetyLookup;
                    }
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            safetyFocus = null;
          }
          // Slot 16 is a ConstraintLayout within the layout itself, cast directly rather than
          // bound as an include.
          ConstraintLayout constraintLayout16 = (ConstraintLayout) bindings[16];
          IncludeStatusBinding mapControls;
          mapControlsLookup: {
            if (bindings[6] != null) {
              View includeRoot = (View) bindings[6];
              // Three children are required in this include: iv_focus_my_location,
              // iv_focus_safety_warning and v_center, in that order.
              int missingId = ResourceIds.iv_focus_my_location;
              ImageView myLocationImage = (ImageView) ViewBindings.findChildViewById(includeRoot, missingId);
              if (myLocationImage != null) {
                missingId = ResourceIds.iv_focus_safety_warning;
                ImageView warningImage = (ImageView) ViewBindings.findChildViewById(includeRoot, missingId);
                if (warningImage != null) {
                  missingId = ResourceIds.v_center;
                  View center = ViewBindings.findChildViewById(includeRoot, missingId);
                  if (center != null) {
                    ConstraintLayout includeLayout = (ConstraintLayout) includeRoot;
                    mapControls = new IncludeStatusBinding(includeLayout, myLocationImage, warningImage, center);
                    break mapControlsLookup;
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            mapControls = null;
          }
          RecyclerContainerBinding addonList;
          addonLookup: {
            if (bindings[5] != null) {
              View includeRoot = (View) bindings[5];
              // Two children are required, the rcv_addon RecyclerView and v_center. v_center is an
              // id several of these includes share, and each lookup stays within its own include
              // root.
              int missingId = ResourceIds.rcv_addon;
              RecyclerView addonRecycler = (RecyclerView) ViewBindings.findChildViewById(includeRoot, missingId);
              if (addonRecycler != null) {
                missingId = ResourceIds.v_center;
                View center = ViewBindings.findChildViewById(includeRoot, missingId);
                if (center != null) {
                  ConstraintLayout includeLayout = (ConstraintLayout) includeRoot;
                  addonList = new RecyclerContainerBinding(includeLayout, addonRecycler, center);
                  break addonLookup;
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            addonList = null;
          }
          ImageView imageView18 = (ImageView) bindings[18];
          ImageView imageView14 = (ImageView) bindings[14];
          InfoRowBinding timerMessage;
          timerLookup: {
            if (bindings[3] != null) {
              View includeRoot = (View) bindings[3];
              // Three TextViews are required in this include, tv_end_time, tv_message and
              // tv_timer; the LinearLayout cast follows once all three are found.
              int missingId = ResourceIds.tv_end_time;
              TextView endTimeText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
              if (endTimeText != null) {
                missingId = ResourceIds.tv_message;
                TextView messageText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
                if (messageText != null) {
                  missingId = ResourceIds.tv_timer;
                  TextView timerText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
                  if (timerText != null) {
                    LinearLayout includeLayout = (LinearLayout) includeRoot;
                    timerMessage = new InfoRowBinding(includeLayout, endTimeText, messageText, timerText);
                    break timerLookup;
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            timerMessage = null;
          }
          // With one required child the check needs no labeled block: a single lookup, and
          // messageId never changes before the throw. tv_message is the same id used in the timer
          // include, again looked up only inside this include's root.
          NotifyMessageBinding messageInclude;
          if (bindings[4] != null) {
            View includeRoot = (View) bindings[4];
            int messageId = ResourceIds.tv_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(includeRoot, messageId);
            if (messageText == null) {
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(messageId)));
            }
            LinearLayout includeLayout = (LinearLayout) includeRoot;
            messageInclude = new NotifyMessageBinding(includeLayout, messageText);
          } else {
            messageInclude = null;
          }
          TextView textView15 = (TextView) bindings[15];
          TextView textView17 = (TextView) bindings[17];
          // Eighteen values follow the component and root, mixing plain widgets with include
          // bindings; any include value may be null when its slot was empty, so RideTripBinding
          // must accept nulls for them.
          RideTripBinding binding = new RideTripBinding(bindingComponent, view, loading9, bottomInclude,
              coordinatorLayout1, linearLayout13, frameLayout12, tripOptions11, footerInclude, includedView2,
              safetyFocus, constraintLayout16, mapControls, addonList, imageView18, imageView14, timerMessage,
              messageInclude, textView15, textView17);
          binding.dirtyFlags = -1L;
          // The view in the coordinatorLayout field, whose argument was slot 1, loses its marker
          // tag here; the FrameLayout root at slot 0 is cleared a few lines below.
          binding.coordinatorLayout.setTag(null);
          // includeContent is read back from the finished binding. setContainedBinding records
          // this binding as the container of the included one, so the library routes that
          // binding's executePendingBindings through this one.
          ViewDataBinding containedBinding = binding.includeContent;
          if (containedBinding != null) {
            binding.setContainedBinding(containedBinding);
          }
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_trip is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_trip_cancel_0".equals(tag)) {
          // Seven slots from AcceptBinding.VIEWS_BY_ID: the ConstraintLayout root, a
          // ToolbarBinding include at 1, a RecyclerView at 2, plain Views at 3 and 4, a
          // ProgressBar at 5 and a TextView at 6.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, AcceptBinding.VIEWS_BY_ID);
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          ProgressBar progressBar5 = (ProgressBar) bindings[5];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          TextView textView6 = (TextView) bindings[6];
          View view4 = (View) bindings[4];
          View view3 = (View) bindings[3];
          // Argument order: include 1, then slots 5, 2, 6, 4, 3.
          AcceptBinding binding = new AcceptBinding(bindingComponent, view, acceptProgress1, progressBar5,
              recyclerView2, textView6, view4, view3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_trip_cancel is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          // Nine slots from BalanceHeaderBinding.viewIds: a CoordinatorLayout root at 0, an
          // androidx Toolbar at 1, a ToolbarBinding include at 2 and a CollapsingToolbarLayout at
          // 3.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, BalanceHeaderBinding.viewIds);
          CollapsingToolbarLayout collapsingLayout3 = (CollapsingToolbarLayout) bindings[3];
          ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
          ToolbarBinding acceptProgress2 = bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null;
          RecyclerView recyclerView8 = (RecyclerView) bindings[8];
          Toolbar toolbar1 = (Toolbar) bindings[1];
          TextView textView7 = (TextView) bindings[7];
          TextView textView6 = (TextView) bindings[6];
          View view4 = (View) bindings[4];
          // Argument order: slot 5, include 2, then slots 8, 1, 7, 6, 4.
          BalanceHeaderBinding binding = new BalanceHeaderBinding(bindingComponent, view, constraintLayout5,
              acceptProgress2, recyclerView8, toolbar1, textView7, textView6, view4);
          binding.mDirtyFlags = -1L;
          ((CoordinatorLayout) bindings[0]).setTag(null);
          // Besides the root, the view in the toolbar field, whose argument was slot 1, has its
          // marker tag cleared.
          binding.toolbar.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_warning_eye_0".equals(tag)) {
          // Nine slots from DialogBinding.VIEWS_WITH_IDS, six of them TextViews at 2, 3, 5, 6, 7
          // and 8.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, DialogBinding.VIEWS_WITH_IDS);
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView8 = (TextView) bindings[8];
          TextView textView5 = (TextView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          TextView textView6 = (TextView) bindings[6];
          TextView textView7 = (TextView) bindings[7];
          TextView textView2 = (TextView) bindings[2];
          // Argument order: slots 1, 8, 5, 3, 6, 7, 2; all but the first are TextViews, so their
          // order rests on this call alone.
          DialogBinding binding = new DialogBinding(bindingComponent, view, imageView1, textView8, textView5,
              textView3, textView6, textView7, textView2);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_warning_eye is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_withdraw_wallet_0".equals(tag)) {
          // Five slots: the ConstraintLayout root, includes at 1 and 2, and RecyclerViews at 3 and
          // 4. Same slot layout as fragment_detail_method, built into RecyclerPairBinding instead.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, RecyclerPairBinding.VIEWS_WITH_IDS);
          AcceptProgressBinding loading2 = bindings[2] != null ? AcceptProgressBinding.bind((View) bindings[2]) : null;
          ToolbarBinding acceptProgress1 = bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null;
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          RecyclerView recyclerView4 = (RecyclerView) bindings[4];
          RecyclerPairBinding binding = new RecyclerPairBinding(bindingComponent, view, loading2, acceptProgress1,
              recyclerView3, recyclerView4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_wallet is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_addon_guide_0".equals(tag)) {
          // Two slots: the LinearLayout root and a TextView at 1; the root reaches the constructor
          // and is then cleared through rootLayout.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, OptionBinding.VIEWS_WITH_IDS);
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          TextView textView1 = (TextView) bindings[1];
          OptionBinding binding = new OptionBinding(bindingComponent, view, linearLayout0, textView1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_addon_guide is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_cancel_order_0".equals(tag)) {
          // Three slots; the ImageView at 1 and TextView at 2 are cast, which checks their types,
          // and CancelBinding is built from the component, the root and an int.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, CancelBinding.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          CancelBinding binding = new CancelBinding(bindingComponent, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_cancel_order is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_suggest_message_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_message is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/layout_confirm_delivery_0".equals(tag)) {
          // Five slots from OrderItemBinding.VIEWS_WITH_IDS: the LinearLayout root, an
          // inline-bound include at 1 and TextViews at 2, 3 and 4.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, OrderItemBinding.VIEWS_WITH_IDS);
          IncludedInfoBinding infoInclude;
          infoLookup: {
            if (bindings[1] != null) {
              View includeRoot = (View) bindings[1];
              // The include root is cast to FrameLayout before its children are checked, so a
              // wrong root type fails with ClassCastException first.
              FrameLayout includeLayout = (FrameLayout) includeRoot;
              // Two children are required, tv_negative then tv_positive; missingId names whichever
              // is absent first.
              int missingId = ResourceIds.tv_negative;
              TextView negativeText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
              if (negativeText != null) {
                missingId = ResourceIds.tv_positive;
                TextView positiveText = (TextView) ViewBindings.findChildViewById(includeRoot, missingId);
                if (positiveText != null) {
                  infoInclude = new IncludedInfoBinding(includeLayout, negativeText, positiveText);
                  break infoLookup;
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId)));
            }
            infoInclude = null;
          }
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          // Argument order: the include, then slots 3, 2, 4.
          OrderItemBinding binding = new OrderItemBinding(bindingComponent, view, infoInclude, textView3, textView2,
              textView4);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_confirm_delivery is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/layout_request_location_sheet_0".equals(tag)) {
          // Seven slots from LocationBinding.sViewsWithIds; the casts of slots 1 to 6 check the
          // widget types, and LocationBinding is built from the component, the root and an int.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, LocationBinding.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          TextView textView6 = (TextView) bindings[6];
          TextView textView3 = (TextView) bindings[3];
          LocationBinding binding = new LocationBinding(bindingComponent, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_request_location_sheet is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/notification_dialog_permission_0".equals(tag)) {
          // Mirrors dialog_permission slot for slot: seven slots, an AcceptProgressBinding include
          // at 2, TextViews at 3, 4 and 6, an ImageView at 5, and marker tags cleared on slots 0
          // and 1. Only the id table and binding class differ.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, ItemActionBindingImpl.VIEW_IDS);
          AcceptProgressBinding loading2 = bindings[2] != null ? AcceptProgressBinding.bind((View) bindings[2]) : null;
          ImageView imageView5 = (ImageView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          TextView textView6 = (TextView) bindings[6];
          TextView textView3 = (TextView) bindings[3];
          ItemActionBindingImpl binding = new ItemActionBindingImpl(bindingComponent, view, loading2, textView4,
              textView6, textView3);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for notification_dialog_permission is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/option_photo_sheet_0".equals(tag)) {
          // Four slots: the LinearLayout root and three TextViews at 1, 2 and 3.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, CameraPickerBinding.VIEWS_WITH_IDS);
          TextView textView1 = (TextView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          // Argument order: slots 1, 3, 2.
          CameraPickerBinding binding = new CameraPickerBinding(bindingComponent, view, textView1, textView3,
              textView2);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for option_photo_sheet is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/otp_provider_sheet_0".equals(tag)) {
          // Eight slots from OtpDialogBinding.VIEWS_WITH_IDS: the ConstraintLayout root at 0, an
          // include at 1 and a RecyclerView at 7.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, OtpDialogBinding.VIEWS_WITH_IDS);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          AcceptProgressBinding loading1 = bindings[1] != null ? AcceptProgressBinding.bind((View) bindings[1]) : null;
          ImageView imageView3 = (ImageView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          View view5 = (View) bindings[5];
          RecyclerView recyclerView7 = (RecyclerView) bindings[7];
          TextView textView6 = (TextView) bindings[6];
          // Argument order: slot 0, include 1, then slots 2, 4, 5, 7, 6.
          OtpDialogBinding binding = new OtpDialogBinding(bindingComponent, view, constraintLayout0, loading1,
              imageView2, textView4, view5, recyclerView7, textView6);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for otp_provider_sheet is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/promotion_detail_fragment_0".equals(tag)) {
          // Thirteen slots from PromotionBinding.sViewsWithIds, including a ConstraintLayout
          // Guideline at 4 and eight TextViews at 3 and 5 to 11.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 13, null, PromotionBinding.sViewsWithIds);
          ImageView imageView12 = (ImageView) bindings[12];
          AcceptProgressBinding loading1 = bindings[1] != null ? AcceptProgressBinding.bind((View) bindings[1]) : null;
          Guideline guideline4 = (Guideline) bindings[4];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView6 = (TextView) bindings[6];
          TextView textView10 = (TextView) bindings[10];
          TextView textView11 = (TextView) bindings[11];
          TextView textView5 = (TextView) bindings[5];
          TextView textView7 = (TextView) bindings[7];
          TextView textView8 = (TextView) bindings[8];
          TextView textView3 = (TextView) bindings[3];
          TextView textView9 = (TextView) bindings[9];
          // Argument order: slot 12, include 1, then slots 2, 6, 10, 11, 5, 7, 8, 3, 9. With eight
          // TextViews in a row, only this call decides which field gets which.
          PromotionBinding binding = new PromotionBinding(bindingComponent, view, imageView12, loading1, imageView2,
              textView6, textView10, textView11, textView5, textView7, textView8, textView3, textView9);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for promotion_detail_fragment is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/rating_sheet_0".equals(tag)) {
          // Eight slots from RatingDialogBinding.viewIndexes: AppCompatImageViews at 1 and 2, a
          // RatingBar at 4 and an EditText at 6.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, RatingDialogBinding.viewIndexes);
          TextView textView7 = (TextView) bindings[7];
          EditText editText6 = (EditText) bindings[6];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[2];
          AppCompatImageView appCompatImageView1 = (AppCompatImageView) bindings[1];
          TextView textView5 = (TextView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          RatingBar ratingBar4 = (RatingBar) bindings[4];
          // Argument order: slots 7, 6, 0, 1, 5, 3, 4.
          RatingDialogBinding binding = new RatingDialogBinding(bindingComponent, view, textView7, editText6,
              constraintLayout0, appCompatImageView1, textView5, textView3, ratingBar4);
          binding.mDirtyFlags = -1L;
          constraintLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for rating_sheet is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/rv_item_addon_v2_0".equals(tag)) {
          // Three slots: the LinearLayout root, an ImageView at 1 and a TextView at 2, all passed
          // to OptionItemBinding.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, OptionItemBinding.sViewIndex);
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          OptionItemBinding binding = new OptionItemBinding(bindingComponent, view, linearLayout0, imageView1,
              textView2);
          binding.dirtyFlags = -1L;
          linearLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for rv_item_addon_v2 is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/rv_item_country_0".equals(tag)) {
          // Four slots: the LinearLayout root, an ImageView at 1 and TextViews at 2 and 3.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, CountryBinding.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          CountryBinding binding = new CountryBinding(bindingComponent, view, imageView1, textView2, textView3);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for rv_item_country is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/rv_item_notification_0".equals(tag)) {
          // Six slots from NotificationItemBinding.viewIndexes; slot 3 is a plain View, and the
          // LinearLayout root at 0 is both an argument and the view cleared.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, NotificationItemBinding.viewIndexes);
          View view3 = (View) bindings[3];
          ImageView imageView1 = (ImageView) bindings[1];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          NotificationItemBinding binding = new NotificationItemBinding(bindingComponent, view, view3, imageView1,
              linearLayout0, textView4, textView5, textView2);
          binding.mDirtyFlags = -1L;
          linearLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for rv_item_notification is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/rv_item_otp_provider_0".equals(tag)) {
          // Four slots: the ConstraintLayout root, ImageViews at 1 and 3 and a TextView at 2.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ItemIconTextBinding.VIEWS_WITH_IDS);
          ImageView imageView3 = (ImageView) bindings[3];
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          // The ImageViews go in as slot 3 then slot 1; same type, so only this order tells them
          // apart.
          ItemIconTextBinding binding = new ItemIconTextBinding(bindingComponent, view, imageView3, imageView1,
              textView2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for rv_item_otp_provider is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only 51 to 98 here, and each of those has a case, so with the current
    // table this line is not reached from that caller.
    return null;
  }

  /**
   * Main entry point: turns a layout resource id and its inflated root into a binding, or null
   * when the layout is not one listed here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for an id not in the table, for example a layout belonging to
    // another module; since real indices start at 1, the test below sends such ids straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The plain tag on the root names the exact layout file that was inflated, and every case
      // checks it, so for a known layout a root without a tag is an error rather than a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked values: index 1 gives (1-1)/50 = 0 and index 50 gives 49/50 = 0, so both go to
        // createLayoutBinding; index 51 gives 50/50 = 1 and index 98 gives 97/50 = 1, so both go
        // to createLayoutBinding_1.
        case (0): {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case (1): {
          return createLayoutBinding_1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids not in the table. With the indices 1 to 98 put above, a known id always
    // finds its group, and its factory returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several top-level views; the tag is read from the
   * first. An empty array returns null at once. For a known layout a missing tag on views[0]
   * throws; otherwise, known layout or not, the method returns null, since no layout here is built
   * from a view array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists two further mappers, the library's base adapters mapper and a base module's mapper. The
   * data binding runtime consults these as well, so layouts and BR ids not known here can be
   * resolved by them. Each call builds a new list and new mapper instances.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.zallerel.driver.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a root tag to a layout resource id; layout/fragment_trip_0, for example,
   * gives LayoutRes.fragment_trip. A null tag returns 0 before the table is touched, an unknown
   * tag also returns 0, and the Integer is unboxed only after its null check.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its property name: 0 gives _all, 1 text and 2 viewModel. Any other id gives
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: its static table is built the first time convertBrIdToString reads sKeys, not
   * when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, _all, is the data binding library's id for a change to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "text");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table, built on the first getLayoutId call with a non-null tag,
   * since a null tag returns before sKeys is read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 98 rounds up to a 128-bucket table with a resize threshold of 96 at
     * HashMap's default load factor, so adding the 97th of the 98 entries triggers one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Keys are the same strings the factory cases compare against, and values are the same
      // resource constants put into INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId followed by that
      // table gives back a case index: layout/fragment_list_0 gives LayoutRes.fragment_list, which
      // maps to 51. A layout added to one table but not the other resolves in one direction only.
      sKeys.put("layout/activity_checkin_0", LayoutRes.activity_checkin);
      sKeys.put("layout/activity_detail_noti_0", LayoutRes.activity_detail_noti);
      sKeys.put("layout/activity_enroll_0", LayoutRes.activity_enroll);
      sKeys.put("layout/activity_home_0", LayoutRes.activity_home);
      sKeys.put("layout/activity_main_0", LayoutRes.activity_main);
      sKeys.put("layout/activity_notification_v2_0", LayoutRes.activity_notification_v2);
      sKeys.put("layout/activity_order_0", LayoutRes.activity_order);
      sKeys.put("layout/activity_parking_0", LayoutRes.activity_parking);
      sKeys.put("layout/activity_safety_0", LayoutRes.activity_safety);
      sKeys.put("layout/activity_splash_0", LayoutRes.activity_splash);
      sKeys.put("layout/activity_trip_0", LayoutRes.activity_trip);
      sKeys.put("layout/activity_wallet_0", LayoutRes.activity_wallet);
      sKeys.put("layout/activity_web_view_0", LayoutRes.activity_web_view);
      sKeys.put("layout/activity_web_view_contribute_0", LayoutRes.activity_web_view_contribute);
      sKeys.put("layout/chat_activity_0", LayoutRes.chat_activity);
      sKeys.put("layout/chat_fragment_0", LayoutRes.chat_fragment);
      sKeys.put("layout/cod_sheet_0", LayoutRes.cod_sheet);
      sKeys.put("layout/dialog_confirm_delete_account_0", LayoutRes.dialog_confirm_delete_account);
      sKeys.put("layout/dialog_confirm_logout_account_0", LayoutRes.dialog_confirm_logout_account);
      sKeys.put("layout/dialog_confirm_new_trip_connecting_0", LayoutRes.dialog_confirm_new_trip_connecting);
      sKeys.put("layout/dialog_confirm_payment_failed_0", LayoutRes.dialog_confirm_payment_failed);
      sKeys.put("layout/dialog_confirm_share_location_0", LayoutRes.dialog_confirm_share_location);
      sKeys.put("layout/dialog_confirm_vertical_0", LayoutRes.dialog_confirm_vertical);
      sKeys.put("layout/dialog_enter_voucher_code_0", LayoutRes.dialog_enter_voucher_code);
      sKeys.put("layout/dialog_input_customer_otp_0", LayoutRes.dialog_input_customer_otp);
      sKeys.put("layout/dialog_input_customer_phone_0", LayoutRes.dialog_input_customer_phone);
      sKeys.put("layout/dialog_notification_0", LayoutRes.dialog_notification);
      sKeys.put("layout/dialog_notify_e_receipt_0", LayoutRes.dialog_notify_e_receipt);
      sKeys.put("layout/dialog_notify_income_0", LayoutRes.dialog_notify_income);
      sKeys.put("layout/dialog_notify_lock_dispatch_timeout_0", LayoutRes.dialog_notify_lock_dispatch_timeout);
      sKeys.put("layout/dialog_permission_0", LayoutRes.dialog_permission);
      sKeys.put("layout/dialog_safety_warning_sheet_0", LayoutRes.dialog_safety_warning_sheet);
      sKeys.put("layout/enroll_fragment_0", LayoutRes.enroll_fragment);
      sKeys.put("layout/fragment_address_0", LayoutRes.fragment_address);
      sKeys.put("layout/fragment_avatar_preview_0", LayoutRes.fragment_avatar_preview);
      sKeys.put("layout/fragment_avatar_view_0", LayoutRes.fragment_avatar_view);
      sKeys.put("layout/fragment_banned_0", LayoutRes.fragment_banned);
      sKeys.put("layout/fragment_blank_0", LayoutRes.fragment_blank);
      sKeys.put("layout/fragment_charge_detail_0", LayoutRes.fragment_charge_detail);
      sKeys.put("layout/fragment_chose_language_0", LayoutRes.fragment_chose_language);
      sKeys.put("layout/fragment_cod_0", LayoutRes.fragment_cod);
      sKeys.put("layout/fragment_confirm_receive_0", LayoutRes.fragment_confirm_receive);
      sKeys.put("layout/fragment_delete_confirm_0", LayoutRes.fragment_delete_confirm);
      sKeys.put("layout/fragment_detail_method_0", LayoutRes.fragment_detail_method);
      sKeys.put("layout/fragment_detail_notification_0", LayoutRes.fragment_detail_notification);
      sKeys.put("layout/fragment_ev_charging_0", LayoutRes.fragment_ev_charging);
      sKeys.put("layout/fragment_heat_map_detail_0", LayoutRes.fragment_heat_map_detail);
      sKeys.put("layout/fragment_history_ev_charging_0", LayoutRes.fragment_history_ev_charging);
      sKeys.put("layout/fragment_input_phone_0", LayoutRes.fragment_input_phone);
      sKeys.put("layout/fragment_left_menu_0", LayoutRes.fragment_left_menu);
      sKeys.put("layout/fragment_list_0", LayoutRes.fragment_list);
      sKeys.put("layout/fragment_main_nav_0", LayoutRes.fragment_main_nav);
      sKeys.put("layout/fragment_now_0", LayoutRes.fragment_now);
      sKeys.put("layout/fragment_on_boarding_0", LayoutRes.fragment_on_boarding);
      sKeys.put("layout/fragment_open_webview_0", LayoutRes.fragment_open_webview);
      sKeys.put("layout/fragment_order_0", LayoutRes.fragment_order);
      sKeys.put("layout/fragment_order_history_0", LayoutRes.fragment_order_history);
      sKeys.put("layout/fragment_order_history_child_0", LayoutRes.fragment_order_history_child);
      sKeys.put("layout/fragment_order_qr_0", LayoutRes.fragment_order_qr);
      sKeys.put("layout/fragment_order_qr_child_0", LayoutRes.fragment_order_qr_child);
      sKeys.put("layout/fragment_order_qr_v2_0", LayoutRes.fragment_order_qr_v2);
      sKeys.put("layout/fragment_otp_0", LayoutRes.fragment_otp);
      sKeys.put("layout/fragment_parking_detail_0", LayoutRes.fragment_parking_detail);
      sKeys.put("layout/fragment_parking_home_0", LayoutRes.fragment_parking_home);
      sKeys.put("layout/fragment_payment_0", LayoutRes.fragment_payment);
      sKeys.put("layout/fragment_payment_qr_0", LayoutRes.fragment_payment_qr);
      sKeys.put("layout/fragment_payment_viet_qr_0", LayoutRes.fragment_payment_viet_qr);
      sKeys.put("layout/fragment_pin_0", LayoutRes.fragment_pin);
      sKeys.put("layout/fragment_profile_0", LayoutRes.fragment_profile);
      sKeys.put("layout/fragment_prview_0", LayoutRes.fragment_prview);
      sKeys.put("layout/fragment_register_0", LayoutRes.fragment_register);
      sKeys.put("layout/fragment_scan_0", LayoutRes.fragment_scan);
      sKeys.put("layout/fragment_select_method_0", LayoutRes.fragment_select_method);
      sKeys.put("layout/fragment_setting_0", LayoutRes.fragment_setting);
      sKeys.put("layout/fragment_splash_nav_0", LayoutRes.fragment_splash_nav);
      sKeys.put("layout/fragment_status_0", LayoutRes.fragment_status);
      sKeys.put("layout/fragment_submitted_0", LayoutRes.fragment_submitted);
      sKeys.put("layout/fragment_transaction_detail_0", LayoutRes.fragment_transaction_detail);
      sKeys.put("layout/fragment_transaction_status_0", LayoutRes.fragment_transaction_status);
      sKeys.put("layout/fragment_trip_0", LayoutRes.fragment_trip);
      sKeys.put("layout/fragment_trip_cancel_0", LayoutRes.fragment_trip_cancel);
      sKeys.put("layout/fragment_wallet_0", LayoutRes.fragment_wallet);
      sKeys.put("layout/fragment_warning_eye_0", LayoutRes.fragment_warning_eye);
      sKeys.put("layout/fragment_withdraw_wallet_0", LayoutRes.fragment_withdraw_wallet);
      sKeys.put("layout/item_addon_guide_0", LayoutRes.item_addon_guide);
      sKeys.put("layout/item_cancel_order_0", LayoutRes.item_cancel_order);
      sKeys.put("layout/item_suggest_message_0", LayoutRes.item_suggest_message);
      sKeys.put("layout/layout_confirm_delivery_0", LayoutRes.layout_confirm_delivery);
      sKeys.put("layout/layout_request_location_sheet_0", LayoutRes.layout_request_location_sheet);
      sKeys.put("layout/notification_dialog_permission_0", LayoutRes.notification_dialog_permission);
      sKeys.put("layout/option_photo_sheet_0", LayoutRes.option_photo_sheet);
      sKeys.put("layout/otp_provider_sheet_0", LayoutRes.otp_provider_sheet);
      sKeys.put("layout/promotion_detail_fragment_0", LayoutRes.promotion_detail_fragment);
      sKeys.put("layout/rating_sheet_0", LayoutRes.rating_sheet);
      sKeys.put("layout/rv_item_addon_v2_0", LayoutRes.rv_item_addon_v2);
      sKeys.put("layout/rv_item_country_0", LayoutRes.rv_item_country);
      sKeys.put("layout/rv_item_notification_0", LayoutRes.rv_item_notification);
      // The last entry pairs with index 98 in INTERNAL_LAYOUT_ID_LOOKUP; both tables list layouts
      // in the same order, so comparing them line by line shows any layout present in only one.
      sKeys.put("layout/rv_item_otp_provider_0", LayoutRes.rv_item_otp_provider);
    }
  }
}
