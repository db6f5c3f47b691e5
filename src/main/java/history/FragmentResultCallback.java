package history;

import app.ui.binding3.TabBaseBinding;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectFragment;
import net.zallerel.driver.app.ui.main.fragment.order_history.OrderHistoryFragment;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewFragment;
import net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawViewModel;
import net.zallerel.driver.base.entity.BankAccountResponse;
import net.zallerel.driver.base.ui.BaseFragment;
import net.zallerel.driver.base.ui.ErrorHandler;

import app.resources2.ResourceIds;

import app.core.queue.Resource;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument callback whose kind picks the fragment type and the expected argument. A wrong
 * pairing throws ClassCastException.
 */
public final class FragmentResultCallback extends Lambda implements Function1 {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentResultCallback(BaseFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                String str = (String) p0;
                TabBaseBinding tabBaseBinding = ((OrderHistoryFragment) baseFragment).binding;
                // The header text update is skipped while the binding is null.
                if (tabBaseBinding != null) {
                    tabBaseBinding.headerInclude.labelText.setText(str);
                }
                return Unit.INSTANCE;
            case 1:
                ((OpenWebViewModel) ((OpenWebViewFragment) baseFragment).openWebViewModel.getValue()).sendText((Map) p0);
                return Unit.INSTANCE;
            case 2:
                ((TripDetailFragment) baseFragment).getViewModel().sendText((Map) p0);
                return Unit.INSTANCE;
            case 3:
                BankAccountResponse bankAccountResponse = (BankAccountResponse) p0;
                WithdrawViewModel withdrawViewModel = ((WithdrawFragment) baseFragment).getViewModel();
                // A null bank account is rejected before it reaches the view model.
                Intrinsics.checkNotNull(bankAccountResponse);
                withdrawViewModel.bankAccount.setValue(bankAccountResponse);
                return Unit.INSTANCE;
            // Every kind above 3 is treated as an EyeRejectFragment resource result.
            default:
                Resource resource = (Resource) p0;
                Intrinsics.checkNotNull(resource);
                boolean isSuccess = resource instanceof Resource.Success;
                EyeRejectFragment eyeRejectFragment = (EyeRejectFragment) baseFragment;
                if (isSuccess) {
                    ((Boolean) ((Resource.Success) resource).data).booleanValue();
                    NavHostFragment.findNavController(eyeRejectFragment).popBackStack(ResourceIds.blankFragment, false);
                }
                // Success and Error are checked separately. Any other state falls through with no
                // effect.
                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    eyeRejectFragment.getClass();
                    ErrorHandler.ErrorHandlerDefaults.showException(eyeRejectFragment, error.throwable);
                }
                return Unit.INSTANCE;
        }
    }
}
