/*
 * Routes a single callback value to one screen or view model, choosing the target's type and
 * action by the branch number given at construction. Branch 0 reports errors from a named Resource
 * pair, and branch 1 stores an order detail state. Branch 3 sets a header title, while branches 2,
 * 4 and every other number pass a map to a view model's sendText.
 */
package app.trip.payment;

import kotlin.Pair;
import kotlin.Unit;
import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.ui.binding3.TabsBaseBinding;
import java.util.Map;
import net.zallerel.driver.app.ui.common.order_pr_v2.V2QrOrderFragment;
import net.zallerel.driver.app.ui.order.fragment.OrderFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.ata.AtaViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatcher extends Lambda implements Function1 {
    public final int branch;
    /**
     * Its runtime type must match the branch, because invoke casts it without checking; a mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public ResultDispatcher(int branch, Object target) {
        super(1);
        this.branch = branch;
        this.target = target;
    }

    /**
     * Always selects branch 0, storing the second argument as the target.
     */
    public ResultDispatcher(TripActivity activity, TripActivity target) {
        super(1);
        this.branch = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                {
                    Pair pair = (Pair) value;
                    String name = (String) pair.getFirst();
                    Resource result = (Resource) pair.getSecond();
                    // Only Resource.Error values are reported, with the pair's first element as
                    // the name; any other Resource is ignored.
                    if (result instanceof Resource.Error) {
                        Throwable throwable = ((Resource.Error) result).throwable;
                        TripErrorHandler.handleTransactionError((TripActivity) target, name, throwable);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Resource resource = (Resource) value;
                    ((OrderFragment) target).getViewModelOwner().getOrderDetailState().setValue(resource);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Map map = (Map) value;
                    BaseViewModel viewModel = ((HomeParkingFragment) target).getViewModelOwner();
                    // Kotlin's checkNotNull throws NullPointerException for a null map before it
                    // reaches sendText.
                    Intrinsics.checkNotNull(map);
                    viewModel.sendText(map);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String text = (String) value;
                    TabsBaseBinding binding = ((V2QrOrderFragment) target).binding;
                    // A null binding skips the header update without error.
                    if (binding != null) {
                        binding.header.tvHeader.setText(text);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Map map = (Map) value;
                    Intrinsics.checkNotNull(map);
                    ((ActionTripViewModel) target).sendText(map);
                    return Unit.INSTANCE;
                }
            // Catches every branch outside 0 to 4, so a branch of 5 or -1 treats target as an
            // AtaViewModel.
            default:
                {
                    Map map = (Map) value;
                    Intrinsics.checkNotNull(map);
                    ((AtaViewModel) target).sendText(map);
                    return Unit.INSTANCE;
                }
        }
    }
}
