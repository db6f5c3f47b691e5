/*
 * Handles observer callbacks for several screens. It picks a branch by type and casts target to
 * the class that branch expects. Most branches copy the observed value into a view model's
 * LiveData, a view or an adapter: order details, safety visibility, a first location, payment
 * state, a text map, header text and list items. Other branches cancel a Retrofit call, log a menu
 * analytics event and then send a deeplink, or fill the trip fragment's ata info row. Each shown
 * branch returns Unit, and a target of the wrong class for its branch throws ClassCastException.
 */
package app.confirmreceive.observer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import analytics.tracking.AnalyticsLogger;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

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

public final class ScreenUpdateHandler extends Lambda implements Function1 {
    /**
     * Set once at construction; it must match the runtime class of target and of the value passed
     * to invoke.
     */
    public final int type;
    public final Object target;

    public ScreenUpdateHandler(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj0) {
        // Only the default branch uses this, to hide the ata row.
        int hidden = View.GONE;
        Object target = this.target;
        switch (type) {
            case 0: {
                OrderDetail orderDetail = (OrderDetail) obj0;
                ConfirmReceiveViewModel viewModel = ((ConfirmReceiveFragment) target).getViewModel();
                // Replaces the view model's order detail with each emitted value;
                // LiveData.setValue has to run on the main thread.
                viewModel.getOrderDetail().setValue(orderDetail);
                return Unit.INSTANCE;
            }
            case 1: {
                // The observed value is ignored; getValue on the ViewModelLazy obtains the
                // SafetyViewModel on first use, and every event asks for the safety view to be
                // shown.
                LiveDataExtensionsKt.setIfNotEqual(((SafetyViewModel) ((ViewModelLazy) target).getValue()).isSafetyVisible(), Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                Location location = (Location) obj0;
                PaymentGlobalViewModel paymentViewModel = ((TripActivity) target).getPaymentViewModel();
                MutableLiveData<Location> currentLocation = paymentViewModel.getCurrentLocation();
                // Only the first location is kept.
                if (currentLocation.getValue() == null) {
                    // After locations A and then B arrive, the LiveData still holds A, because B
                    // finds a non-null value.
                    currentLocation.setValue(location);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // A null from consume() skips the event entirely.
                Resource resource = (Resource) ((Event) obj0).consume();
                if (resource != null) {
                    boolean isLoading = resource instanceof Resource.Loading;
                    PaymentFragment fragment = (PaymentFragment) target;
                    // Loading is always written, but any other state is written only when a state
                    // already exists; a Success arriving while the value is null is dropped, while
                    // Loading followed by Success both land.
                    if (isLoading || fragment.getPaymentGlobalViewModel().getPaymentState().getValue() != null) {
                        fragment.getPaymentGlobalViewModel().getPaymentState().setValue(resource);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The text map goes unchanged to the wallet view model's sendText.
                Map map = (Map) obj0;
                BaseViewModel viewModel = ((WalletFragment) target).getViewModel();
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 5: {
                v2.w_2 change = (v2.w_2) obj0;
                // delta is read from change before change.a() is called on it.
                long delta = v2.n_2.f(change, false);
                ((i1.g_2) target).m(delta);
                change.a();
                return Unit.INSTANCE;
            }
            */
            case 6: {
                // The observed string becomes the header text of the included action bar.
                String textMap = (String) obj0;
                ((SearchListBaseBinding) target).actionInclude.tvHeader.setText(textMap);
                return Unit.INSTANCE;
            }
            case 7: {
                List items = (List) obj0;
                KProperty<Object>[] delegatedProperties = HomeParkingFragment.delegatedProperties;
                HomeParkingFragment fragment = (HomeParkingFragment) target;
                // Index 1 of delegatedProperties is the property the tab adapter delegate is read
                // through; a null adapter drops the list.
                KProperty<Object> property = HomeParkingFragment.delegatedProperties[1];
                MultiAdapter adapter = (MultiAdapter) fragment.tabAdapterDelegate.getValue(fragment, property);
                if (adapter != null) {
                    adapter.submitList(items);
                }
                return Unit.INSTANCE;
            }
            // The observed value is unused; target is a Retrofit call, and this cancels it.
            case 8: {
                ((retrofit2.Call) target).cancel();
                return Unit.INSTANCE;
            }
            case 9: {
                List viewItems = (List) obj0;
                OptionSelectImageFragment.Companion companion = OptionSelectImageFragment.Companion;
                OptionSelectImageFragment fragment = (OptionSelectImageFragment) target;
                // Lists that arrive while getBinding() is null are dropped without looking up the
                // adapter.
                if (((RecyclerBaseBinding2) fragment.getBinding()) != null) {
                    KProperty<Object> property = OptionSelectImageFragment.delegates[0];
                    MultiAdapter adapter = (MultiAdapter) fragment.adapterDelegate.getValue(fragment, property);
                    if (adapter != null) {
                        adapter.submitList(viewItems);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                KProperty<Object>[] delegatedProperties = MainNavFragment.delegatedProperties;
                MainNavFragment fragment = (MainNavFragment) target;
                // Eight pairs are logged under "left_menu". userId is logged as returned, while
                // the session id and the current time in milliseconds are converted to strings;
                // session id 42 becomes "42".
                String userId = fragment.getMainViewModel().session.getUserId();
                Pair<String, String> pair = new Pair<>("user_id", userId);
                String valueOf = String.valueOf(fragment.getMainViewModel().session.getSessionId());
                Pair<String, String> pair2 = new Pair<>("session_id", valueOf);
                String valueOf2 = String.valueOf(System.currentTimeMillis());
                Pair<String, String> pair3 = new Pair<>("timestamp", valueOf2);
                // operation_status is the account status, or an empty string when there is no
                // account or its status is null.
                String operationStatus = "";
                String status = null;
                Account account = fragment.getMainViewModel().session.getAccount();
                if (account != null) {
                    status = account.getStatus();
                }
                if (status != null) {
                    operationStatus = status;
                }
                Pair<String, String> pair4 = new Pair<>("operation_status", operationStatus);
                Pair<String, String> pair5 = new Pair<>("action", "view");
                Pair<String, String> pair6 = new Pair<>("screen", "home");
                Pair<String, String> pair7 = new Pair<>("component", "screen");
                Pair<String, String> pair8 = new Pair<>("target", "view menu item");
                AnalyticsLogger.logAnalytics("left_menu", pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8);
                NavigationViewKt.sendDeeplink("exampleapp://general", null);
                return Unit.INSTANCE;
            }
            default: {
                AtaViewData ataViewData = (AtaViewData) obj0;
                TripFragment fragment = (TripFragment) target;
                // Nothing in the row changes while the fragment's binding is null.
                MainBinding binding = fragment.binding;
                if (binding != null) {
                    InfoRowBinding ataInfo = binding.ataInfo;
                    View root = ataInfo.root;
                    // GONE removes the row from layout, so it takes no space when hidden.
                    root.setVisibility(ataViewData.isVisible ? View.VISIBLE : hidden);
                    String title = ataViewData.title;
                    ataInfo.tvTitle.setText(title);
                    String value = ataViewData.value;
                    TextView tvValue = ataInfo.tvValue;
                    tvValue.setText(value);
                    String description = ataViewData.description;
                    ataInfo.tvDescription.setText(description);
                    // Only the value text changes colour, to the error colour when isError is set
                    // and to black otherwise; the title and description keep their colours.
                    if (ataViewData.isError) {
                        tvValue.setTextColor(ContextCompat.getColor(fragment.requireContext(), ColorRes.text_error_color));
                    } else {
                        tvValue.setTextColor(ContextCompat.getColor(fragment.requireContext(), ColorRes.black));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
