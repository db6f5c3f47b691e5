/*
 * Routes observed values to a screen chosen by type. Text maps go to sendText on the view model of
 * the confirm-receive, delete-account, wallet-history or option-select-image screen. An order
 * detail goes into the trip activity's payment view model, one branch asks for the safety view to
 * be visible, and a string fills a label in the trip fragment. target must be of the class the
 * chosen branch casts to, or the cast throws.
 */
package app.confirmreceive.observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.ui.binding3.MainBinding;

import app.dialogs.DeleteAccountDialogFragment;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteConfirmViewModel;
import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment;
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel;
import net.zallerel.driver.base.entity.OrderDetail;

import app.optionselect.image.OptionSelectImageFragment;

import app.ui4.LiveDataExtensionsKt;

import app.base.viewmodel.BaseViewModel;

public final class ViewModelObserver extends Lambda implements Function1 {
    /**
     * Set once at construction; values 0 to 5 pick a case and any other value is handled as the
     * trip-fragment text branch.
     */
    public final int type;
    public final Object target;

    public ViewModelObserver(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj0) {
        switch (type) {
            case 0: {
                Map map = (Map) obj0;
                BaseViewModel viewModel = ((ConfirmReceiveFragment) target).getViewModel();
                // The map is forwarded unchanged to the fragment's view model.
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
            case 1: {
                // The observed value is unused; getValue on the ViewModelLazy creates the
                // SafetyViewModel on first access, and each event asks for the safety view to be
                // visible.
                LiveDataExtensionsKt.setIfNotEqual(((SafetyViewModel) ((ViewModelLazy) target).getValue()).isSafetyVisible(), Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                OrderDetail orderDetail = (OrderDetail) obj0;
                PaymentGlobalViewModel paymentViewModel = ((TripActivity) target).getPaymentViewModel();
                // Each emitted order detail replaces the current one, a null value included, and
                // has to be set on the main thread.
                paymentViewModel.getOrderDetail().setValue(orderDetail);
                return Unit.INSTANCE;
            }
            case 3: {
                Map map = (Map) obj0;
                BaseViewModel viewModel = ((DeleteAccountDialogFragment) target).getConfirmViewModel();
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
            case 4: {
                Map map = (Map) obj0;
                // The view model is fetched from the fragment's historyViewModel holder on every
                // call and then receives the map.
                BaseViewModel viewModel = (WalletHistoryViewModel) ((WalletHistoryFragment) target).historyViewModel.getValue();
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
            case 5: {
                Map map = (Map) obj0;
                // The same pattern applies here: optionSelectViewModel supplies the view model on
                // each call before the map is sent.
                BaseViewModel viewModel = (OptionSelectImageViewModel) ((OptionSelectImageFragment) target).optionSelectViewModel.getValue();
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
            default: {
                String string = (String) obj0;
                MainBinding mainBinding = ((TripFragment) target).binding;
                // The label keeps its old text while the fragment has no binding.
                if (mainBinding != null) {
                    ((TextView) mainBinding.includeAssetPack.textOne).setText(string);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
