package app.confirmreceive.observer;

import al.w_2;

import analytics.tracking.AnalyticsLogger;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b1_2;

import app.ui.binding3.InfoRowBinding;
import app.ui.binding3.MainBinding;
import app.ui.binding3.RecyclerBaseBinding2;
import app.ui.binding3.SearchListBaseBinding;

import java.util.List;
import java.util.Map;

import app.deeplink4.NavigationViewKt;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment;
import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

import app.optionselect.image.OptionSelectImageFragment;

import app.core.queue.Resource;

import app.resources2.ColorRes;

import trip.AtaViewData;

import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;

import app.base.viewmodel.BaseViewModel;

/**
 * type picks the branch, and target must be of the class that branch casts to. A mismatch fails
 * with ClassCastException.
 */
public final class ScreenUpdateHandler extends ol.m_2 implements nl.l_2 {
    public final int type;
    public final Object target;

    public ScreenUpdateHandler(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object u(Object obj0) {
        int hidden = View.GONE;
        Object target = this.target;
        switch (type) {
            case 0: {
                OrderDetail orderDetail = (OrderDetail) obj0;
                // Forwards the incoming order detail to the confirm-receive view model as it
                // arrives.
                ConfirmReceiveViewModel viewModel = ((ConfirmReceiveFragment) target).getViewModel();
                viewModel.orderDetail.k(orderDetail);
                return w_2.a;
            }
            case 1: {
                // The incoming value is ignored, and the flag is always driven toward true.
                LiveDataExtensionsKt.setIfNotEqual(((SafetyViewModel) ((b1_2) target).getValue()).isSafetyVisible, Boolean.TRUE);
                return w_2.a;
            }
            case 2: {
                Location location = (Location) obj0;
                PaymentGlobalViewModel paymentViewModel = ((TripActivity) target).getPaymentViewModel();
                a0_2<Location> currentLocation = paymentViewModel.currentLocation;
                // Only the first location is kept.
                if (currentLocation.d() == null) {
                    currentLocation.k(location);
                }
                return w_2.a;
            }
            case 3: {
                // getContentIfNotHandled yields the content once, so a replayed event is skipped.
                // A Loading result always goes through. Other results go through only once
                // paymentState holds a value, so an Error arriving before any Loading is dropped.
                Resource resource = (Resource) ((Event) obj0).getContentIfNotHandled();
                if (resource != null) {
                    boolean isLoading = resource instanceof Resource.Loading;
                    PaymentFragment fragment = (PaymentFragment) target;
                    if (isLoading || fragment.getPaymentGlobalViewModel().paymentState.d() != null) {
                        fragment.getPaymentGlobalViewModel().paymentState.k(resource);
                    }
                }
                return w_2.a;
            }
            case 4: {
                Map map = (Map) obj0;
                BaseViewModel viewModel = ((WalletFragment) target).getViewModel();
                viewModel.sendText(map);
                return w_2.a;
            }
            case 5: {
                v2.w_2 change = (v2.w_2) obj0;
                // delta is read from change before change.a() is called on it.
                long delta = v2.n_2.f(change, false);
                ((i1.g_2) target).m(delta);
                change.a();
                return w_2.a;
            }
            case 6: {
                String textMap = (String) obj0;
                ((SearchListBaseBinding) target).actionInclude.tvHeader.setText(textMap);
                return w_2.a;
            }
            case 7: {
                List items = (List) obj0;
                vl.l_2<Object>[] delegatedProperties = HomeParkingFragment.delegatedProperties;
                HomeParkingFragment fragment = (HomeParkingFragment) target;
                vl.l_2<Object> property = HomeParkingFragment.delegatedProperties[1];
                // The adapter comes from delegate slot 1. A null adapter drops the list.
                MultiAdapter adapter = (MultiAdapter) fragment.tabAdapterDelegate.getValue(fragment, property);
                if (adapter != null) {
                    adapter.submitList(items);
                }
                return w_2.a;
            }
            case 8: {
                ((oy.b_2) target).cancel();
                return w_2.a;
            }
            case 9: {
                List viewItems = (List) obj0;
                OptionSelectImageFragment.Companion companion = OptionSelectImageFragment.Companion;
                OptionSelectImageFragment fragment = (OptionSelectImageFragment) target;
                // A null binding means there is no view, and the list is dropped.
                if (((RecyclerBaseBinding2) fragment.binding) != null) {
                    vl.l_2<Object> property = OptionSelectImageFragment.delegates[0];
                    MultiAdapter adapter = (MultiAdapter) fragment.adapterDelegate.getValue(fragment, property);
                    if (adapter != null) {
                        adapter.submitList(viewItems);
                    }
                }
                return w_2.a;
            }
            case 10: {
                vl.l_2<Object>[] delegatedProperties = MainNavFragment.delegatedProperties;
                MainNavFragment fragment = (MainNavFragment) target;
                String userId = fragment.getMainViewModel().session.getUserId();
                al.n_2<String, String> pair = new al.n_2<>("user_id", userId);
                String valueOf = String.valueOf(fragment.getMainViewModel().session.getSessionId());
                al.n_2<String, String> pair2 = new al.n_2<>("session_id", valueOf);
                // The timestamp is in milliseconds, taken when the menu item is viewed.
                String valueOf2 = String.valueOf(System.currentTimeMillis());
                al.n_2<String, String> pair3 = new al.n_2<>("timestamp", valueOf2);
                String operationStatus = "";
                String status = null;
                Account account = fragment.getMainViewModel().session.getAccount();
                if (account != null) {
                    status = account.status;
                }
                // operation_status is empty when there is no account or its status is null.
                if (status != null) {
                    operationStatus = status;
                }
                al.n_2<String, String> pair4 = new al.n_2<>("operation_status", operationStatus);
                al.n_2<String, String> pair5 = new al.n_2<>("action", "view");
                al.n_2<String, String> pair6 = new al.n_2<>("screen", "home");
                al.n_2<String, String> pair7 = new al.n_2<>("component", "screen");
                al.n_2<String, String> pair8 = new al.n_2<>("target", "view menu item");
                // The analytics event is logged before the deeplink is sent.
                AnalyticsLogger.logAnalytics("left_menu", pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8);
                NavigationViewKt.sendDeeplink("xanhsmdriver://general", null);
                return w_2.a;
            }
            default: {
                AtaViewData ataViewData = (AtaViewData) obj0;
                TripFragment fragment = (TripFragment) target;
                MainBinding binding = fragment.binding;
                // Skipped while the fragment has no binding. The row is GONE unless isVisible is
                // set. The value turns to the error color only when isError is set, and to black
                // otherwise.
                if (binding != null) {
                    InfoRowBinding ataInfo = binding.ataInfo;
                    View root = ataInfo.root;
                    root.setVisibility(ataViewData.isVisible ? View.VISIBLE : hidden);
                    String title = ataViewData.title;
                    ataInfo.tvTitle.setText(title);
                    String value = ataViewData.value;
                    TextView tvValue = ataInfo.tvValue;
                    tvValue.setText(value);
                    String description = ataViewData.description;
                    ataInfo.tvDescription.setText(description);
                    if (ataViewData.isError) {
                        tvValue.setTextColor(r4.a_2.b_2.a(fragment.Z(), ColorRes.text_error_color));
                    } else {
                        tvValue.setTextColor(r4.a_2.b_2.a(fragment.Z(), ColorRes.black));
                    }
                }
                return w_2.a;
            }
        }
    }
}
